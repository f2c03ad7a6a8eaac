/* Stand-in for Umeng push UmengNotificationClickHandler, not served by Maven: the default after-open actions. */
package com.umeng.message;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            start(context, intent);
        }
    }

    public void openUrl(Context context, UMessage msg) {
        if (msg != null && !TextUtils.isEmpty(msg.url)) {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url)));
        }
    }

    public void openActivity(Context context, UMessage msg) {
        if (msg != null && !TextUtils.isEmpty(msg.activity)) {
            start(context, new Intent().setClassName(context, msg.activity));
        }
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
