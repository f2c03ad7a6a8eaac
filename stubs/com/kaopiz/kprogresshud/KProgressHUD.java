/* Stand-in for KProgressHUD (com.kaopiz.kprogresshud), not served by Maven: a dialog with a spinner and
   an optional label on a dark rounded box. */
package com.kaopiz.kprogresshud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    /** The stand-in draws every style as an indeterminate spinner. */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context mContext;
    private float mDimAmount;
    private String mLabel;
    private Dialog mDialog;

    private KProgressHUD(Context context) {
        mContext = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        return this;
    }

    /** How dark the screen behind the box gets, 0 (not at all) to 1 (black). */
    public KProgressHUD setDimAmount(float dimAmount) {
        if (dimAmount >= 0 && dimAmount <= 1) {
            mDimAmount = dimAmount;
        }
        return this;
    }

    /**
     * The label is read only when show builds the box, so a label set while the HUD is showing
     * appears only at the next show. KProgressHUD instead updates the label that is already on
     * screen.
     */
    public KProgressHUD setLabel(String label) {
        mLabel = label;
        return this;
    }

    public KProgressHUD show() {
        if (isShowing() || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return this;
        }
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(false);
        mDialog.setContentView(createBox());
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(mDimAmount);
            window.setGravity(Gravity.CENTER);
        }
        mDialog.show();
        return this;
    }

    private LinearLayout createBox() {
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(mContext);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (100 * density));
        box.setMinimumHeight((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xb0000000);
        background.setCornerRadius(10 * density);
        box.setBackground(background);
        box.addView(new ProgressBar(mContext));
        if (mLabel != null) {
            TextView label = new TextView(mContext);
            label.setTextColor(Color.WHITE);
            label.setText(mLabel);
            label.setPadding(0, pad / 2, 0, 0);
            box.addView(label);
        }
        return box;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            try {
                mDialog.dismiss();
            } catch (IllegalArgumentException windowGone) {
                // The activity's window is already gone; nothing is left to close.
            }
        }
    }
}
