/*
 * Shows the dialog_end_consult_guide layout and closes it when its iv_bg view is tapped. The
 * layout is set up in the constructor, so the dialog is ready to show once created.
 */
package com.nornevan.perinataldoctor.ui.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.nornevan.perinataldoctor.R;

public class EndConsultGuideDialog extends CustomDialog {
    private Context mContext;

    public EndConsultGuideDialog(@NonNull Context context) {
        this(context, R.style.CustomDialog);
    }

    public EndConsultGuideDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_end_consult_guide);
        findViewById(R.id.iv_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks that the dialog is still showing before dismiss(), so a tap that arrives
                // after the dialog has already closed does nothing.
                if (isShowing()){
                    EndConsultGuideDialog.this.dismiss();
                }
            }
        });
    }

}
