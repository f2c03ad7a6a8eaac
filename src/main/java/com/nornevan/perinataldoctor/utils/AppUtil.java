package com.nornevan.perinataldoctor.utils;

import android.os.Build;

public class AppUtil {

    /**
     * Android 6.0 (API 23) and above, where dangerous permissions are granted at run time.
     */
    public static boolean isAndroidM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
