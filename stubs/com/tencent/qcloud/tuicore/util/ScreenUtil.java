/* Stand-in for Tencent TUICore ScreenUtil (not served by Maven): screen size in pixels. */
package com.tencent.qcloud.tuicore.util;

import android.content.Context;

public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
