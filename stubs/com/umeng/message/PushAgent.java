/* Stand-in for Umeng push PushAgent (com.umeng.umsdk:push 6.4+), not served by Maven: no push channel here, so nothing registers
   and alias calls answer "not available"; a message handed in by receiveNotification / openNotification goes to the message
   handler / click handler as an arriving message / a tap would. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

public class PushAgent {
    private static final String NOT_AVAILABLE = "push not available";
    private static PushAgent instance;

    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(UPushRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", NOT_AVAILABLE);
        }
    }

    /** No device token is ever issued here. */
    public String getRegistrationId() {
        return "";
    }

    /** This stand-in draws no notifications, so there is nothing to cap. */
    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        answerAlias(callback);
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        answerAlias(callback);
    }

    private void answerAlias(UPushAliasCallback callback) {
        if (callback != null) {
            callback.onMessage(false, NOT_AVAILABLE);
        }
    }

    /** A notification message arriving: the registered message handler shows it. */
    public void receiveNotification(Context context, UMessage msg) {
        (messageHandler != null ? messageHandler : new UmengMessageHandler()).dealWithNotificationMessage(context, msg);
    }

    /** A tap on a shown notification: the registered click handler acts on the message's after_open. */
    public void openNotification(Context context, UMessage msg) {
        UmengNotificationClickHandler handler = notificationClickHandler != null
                ? notificationClickHandler : new UmengNotificationClickHandler();
        if (UMessage.NOTIFICATION_GO_CUSTOM.equals(msg.after_open)) {
            handler.dealWithCustomAction(context, msg);
        } else if (UMessage.NOTIFICATION_GO_URL.equals(msg.after_open)) {
            handler.openUrl(context, msg);
        } else if (UMessage.NOTIFICATION_GO_ACTIVITY.equals(msg.after_open)) {
            handler.openActivity(context, msg);
        } else {
            handler.launchApp(context, msg);
        }
    }
}
