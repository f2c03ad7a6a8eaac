/*
 * Shows dictionary values as small text tags and marks a tag selected when its dictionary id is in
 * checkList. Two setters refill checkList from different bean types, setChecked toggles one tag's
 * view and its list entry together, and getCheckList hands the live list to the caller.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.adapter;

import android.widget.TextView;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.PlanDetailBean;
import com.nornevan.perinataldoctor.model.PlanKeyBean;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class SmallCheckTextAdapter extends CommonAdapter<PlanKeyBean.ValueListDTO> {
    /**
     * Holds dictionary ids; convert compares them with contains, so ids must match exactly as
     * strings.
     */
    private List<String> checkList = new ArrayList<>();

    public SmallCheckTextAdapter() {
        super(R.layout.plan_item_small_check_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanKeyBean.ValueListDTO item, int id) {
        TextView textView = helper.getView(R.id.tv_content);
        // Selection is recomputed from checkList on every bind, so it stays in step with the list
        // after recycling.
        textView.setSelected(checkList.contains(item.getDictionaryId()));
        helper.setText(R.id.tv_content, item.getItemValue());
    }


    public void setCheckList(List<PlanDetailBean.CasePregnantInfoDTO.HighRiskFactorValueDTO> value) {
        // Clearing first replaces the previous selection instead of merging; a null or empty input
        // leaves every tag unselected and refreshes.
        checkList.clear();
        if (Kits.Empty.check(value)) {
            notifyDataSetChanged();
            return;
        }
        for (PlanDetailBean.CasePregnantInfoDTO.HighRiskFactorValueDTO valueDTO : value) {
            checkList.add(valueDTO.getDictionaryId());
        }
        notifyDataSetChanged();
    }

    /**
     * Clears and refills checkList from the cord values; PlanEditListDetailAdapter calls this
     * before setNewData, which refreshes the tags.
     */
    public void setCheckUmbilicalCordList(List<PlanDetailBean.CasePregnancyOutcomeDTO.UmbilicalCordInfoValueDTO> value) {
        checkList.clear();
        if (Kits.Empty.check(value)) {
            return;
        }
        for (PlanDetailBean.CasePregnancyOutcomeDTO.UmbilicalCordInfoValueDTO valueDTO : value) {
            checkList.add(valueDTO.getDictionaryId());
        }
        notifyDataSetChanged();
    }
    /**
     * Flips the tag's current selection and updates the list to match; for example, a selected tag
     * with id X becomes unselected and X is removed. The view is changed directly, so no refresh
     * is triggered.
     */
    public void setChecked(TextView textView, PlanKeyBean.ValueListDTO item, int id) {
        boolean isChecked = textView.isSelected();
        textView.setSelected(!isChecked);
        if (isChecked) {
            checkList.remove(item.getDictionaryId());
        } else {
            checkList.add(item.getDictionaryId());
        }
    }

    /**
     * Returns the live list, not a copy, so the caller's changes show up the next time rows are
     * bound.
     */
    public List<String> getCheckList() {
        return checkList;
    }

}
