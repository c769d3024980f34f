/*
 * Holds one page of wallet entries as public fields with no accessors; every value, counts and
 * amounts included, is a String.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.List;

/**
 * 钱包流水
 */
public class WalletLogResponse extends ZbmmHttpResponse {

    public Data data;

    public static class Data {
        public String currentpage;
        public String pageTime;
        public String totalnum;
        public List<InfoData> info;

        /**
         * 一条流水
         */
        public static class InfoData {
            /**
             * transactionPay is text, so parse it before summing.
             */
            public String transactionPay;
            public String transactionTime;
            public String transactionOptName;
        }
    }
}
