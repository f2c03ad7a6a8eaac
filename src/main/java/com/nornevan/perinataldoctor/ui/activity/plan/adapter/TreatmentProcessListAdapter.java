/*
 * Lists treatment-process entries with their time and description, showing empty text for missing
 * values, and reports taps on each row's clear button through the adapter's child click listener,
 * leaving the action to the owner.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.PlanDetailBean;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.utils.StringUtils;

public class TreatmentProcessListAdapter extends CommonAdapter<PlanDetailBean.CaseTreatmentProcessListDTO> {
    public TreatmentProcessListAdapter() {
        super(R.layout.plan_item_treatment_process_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlanDetailBean.CaseTreatmentProcessListDTO item, int position) {
        holder.setText(R.id.tv_time, StringUtils.getStringNotNull(item.getTreatmentTime()));
        holder.addOnClickListener(R.id.tv_clear);
        // Uses the same view ids for time and description as the treatment rows in
        // PlanEditListDetailAdapter.
        holder.setText(R.id.tv_monitor_result,StringUtils.getStringNotNull(item.getTreatmentInfo()));
    }
}
