/*
 * Shows the dialog_monitor_hint layout, which closes when tv_finish is tapped. Every show() call
 * first reapplies full-screen and immersive window settings, then delegates to super.show().
 */
package com.nornevan.perinataldoctor.ui.view.dialog;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.nornevan.perinataldoctor.R;

public class MonitorHintDialog extends CommonDialog {

    public MonitorHintDialog(@NonNull Context context) {
        super(context, R.layout.dialog_monitor_hint, true);
        // Tapping tv_finish only dismisses the dialog.
        setOnClickListener(R.id.tv_finish, view -> {
            dismiss();
        });
    }

    @Override
    public void create() {
        super.create();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void show() {
        // These window settings are applied on every show(), before super.show(), so they are
        // already in place when the window appears.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // API 17–18 set a raw value on the decor view, while API 19 and up edit the window
        // attributes.
        if (Build.VERSION.SDK_INT > 16 && Build.VERSION.SDK_INT < 19) {
            View decorView = getWindow().getDecorView();
            int uiOptions = 8;
            decorView.setSystemUiVisibility(uiOptions);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //强制改变屏幕宽高比例为全面屏
            Window activityWindow = getWindow();
            WindowManager.LayoutParams params = activityWindow.getAttributes();
            // 隐藏导航栏（沉浸式）
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            //允许使用刘海屏
            if (Build.VERSION.SDK_INT >= 28) {
                // The cutout mode field exists only from API 28.
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            activityWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activityWindow.setAttributes(params);
        }
        super.show();


    }
}
