/* Stand-in for TNinePlaceGridView's TRect (com.galsator.tnineplacegridviewlibrary), not served by Maven:
   screen size helpers used by the shipped TImageGridViewAdapter. */
package com.galsator.tnineplacegridviewlibrary.TNinePlaceGridView;

import android.content.Context;

public class TRect {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
