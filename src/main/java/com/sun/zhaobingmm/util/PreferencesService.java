/*
 * A process-wide singleton that reads and writes string and boolean values in a single
 * SharedPreferences file opened in private mode. Each method reopens the file by name, and writes
 * use commit(), which saves synchronously before returning.
 */
package com.sun.zhaobingmm.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用于存放本地数据
 */

public class PreferencesService {
    private Context mContext;

    private PreferencesService(Context mContext) {
        this.mContext = mContext;
    }

    private static PreferencesService instance;

    /**
     * The Context from the first call is kept for all later calls, and later arguments are
     * ignored.
     */
    public static PreferencesService getInstance(Context mContext) {
        if (instance == null)
            instance = new PreferencesService(mContext);
        return instance;
    }

    private final String PREFS_NAME = "ZBMMAPP";

    /**
     * 清除本地数据
     */
    public void clear() {
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();
        // Removes every key in this file, including those stored by save and saveBool, but leaves
        // Key.Setting's key_setting file untouched.
        editor.clear();
        editor.commit();
    }

    /**
     * 存储字符串
     */
    public void save(String key, String param) throws Exception {
        SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, param);
        editor.commit();
    }

    /**
     * 存储boolean
     */
    public void saveBool(String key, Boolean param) throws Exception {
        SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, param);
        editor.commit();
    }

    /**
     * 获取字符串
     */
    public String getPreferences(String key) {
        SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, 0);
        // A missing key yields an empty string, never null, so callers cannot tell an unset key
        // from a stored empty value.
        return settings.getString(key, "");
    }

    /**
     * 获取boolean
     */
    public Boolean getPreferencesBool(String key, boolean bool) {
        SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, 0);
        // The caller's bool is returned when the key is absent, and the result is boxed to
        // Boolean.
        return settings.getBoolean(key, bool);
    }

}
