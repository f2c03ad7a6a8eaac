package com.nornevan.perinataldoctor.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.nornevan.perinataldoctor.BuildConfig;
import com.nornevan.perinataldoctor.PerinatalApplication;

import java.lang.reflect.Method;

/**
 * Device and app facts sent with login/registration and shown on the about screen. The app version
 * is read once from the package manager in initAppSystemData.
 */
public class AppSystemUtil {

    private static String versionName = BuildConfig.VERSION_NAME;
    private static int versionCode = BuildConfig.VERSION_CODE;

    public static void initAppSystemData(PerinatalApplication application) {
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            if (info.versionName != null) {
                versionName = info.versionName;
            }
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Keep the build's own values.
            e.printStackTrace();
        }
    }

    public static String getVersionName() {
        return versionName;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    /**
     * Maker and model, e.g. "Xiaomi MI 8".
     */
    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Android release, e.g. "10".
     */
    public static String getOSVERSION() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Reads a system property such as "ro.boot.serialno" through android.os.SystemProperties,
     * which apps can only reach by reflection. Empty when it is unset or can't be read.
     */
    public static String getAndroidOsSystemProperties(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
