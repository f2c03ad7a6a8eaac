/*
 * Stores login data (doctor id, token, phone number and two display flags) through SharedPref, and
 * keeps PublicParamCache in step with the stored doctor id and token. The getters also fill the
 * cache, so reading the doctor id or the token after a restart restores the cached values. The
 * read-notice flag is keyed by the saved phone number, so it reads and writes under whichever
 * phone number was saved last.
 */
package com.nornevan.perinataldoctor.utils;

import android.content.Context;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.PublicParamCache;

public class SharedPrefUtil {
    public static void saveDoctorId(Context context, String terminalUserId) {
        SharedPref.getInstance(context).putString("terminalUserId", terminalUserId);
        // Reads back the value just stored; the passed id is only the default.
        PublicParamCache.setRegisteredDoctorId(
                SharedPref.getInstance(context).getString("terminalUserId", terminalUserId));
    }

    public static String getDoctorId(Context context) {
        // Refreshes the cache from storage on every read; when nothing is stored, the cache gets
        // an empty string.
        PublicParamCache.setRegisteredDoctorId(SharedPref.getInstance(context).getString("terminalUserId", ""));
        return SharedPref.getInstance(context).getString("terminalUserId", "");
    }

    public static void saveToken(Context context, String token, String tokenType) {
        // Stored as the type, a space and the token: type "Bearer" with token "abc" gives "Bearer
        // abc".
        SharedPref.getInstance(context).putString("token", String.format("%s %s", tokenType, token));
        // The same combined string becomes both the ticket number and the access token, along with
        // the current API version and encipher values.
        PublicParamCache.setTicketNo(SharedPref.getInstance(context).getString("token", ""));
        PublicParamCache.setAccessToken(SharedPref.getInstance(context).getString("token", ""));
        PublicParamCache.setApiVersion(HeaderUtil.getApiVersion());
        PublicParamCache.setEncipher(HeaderUtil.getEncipher());
    }

    public static void removeToken(Context context) {
        // Only the cached access token is cleared; the ticket number keeps its value in the cache
        // until the next save or get.
        PublicParamCache.setAccessToken("");
        SharedPref.getInstance(context).remove("token");
    }

    public static String getToken(Context context) {
        String tokenWithType = SharedPref.getInstance(context).getString("token", "");
        PublicParamCache.setTicketNo(tokenWithType);
        PublicParamCache.setAccessToken(SharedPref.getInstance(context).getString("token", ""));
        PublicParamCache.setApiVersion(HeaderUtil.getApiVersion());
        PublicParamCache.setEncipher(HeaderUtil.getEncipher());
        return tokenWithType;
    }

    public static void savePhoneNumber(Context context, String phone) {
        SharedPref.getInstance(context).putString("phoneNumber", phone);
    }

    public static String getPhoneNumber(Context context) {
        return SharedPref.getInstance(context).getString("phoneNumber", "");
    }

    public static void saveIsFirstEndConsult(Context context, boolean isFirstEndConsult) {
        SharedPref.getInstance(context).putBoolean("isFirstEndConsult", isFirstEndConsult);
    }

    public static boolean getIsFirstEndConsult(Context context) {
        // Defaults to true, so before any save the call reports a first time.
        return SharedPref.getInstance(context).getBoolean("isFirstEndConsult", true);
    }

    public static void saveAlreadyShowRead(Context context) {
        String phoneNumber = getPhoneNumber(context);
        // The key ends with the current phone number, so each phone number has its own flag.
        SharedPref.getInstance(context).putBoolean("alreadyShowRead_" + phoneNumber, true);
    }

    public static boolean getAlreadyShowRead(Context context) {
        String phoneNumber = getPhoneNumber(context);
        return SharedPref.getInstance(context).getBoolean("alreadyShowRead_" + phoneNumber, false);
    }

}
