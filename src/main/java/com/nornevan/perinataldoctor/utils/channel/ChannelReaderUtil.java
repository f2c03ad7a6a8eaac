/*
 * Looks up the build's distribution channel in the app's manifest meta-data on first use and keeps
 * it in a static field, so later calls return the same value without asking the package manager
 * again.
 */
package com.nornevan.perinataldoctor.utils.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Distribution channel of this build, for the analytics SDK: the manifest meta-data
 * "UMENG_CHANNEL", or "official" when the build sets none.
 */
public class ChannelReaderUtil {

    private static final String DEFAULT_CHANNEL = "official";
    private static String channel;

    public static String getChannel(Context context) {
        // Once set, the channel stays the same for the life of the process.
        if (channel != null) {
            return channel;
        }
        String value = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object meta = info.metaData.get("UMENG_CHANNEL");
                // String.valueOf turns a meta-data value that isn't text, such as a number, into
                // text.
                value = meta == null ? null : String.valueOf(meta);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // An empty value counts as unset and falls back to the default.
        channel = TextUtils.isEmpty(value) ? DEFAULT_CHANNEL : value;
        return channel;
    }
}
