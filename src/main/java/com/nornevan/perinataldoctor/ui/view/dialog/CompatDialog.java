/*
 * Sizes a common dialog's window to 80 percent of the screen width and to its content's height,
 * right after the parent constructor has inflated the layout.
 */
package com.nornevan.perinataldoctor.ui.view.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuicore.util.ScreenUtil;

public class CompatDialog extends CommonDialog{
    public CompatDialog(@NonNull Context context, int layoutId) {
        super(context, layoutId);
        init();
    }

    public CompatDialog(@NonNull Context context, int layoutId, boolean isOldPattern) {
        super(context, layoutId, isOldPattern);
        init();
    }

    private void init(){
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // On a 1080 px wide screen this gives 864 px; the int cast drops any fraction.
        attributes.width = (int) (ScreenUtil.getScreenWidth(getContext())*0.8);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }
}
