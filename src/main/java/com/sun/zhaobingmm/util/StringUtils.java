package com.sun.zhaobingmm.util;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {
    public static final String TAG = "StringUtils";

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * null, "" and text of only blanks count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * Used only to log response bodies; the text is logged as received, escapes included.
     */
    public static String unicodeToChinese(String str) {
        return str;
    }
}
