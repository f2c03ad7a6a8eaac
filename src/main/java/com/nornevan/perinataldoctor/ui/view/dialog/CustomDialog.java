package com.nornevan.perinataldoctor.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * Base of the app's centred dialogs. Subclasses set their own content view; this base makes the
 * window 80% of the screen width and lets a tap outside close it.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            window.setLayout((int) (metrics.widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }
}
