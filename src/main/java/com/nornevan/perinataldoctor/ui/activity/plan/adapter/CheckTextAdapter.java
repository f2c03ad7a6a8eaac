/*
 * Draws dictionary items as selectable text chips and keeps the dictionary ids of the selected
 * chips in one list. The two setters replace that list with ids taken from high-risk factors or
 * from umbilical-cord values, then redraw. convert marks a chip selected when its id is in the
 * list. setChecked flips a chip's view and the list together without redrawing, and getCheckList
 * hands out the list itself.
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

public class CheckTextAdapter extends CommonAdapter<PlanKeyBean.ValueListDTO> {
    /**
     * Holds selected dictionary ids. Duplicate ids in the input are added twice, and remove drops
     * only the first copy.
     */
    private List<String> checkList = new ArrayList<>();

    public CheckTextAdapter() {
        super(R.layout.plan_item_check_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanKeyBean.ValueListDTO item, int position) {
        // The selected state is derived from checkList on every bind, so recycled views never keep
        // a stale state.
        helper.getView(R.id.tv_content).setSelected(checkList.contains(item.getDictionaryId()));
        helper.setText(R.id.tv_content, item.getItemValue());
    }

    /**
     * 设置高危因素
     */
    public void setCheckList(List<PlanDetailBean.CasePregnantInfoDTO.HighRiskFactorValueDTO> highRiskFactorValueBeans) {
        // The list is cleared before the empty check, so null or empty input leaves no selection
        // and returns without calling notifyDataSetChanged.
        checkList.clear();
        if (Kits.Empty.check(highRiskFactorValueBeans)) {
            return;
        }
        for (PlanDetailBean.CasePregnantInfoDTO.HighRiskFactorValueDTO bean : highRiskFactorValueBeans) {
            checkList.add(bean.getDictionaryId());
        }
        notifyDataSetChanged();
    }

    /**
     * 设置脐带情况
     */
    public void setCheckUmbilicalCordList(List<PlanDetailBean.CasePregnancyOutcomeDTO.UmbilicalCordInfoValueDTO> umbilicalCordInfoValueList) {
        checkList.clear();
        if (Kits.Empty.check(umbilicalCordInfoValueList)) {
            return;
        }
        for (PlanDetailBean.CasePregnancyOutcomeDTO.UmbilicalCordInfoValueDTO bean : umbilicalCordInfoValueList) {
            checkList.add(bean.getDictionaryId());
        }
        notifyDataSetChanged();
    }

    /**
     * Reads the view's current state and inverts it. For example, a selected chip with id "a"
     * becomes unselected and "a" leaves the list. Only this view changes, with no adapter redraw.
     */
    public void setChecked(TextView tvContent, PlanKeyBean.ValueListDTO item, int index) {
        boolean selected = tvContent.isSelected();
        tvContent.setSelected(!selected);
        if (selected) {
            checkList.remove(item.getDictionaryId());
        } else {
            checkList.add(item.getDictionaryId());
        }
    }

    /**
     * Returns the live field and not a copy, so callers see later toggles and their own changes
     * reach the adapter.
     */
    public List<String> getCheckList() {
        return checkList;
    }
}
