/*
 * Binds certificate activity beans into picker rows. Each row shows the activity name and marks
 * the chosen row through the selected state of its check view.
 */
package com.nornevan.perinataldoctor.ui.view.dialog;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.CertificateActivityBean;
import com.nornevan.perinataldoctor.utils.StringUtils;

public class CertificatePickerAdapter extends BaseQuickAdapter<CertificateActivityBean, BaseViewHolder> {
    /**
     * -1 means no row is checked; the owning window sets this on tap and redraws the list.
     */
    private int checkedIndex = -1;

    public CertificatePickerAdapter(){
        super(R.layout.certificate_item_picker);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, CertificateActivityBean string) {
        TextView textView = baseViewHolder.getView(R.id.tv_content);
        textView.setText(StringUtils.getStringNotNull(string.getActivityName()));

        TextView tvChecked = baseViewHolder.getView(R.id.tv_checked);
        // The position comes from indexOf, which uses the bean's equals, so a bean equal to an
        // earlier one takes that earlier index.
        tvChecked.setSelected(getData().indexOf(string) == checkedIndex);
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
    }
}
