/*
 * Binds plain strings into picker rows. One row is marked as selected, and the separator line
 * under the last row is hidden.
 */
package com.nornevan.perinataldoctor.ui.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.utils.StringUtils;

import java.util.List;

public class CommonPickerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row shows as selected until the owner sets another index.
     */
    private int checkedIndex;

    public CommonPickerAdapter(@Nullable List<String> data,int layoutId) {
        // A layout id of 0 falls back to the default picker row; any custom layout still needs
        // tv_content and vLine views.
        super(layoutId == 0 ? R.layout.common_item_picker : layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String string) {
        TextView textView = baseViewHolder.getView(R.id.tv_content);
        textView.setText(StringUtils.getStringNotNull(string));
        textView.setSelected(getData().indexOf(string) == checkedIndex);

        // With three items, the one at index 2 hides its line. indexOf returns the first match, so
        // duplicate strings share one position, both here and in the selection test.
        if(getData().indexOf(string) == getData().size() -1){
            baseViewHolder.getView(R.id.vLine).setVisibility(View.GONE);
        }else{
            baseViewHolder.getView(R.id.vLine).setVisibility(View.VISIBLE);
        }
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
    }
}
