package com.nornevan.perinataldoctor.utils;

import android.content.Context;

import com.nornevan.perinataldoctor.BuildConfig;
import com.nornevan.perinataldoctor.PerinatalApplication;
import com.nornevan.perinataldoctor.utils.channel.ChannelReaderUtil;
import com.umeng.commonsdk.UMConfigure;

/**
 * Starts Umeng analytics and push. Only called once the user has accepted the privacy policy
 * (before that the app only pre-initialises Umeng); later calls do nothing.
 */
public class UmengHelper {

    private static UmengHelper instance;

    private final Context context;
    private boolean initialized;

    private UmengHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UmengHelper getInstance(Context context) {
        if (instance == null) {
            instance = new UmengHelper(context);
        }
        return instance;
    }

    public synchronized void initUMeng() {
        if (initialized) {
            return;
        }
        initialized = true;
        UMConfigure.init(context, BuildConfig.UMENG_APPKEY, ChannelReaderUtil.getChannel(context),
                UMConfigure.DEVICE_TYPE_PHONE, BuildConfig.UMENG_SECRET);
        // Push (with its message and click handlers) and share are set up by the application.
        PerinatalApplication application = (PerinatalApplication) context;
        application.initUMengPush();
        application.initUmengLogin();
    }
}
