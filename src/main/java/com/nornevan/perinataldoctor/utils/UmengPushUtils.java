package com.nornevan.perinataldoctor.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushAliasCallback;

/**
 * Binds push messages to the logged-in doctor: the server pushes to the alias that is the doctor's
 * id. Removing the alias (logout, or messages switched off) stops the pushes to this device.
 */
public class UmengPushUtils {

    private static final String TAG = "UmengPushUtils";
    private static final String ALIAS_TYPE = "DOCTOR_ID";

    public static void addAlias(Context context) {
        String doctorId = SharedPrefUtil.getDoctorId(context);
        if (TextUtils.isEmpty(doctorId)) {
            return;
        }
        PushAgent.getInstance(context).setAlias(doctorId, ALIAS_TYPE, new UPushAliasCallback() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.i(TAG, "setAlias " + isSuccess + " " + message);
            }
        });
    }

    public static void removeAlias(Context context) {
        String doctorId = SharedPrefUtil.getDoctorId(context);
        if (TextUtils.isEmpty(doctorId)) {
            return;
        }
        PushAgent.getInstance(context).deleteAlias(doctorId, ALIAS_TYPE, new UPushAliasCallback() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.i(TAG, "deleteAlias " + isSuccess + " " + message);
            }
        });
    }
}
