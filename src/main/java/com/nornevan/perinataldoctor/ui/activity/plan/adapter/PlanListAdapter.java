/*
 * Shows plan summaries, each with its name and formatted update time, and switches each row
 * between an edit icon and a selection checkbox. The owner writes the public isEdit flag and the
 * checkedIDs list, and rows read them only when bound, so the owner has to refresh the adapter
 * after changing either.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.PlanListBean;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class PlanListAdapter extends CommonAdapter<PlanListBean> {
    /**
     * Holds bean objects; whether a row is marked depends on contains, which uses PlanListBean's
     * equals.
     */
    public List<PlanListBean> checkedIDs = new ArrayList<>();
    public boolean isEdit;

    public PlanListAdapter() {
        super(R.layout.plan_item_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanListBean item, int id) {
        helper.setText(R.id.tv_name, item.getCaseName());
        helper.setText(R.id.tv_time, DateUtil.getYearMonthDayByDate3(item.getUpdateTime()));

        // Taps on the edit icon go to the child click listener, leaving the action to the owner.
        helper.addOnClickListener(R.id.iv_edit);
        ImageView ivEdit = helper.getView(R.id.iv_edit);
        ImageView ivChecked = helper.getView(R.id.iv_checked);
        ivChecked.setSelected(checkedIDs.contains(item));
        // In edit mode the checkbox replaces the edit icon; otherwise the icon shows and the
        // checkbox hides.
        if (isEdit) {
            ivEdit.setVisibility(View.GONE);
            ivChecked.setVisibility(View.VISIBLE);
        } else {
            ivEdit.setVisibility(View.VISIBLE);
            ivChecked.setVisibility(View.GONE);
        }
    }
}
