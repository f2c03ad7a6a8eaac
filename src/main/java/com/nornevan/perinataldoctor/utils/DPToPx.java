package com.nornevan.perinataldoctor.utils;

import android.content.Context;

public class DPToPx {

    /**
     * dp to px for the context's screen density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
