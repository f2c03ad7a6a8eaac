package com.nornevan.perinataldoctor.utils;

import android.content.Context;
import android.util.Log;

import com.nornevan.perinataldoctor.BuildConfig;
import com.nornevan.perinataldoctor.utils.channel.ChannelReaderUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

/**
 * Starts Umeng analytics and push. Only called once the user has accepted the privacy policy
 * (before that the app only pre-initialises Umeng); later calls do nothing.
 */
public class UmengHelper {

    private static final String TAG = "UmengHelper";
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
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "push registered, device token " + deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Log.w(TAG, "push register failed: " + errCode + " " + errDesc);
            }
        });
        // A notification's custom action opens the module the message points at.
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                HandlePushMessageUtil.dealUMengMessage(context, msg);
            }
        });
    }
}
