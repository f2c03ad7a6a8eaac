/*
 * Shows toasts through ToastUtils and stops the same text from showing again within two seconds.
 * It turns model messages and exception messages into toasts, falling back to a network-error
 * string when there is no message.
 */
package com.nornevan.perinataldoctor.utils;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.BaseModel;

public class ToastUtil {

    /**
     * Time the last toast was actually shown, kept in static state across all callers.
     */
    private static long time;
    private static String oldMsg;


    /**
     * Resource-id toasts skip the repeat check and leave oldMsg unchanged.
     */
    public static void showToast(int msgId) {
        ToastUtils.show(msgId);
    }

    public static void showToast(String msg) {
        //判断当前信息是否与上一条相同
        if (!msg.equals(oldMsg)) {
            ToastUtils.show(msg);
            time = System.currentTimeMillis();
        } else {
            //相同则判断显示间隔
            if ((System.currentTimeMillis() - time) > 2000) {
                ToastUtils.show(msg);
                time = System.currentTimeMillis();
            }
        }
        // Updated even when the toast is skipped, so the next call compares against this text.
        oldMsg = msg;
    }

    public static void showModelToast(BaseModel<?> model) {
        if (model == null || TextUtils.isEmpty(model.message)) {
            showToast(R.string.net_error);
        } else {
            showToast(model.message);
        }
    }

    public static void showErrorToast(Throwable e) {
        if (e == null || TextUtils.isEmpty(e.getMessage())) {
            showToast(R.string.net_error);
        } else {
            showToast(e.getMessage());
        }
    }
}
