/*
 * Thin wrapper over android.util.Log that can also split long messages into several entries.
 */
package com.sun.zhaobingmm.base.utils;

import android.util.Log;

/**
 * 日志
 */
public class Logger {

    /**
     * logcat 单条日志的长度上限
     */
    private static final int MAX_LENGTH = 4000;

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * 长日志，分段输出
     */
    public static void dl(String tag, String msg) {
        // For example, a 9000-character message is logged as 0..4000, 4000..8000 and 8000..9000.
        // An empty message logs nothing.
        for (int i = 0; i < msg.length(); i += MAX_LENGTH) {
            Log.d(tag, msg.substring(i, Math.min(msg.length(), i + MAX_LENGTH)));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
