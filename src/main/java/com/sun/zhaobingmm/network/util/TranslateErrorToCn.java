/*
 * Maps a numeric error code to a message for the user.
 */
package com.sun.zhaobingmm.network.util;

/**
 * 将错误码转换成中文提示
 */
public interface TranslateErrorToCn {

    String translateErrorToCn(int errorCode);
}
