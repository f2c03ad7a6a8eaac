/*
 * Wraps a fixed-layout confirmation dialog with a title, a message, and cancel and submit buttons.
 * newInstance builds the dialog and wires both buttons. Callers then set the text and listener and
 * show it through getDialog, since the class never shows itself.
 */
package com.nornevan.perinataldoctor.ui.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.nornevan.perinataldoctor.R;

public class CancelTipsDialog {
    private CompatDialog commonDialog;
    private OnSubmitListener onSubmitListener;
    private TextView tvCancel,tvSubmit,tvTitle,tvInfo;

    public static CancelTipsDialog newInstance(Context context){
        return new CancelTipsDialog(context);
    }

    private CancelTipsDialog(Context context){

        init(context);
    }

    private void init(Context context){
        commonDialog = new CompatDialog(context, R.layout.plan_dialog_cancel);
        // Back presses and outside taps do not close it, so within this class only the cancel
        // button dismisses it.
        commonDialog.setCancelable(false);
        tvCancel = commonDialog.findViewById(R.id.tv_cancel);
        tvSubmit = commonDialog.findViewById(R.id.tv_submit);

        tvTitle = commonDialog.findViewById(R.id.tv_title);
        tvInfo = commonDialog.findViewById(R.id.tv_info);

        tvCancel.setOnClickListener(v -> commonDialog.dismiss());
        // Submit does not dismiss the dialog, and the listener is read at click time, so it must
        // be set before the user taps.
        tvSubmit.setOnClickListener(v -> onSubmitListener.onSubmitListener());
    }

    public void setContent(String title,String info){
        tvTitle.setText(title);
        tvInfo.setText(info);
    }

    public CommonDialog getDialog(){
        return commonDialog;
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    public interface OnSubmitListener{
        void onSubmitListener();
    }
}
