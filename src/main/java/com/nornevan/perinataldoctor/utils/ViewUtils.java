package com.nornevan.perinataldoctor.utils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

public class ViewUtils {

    /**
     * For screens drawn under a transparent status bar: pushes the toolbar's content down by the
     * status bar height, growing a fixed toolbar height by the same amount.
     */
    public static void setTitleBarByTop(Toolbar toolbar, Context context) {
        if (toolbar == null || context == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            toolbar.setLayoutParams(params);
        }
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + statusBarHeight,
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    private static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
