package com.nornevan.perinataldoctor.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class RegexUtils {

    /** Any 11-digit number that starts with 1. */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean checkMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * Keeps the first 3 and last 4 characters around "****", e.g. "13812345678" gives
     * "138****5678". Shorter values come back unchanged, null as "".
     */
    public static String hidePhoneNum(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * Stars every digit that has 3 digits before it and 4 after it, so the length stays, e.g.
     * "13812345678" gives "138****5678". Null gives "".
     */
    public static String phoneNumByStar(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        return phone.replaceAll("(?<=\\d{3})\\d(?=\\d{4})", "*");
    }
}
