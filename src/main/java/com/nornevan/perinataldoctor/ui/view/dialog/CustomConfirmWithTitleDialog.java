/*
 * Builds a two-button confirm dialog with a title line above the content. The fluent Builder
 * stores texts and a listener, and build() inflates dialog_custom_confirm_with_title. It then
 * fills the title, content, sure and cancel views and connects both buttons to the listener. The
 * constructors are private, so instances come only from the nested Builder. Every text can be
 * given as a String or as a resource ID, and a non-zero ID takes precedence.
 */
package com.nornevan.perinataldoctor.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornevan.perinataldoctor.R;

public class CustomConfirmWithTitleDialog extends CustomDialog {


    /**
     * Uses R.style.CustomDialog as the theme. This constructor is chosen when the Builder's
     * themeResId is still 0.
     */
    private CustomConfirmWithTitleDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    private CustomConfirmWithTitleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 两按钮确认取消弹窗
     */
    public static final class Builder {
        private Context context;
        private int themeResId;

        /**
         * The title follows the same pairing rule as the other texts. In build(), a non-zero
         * titleId is shown; otherwise the title String is shown.
         */
        private String title;
        private int titleId;
        private String contentText;
        private int contentId;
        private String sureText;
        private int sureTextId;
        private String cancelText;
        private int cancelTextId;
        private OnBtnClickListener onBtnClickListener;

        /**
         * With this constructor themeResId stays 0, so build() uses the default theme.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setTitle(String title) {
            this.title = title;

            return this;
        }

        /**
         * An ID set here overrides any String from setTitle(String), regardless of call order. For
         * example, setTitle("A") then setTitle(R.string.t) shows R.string.t.
         */
        public Builder setTitle(int titleId) {
            this.titleId = titleId;

            return this;
        }

        public Builder setContent(String contentText) {
            this.contentText = contentText;

            return this;
        }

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
         * Creates a new dialog on every call from the Builder's current fields. Calling it twice
         * gives two separate dialogs that share one listener.
         */
        public CustomConfirmWithTitleDialog build() {
            final CustomConfirmWithTitleDialog dialog;
            if (themeResId == 0) {
                dialog = new CustomConfirmWithTitleDialog(context);
            } else {
                dialog = new CustomConfirmWithTitleDialog(context, themeResId);
            }
            // This layout must contain tv_title as well as tv_content, tv_sure and tv_cancel. The
            // lookups below depend on it being set first.
            dialog.setContentView(R.layout.dialog_custom_confirm_with_title);

            // 设置标题
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            // The content view is looked up here, next to the title, and filled after the title
            // text is chosen.
            TextView tvContent = dialog.findViewById(R.id.tv_content);
            if (titleId == 0) {
                tvTitle.setText(title);
            } else {
                tvTitle.setText(titleId);
            }
            // 设置内容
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
                    // onSure() runs before dismiss(), so the listener sees the dialog still on
                    // screen.
                    if (onBtnClickListener != null) {
                        onBtnClickListener.onSure();
                    }
                    dialog.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On cancel the dialog is dismissed first, then onCancel() is called.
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
     * Receives button taps. When no listener is set, both buttons simply dismiss the dialog.
     */
    public interface OnBtnClickListener {

        void onSure();

        void onCancel();
    }
}
