/*
 * Holds one page of users who registered through promotion, as public fields with no accessors.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.List;

/**
 * 我的推广者
 */
public class SpreadResponse extends ZbmmHttpResponse {

    public Data data;

    public static class Data {
        /**
         * currentpage is a String here, so it needs parsing before any arithmetic.
         */
        public String currentpage;
        public String pageTime;
        public List<InfoData> info;

        /**
         * 推广注册的用户
         */
        public static class InfoData {
            public String registerCellphone;
            public String registerTime;
        }
    }
}
