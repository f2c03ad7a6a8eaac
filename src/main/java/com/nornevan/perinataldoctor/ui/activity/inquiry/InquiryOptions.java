/*
 * Shows a list of options in a horizontal RecyclerView and keeps exactly one of them marked.
 * show() builds a CommonAdapter whose rows compare each option's value with a shared one-element
 * array. A row click writes the tapped value into that array, redraws all rows, then calls the
 * listener. The selection lives only inside the adapter, so callers keep their own copy from the
 * callback.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.inquiry.OptionBean;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;

import java.util.List;

/**
 * The horizontal row of status filters shared by the consult lists: the selected option is drawn
 * red, tapping another one selects it and reports its value.
 */
class InquiryOptions {

    interface OnOptionSelected {
        void onSelected(int optionValue);
    }

    static void show(RecyclerView rvOption, List<OptionBean> options, int selectedValue, final OnOptionSelected listener) {
        // A one-element array lets the click lambdas created in convert() change the selection
        // that every later bind reads; a plain local could not be reassigned from inside them.
        final int[] selected = {selectedValue};
        final CommonAdapter<OptionBean> optionAdapter = new CommonAdapter<OptionBean>(R.layout.item_option, options) {
            @Override
            protected void convert(BaseViewHolder holder, OptionBean optionBean, int position) {
                TextView tvOption = holder.getView(R.id.tv_option);
                tvOption.setText(optionBean.getOptionName());
                // Options are matched by value, not by position, so a selectedValue that no option
                // carries leaves every row grey.
                if (optionBean.getOptionValue() == selected[0]) {
                    tvOption.setBackgroundResource(R.drawable.shape_btn_ff5f57);
                    tvOption.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    tvOption.setBackgroundResource(R.drawable.shape_solid_f7f7f7_radius_13);
                    tvOption.setTextColor(Color.parseColor("#666666"));
                }
                holder.itemView.setOnClickListener(v -> {
                    selected[0] = optionBean.getOptionValue();
                    // Rebinds every row before the listener runs. For example, tapping value 2
                    // while 1 is selected turns row 1 grey and row 2 red. Tapping the already
                    // selected option still reports it again.
                    notifyDataSetChanged();
                    listener.onSelected(selected[0]);
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(rvOption.getContext());
        // The default orientation of LinearLayoutManager is vertical, so it must be switched
        // before the manager is attached.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvOption.setLayoutManager(layoutManager);
        rvOption.setAdapter(optionAdapter);
    }
}
