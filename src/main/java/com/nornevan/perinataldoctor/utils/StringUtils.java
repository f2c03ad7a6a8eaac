/*
 * Turns null and empty strings into the same result with TextUtils.isEmpty: the two
 * getStringNotNull methods return an empty string or the caller's default, and getStringOrNull
 * returns null.
 */
package com.nornevan.perinataldoctor.utils;

import android.text.TextUtils;

public class StringUtils {
    /**
     * 获取非空字符串，为null时为空字符串
     */
    public static String getStringNotNull(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    public static String getStringNotNull(String str, String defaultStr) {
        return TextUtils.isEmpty(str) ? defaultStr : str;
    }

    public static String getStringOrNull(String str) {
        return TextUtils.isEmpty(str) ? null : str;
    }
}
