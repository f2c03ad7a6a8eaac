/* Stand-in for Meizu push SDK's debug logger com.meizu.cloud.a.a (not served by Maven), called by the bundled com.meizu.cloud.pushsdk.notification.c.a. */
package com.meizu.cloud.a;

import android.util.Log;

public class a {
    public static void c(String tag, String msg) {
        Log.e(tag, msg);
    }
}
