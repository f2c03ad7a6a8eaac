/*
 * Builds a two-button confirm dialog through a fluent Builder. The setters only record texts and a
 * listener, and nothing touches a view until build() runs. build() inflates dialog_custom_confirm,
 * fills the content, sure and cancel views, and wires both clicks to the listener. The
 * constructors are private, so the nested Builder is the only way to create an instance.
 */
package com.nornevan.perinataldoctor.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornevan.perinataldoctor.R;

public class CustomConfirmDialog extends CustomDialog {


    /**
     * Uses R.style.CustomDialog as the theme. build() picks this constructor whenever no theme ID
     * was given to the Builder.
     */
    private CustomConfirmDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    private CustomConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 两按钮确认取消弹窗
     */
    public static final class Builder {
        private Context context;
        private int themeResId;
        /**
         * Each text is stored twice, once as a String and once as a resource ID. An ID of 0 means
         * "not set", because Android never assigns 0 to a resource, so build() then falls back to
         * the String.
         */
        private String contentText;
        private int contentId;
        private String sureText;
        private int sureTextId;
        private String cancelText;
        private int cancelTextId;
        private OnBtnClickListener onBtnClickListener;

        /**
         * Leaves themeResId at 0, which makes build() use the default-theme constructor.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setContent(String contentText) {
            this.contentText = contentText;

            return this;
        }

        /**
         * A non-zero ID wins over any String, whatever order the setters were called in. For
         * example, setContent(R.string.x) followed by setContent("Hi") still shows R.string.x,
         * because build() checks the ID first.
         */
        public Builder setContent(int contentId) {
            this.contentId = contentId;

            return this;
        }


        public Builder setSureText(String sureText) {
            this.sureText = sureText;

            return this;
        }

        public Builder setSureText(int sureTextId) {
            this.sureTextId = sureTextId;

            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;

            return this;
        }

        public Builder setCancelText(int cancelTextId) {
            this.cancelTextId = cancelTextId;

            return this;
        }

        public Builder setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
            this.onBtnClickListener = onBtnClickListener;

            return this;
        }


        /**
         * Each call creates a new dialog from the Builder's current state. One Builder can
         * therefore produce several dialogs that share the same listener.
         */
        public CustomConfirmDialog build() {
            final CustomConfirmDialog dialog;
            if (themeResId == 0) {
                dialog = new CustomConfirmDialog(context);
            } else {
                dialog = new CustomConfirmDialog(context, themeResId);
            }
            // The layout must be set before the findViewById calls below, since they look up
            // tv_content, tv_sure and tv_cancel inside it.
            dialog.setContentView(R.layout.dialog_custom_confirm);
            // 设置内容
            TextView tvContent = dialog.findViewById(R.id.tv_content);
            if (contentId == 0) {
                tvContent.setText(contentText);
            } else {
                tvContent.setText(contentId);
            }
            // 设置确定按钮文案、点击事件
            TextView tvSure = dialog.findViewById(R.id.tv_sure);
            if (sureTextId == 0) {
                tvSure.setText(sureText);
            } else {
                tvSure.setText(sureTextId);
            }
            // 设置取消按钮文案、点击事件
            TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
            if (cancelTextId == 0) {
                tvCancel.setText(cancelText);
            } else {
                tvCancel.setText(cancelTextId);
            }
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss(), so onSure() is called while the dialog
                    // is still showing.
                    if (onBtnClickListener != null) {
                        onBtnClickListener.onSure();
                    }
                    dialog.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order is reversed here: the dialog is dismissed first and onCancel()
                    // runs afterwards.
                    dialog.dismiss();
                    if (onBtnClickListener != null) {
                        onBtnClickListener.onCancel();
                    }
                }
            });

            return dialog;
        }
    }

    /**
     * Receives the two button taps. If no listener was set, either button only dismisses the
     * dialog.
     */
    public interface OnBtnClickListener {

        void onSure();

        void onCancel();
    }
}
