package com.nornevan.perinataldoctor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Chained set-up of a full-width PopupWindow:
 * with(context).setContentView(v).setAnimStyle(..).setNeedMask(true).showAtLocation(anchor, gravity,
 * x, y).setOnClickListener(id, l)...show(). showAtLocation only records where the popup goes; it
 * appears on show(). The same helper can be shown again, and a new content view replaces the old.
 */
public class PopWindowHelper {

    private static final float MASK_ALPHA = 0.5f;

    private Context context;
    private View contentView;
    private int animStyle = -1;
    private boolean needMask;
    private View anchor;
    private int gravity;
    private int x;
    private int y;
    private PopupWindow popupWindow;

    public PopWindowHelper with(Context context) {
        this.context = context;
        return this;
    }

    public PopWindowHelper setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public PopWindowHelper setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    /**
     * Dims the screen behind the popup while it shows.
     */
    public PopWindowHelper setNeedMask(boolean needMask) {
        this.needMask = needMask;
        return this;
    }

    public PopWindowHelper showAtLocation(View anchor, int gravity, int x, int y) {
        this.anchor = anchor;
        this.gravity = gravity;
        this.x = x;
        this.y = y;
        return this;
    }

    /**
     * Sets the click listener of the content view's child with this id, replacing an earlier one.
     */
    public PopWindowHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        if (contentView != null) {
            View view = contentView.findViewById(viewId);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
        return this;
    }

    public void show() {
        if (contentView == null || anchor == null) {
            return;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        if (popupWindow == null || popupWindow.getContentView() != contentView) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setMask(1f);
                }
            });
        }
        if (animStyle != -1) {
            popupWindow.setAnimationStyle(animStyle);
        }
        popupWindow.showAtLocation(anchor, gravity, x, y);
        if (needMask) {
            setMask(MASK_ALPHA);
        }
    }

    /**
     * Closes the popup if it shows (the name is kept as the screens call it).
     */
    public void dimiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void setMask(float alpha) {
        Activity activity = findActivity(context != null ? context : anchor.getContext());
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
