/*
 * Holds the bound Alipay account's username and real name as public String fields.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;

/**
 * 绑定的钱包
 */
public class WalletSettingResponse extends ZbmmHttpResponse {

    public Data data;

    public static class Data {
        public String alipayUsername;
        public String alipayRealname;
    }
}
