/*
 * Reads and writes String values in one private preferences file.
 */
package com.sun.zhaobingmm.util;

import android.content.Context;

/**
 * 以字符串保存的本地配置（登录用户、城市、定位等）
 */
public class SharedPreferencesUtil {
    public static final String TAG = "SharedPreferencesUtil";

    /**
     * Every method uses this one file, so keys must be unique across callers.
     */
    private static final String FILE_NAME = "zbmm_data";

    /**
     * A null value removes the key.
     */
    public static void saveToFile(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Returns "" when nothing is stored under the key.
     */
    public static String getFromFile(Context context, String key) {
        return getFromFileByDefault(context, key, "");
    }

    public static String getFromFileByDefault(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
