/*
 * Turns any error code into one generic message, e.g. 500 gives 服务器错误(500).
 */
package com.sun.zhaobingmm.network.util;

/**
 * 默认的错误码中文提示
 */
public class DefaultTranslateErrorToCn implements TranslateErrorToCn {

    @Override
    public String translateErrorToCn(int errorCode) {
        return "服务器错误(" + errorCode + ")";
    }
}
