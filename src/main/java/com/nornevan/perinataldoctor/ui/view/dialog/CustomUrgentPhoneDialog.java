/*
 * Shows a dialog in which the user picks one of two phone numbers on radio buttons, then hands the
 * chosen raw number to a listener. The Builder collects the title, content, the two numbers, the
 * button texts and the listener. build() inflates dialog_custom_urgent_phone and fills every view.
 * Each radio label is built from a fixed prefix plus RegexUtils.phoneNumByStar applied to the
 * number. The sure button reports the number behind the checked radio, and the static callPhone
 * can open the dialer with that number.
 */
package com.nornevan.perinataldoctor.ui.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.utils.RegexUtils;

public class CustomUrgentPhoneDialog extends CustomDialog {

    public CustomUrgentPhoneDialog(@NonNull Context context) {
        this(context, R.style.CustomDialog);
    }

    public CustomUrgentPhoneDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 拨打电话
     *
     * @param context
     * @param phoneStr
     */
    public static void callPhone(Context context, String phoneStr) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user. Unlike ACTION_CALL, it does not require the call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is appended to a tel: scheme; for example, phoneStr "12345" gives the URI
        // tel:12345.
        Uri data = Uri.parse("tel:" + phoneStr);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * 两按钮确认取消弹窗
     */
    public static final class Builder {
        private Context context;
        private int themeResId;
        private String title;
        private int titleId;
        private String contentText;
        private int contentId;
        /**
         * phoneNumber is kept even when phoneNumberId is set. The ID only replaces the radio
         * label, and onSure still reports this String, which may be null if it was never set.
         */
        private String phoneNumber;
        private int phoneNumberId;
        /**
         * The urgent number follows the same rule: urgentPhoneNumberId changes only the label, and
         * this String is what onSure reports.
         */
        private String urgentPhoneNumber;
        private int urgentPhoneNumberId;
        private String sureText;
        private int sureTextId;
        private String cancelText;
        private int cancelTextId;
        private OnBtnClickListener onBtnClickListener;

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

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;

            return this;
        }

        /**
         * Takes a resource ID that replaces the entire first radio label, including the prefix, so
         * the label can differ from the number that is reported.
         */
        public Builder setPhoneNumberId(int phoneNumberId) {
            this.phoneNumberId = phoneNumberId;

            return this;
        }


        public Builder setUrgentPhoneNumber(String urgentPhoneNumber) {
            this.urgentPhoneNumber = urgentPhoneNumber;

            return this;
        }

        public Builder setUrgentPhoneNumberId(int urgentPhoneNumberId) {
            this.urgentPhoneNumberId = urgentPhoneNumberId;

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
         * Produces a new dialog from the current fields on each call, using the default theme when
         * themeResId is 0.
         */
        public CustomUrgentPhoneDialog build() {
            final CustomUrgentPhoneDialog dialog;
            if (themeResId == 0) {
                dialog = new CustomUrgentPhoneDialog(context);
            } else {
                dialog = new CustomUrgentPhoneDialog(context, themeResId);
            }
            // This layout must provide tv_title, tv_content, rb_phone, rb_urgentPhone, tv_sure and
            // tv_cancel for the lookups below.
            dialog.setContentView(R.layout.dialog_custom_urgent_phone);

            // 设置标题
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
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


            RadioButton rb_phone = dialog.findViewById(R.id.rb_phone);
            RadioButton rbUrgentPhone = dialog.findViewById(R.id.rb_urgentPhone);
            if (phoneNumberId == 0) {
                // The label shows the prefix followed by phoneNumByStar's result, while the click
                // handler passes on the unmodified phoneNumber.
                rb_phone.setText("联系电话：" + RegexUtils.phoneNumByStar(phoneNumber));
            } else {
                rb_phone.setText(phoneNumberId);
            }

            if (urgentPhoneNumberId == 0) {
                // The second label is built the same way from urgentPhoneNumber and the second
                // prefix.
                rbUrgentPhone.setText("紧急联系人：" + RegexUtils.phoneNumByStar(urgentPhoneNumber));

            } else {
                rbUrgentPhone.setText(urgentPhoneNumberId);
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
                    if (onBtnClickListener != null) {
                        // Only rb_phone's checked state is read. If it is unchecked, including
                        // when neither radio is checked, urgentPhoneNumber is reported.
                        if (rb_phone.isChecked()) {
                            onBtnClickListener.onSure(phoneNumber);
                        } else {
                            onBtnClickListener.onSure(urgentPhoneNumber);
                        }
                    }
                    // The dialog is dismissed after the listener has received the number.
                    dialog.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel dismisses first and then calls onCancel().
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
     * onSure receives the raw stored number rather than the label text, so the value can be passed
     * straight to callPhone.
     */
    public interface OnBtnClickListener {

        void onSure(String phoneStr);

        void onCancel();
    }
}
