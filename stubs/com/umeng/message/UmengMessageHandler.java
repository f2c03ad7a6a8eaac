/* Stand-in for Umeng push UmengMessageHandler, not served by Maven: the hook the app overrides; messages come
   only from PushAgent.receiveNotification. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }
}
