package com.nornevan.perinataldoctor.ui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.utils.RegexUtils;

/**
 * Lets the doctor call the user of a vital-sign consultation: one row for the user's own number
 * and one for the emergency contact. A row opens the dialer with that number; a row whose number
 * is empty is hidden.
 */
public class VitalPhoneDialog extends CustomDialog implements View.OnClickListener {

    private final String phone;
    private final String urgentPhone;

    public VitalPhoneDialog(@NonNull Context context, String phone, String urgentPhone) {
        super(context, R.style.CustomDialog);
        this.phone = phone;
        this.urgentPhone = urgentPhone;
        setContentView(R.layout.dialog_vital_phone);
        initRow(R.id.tv_phone, "联系电话：", phone);
        initRow(R.id.tv_urgent_phone, "紧急联系人：", urgentPhone);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    private void initRow(int id, String label, String number) {
        TextView row = findViewById(id);
        if (TextUtils.isEmpty(number)) {
            row.setVisibility(View.GONE);
        } else {
            // Only the shown text is masked; the dialer gets the full number.
            row.setText(label + RegexUtils.phoneNumByStar(number));
            row.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_phone) {
            CustomUrgentPhoneDialog.callPhone(getContext(), phone);
        } else if (v.getId() == R.id.tv_urgent_phone) {
            CustomUrgentPhoneDialog.callPhone(getContext(), urgentPhone);
        }
    }
}
