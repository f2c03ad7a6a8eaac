/*
 * Renders a whole plan detail as one mixed list. View types 0 to 5 are bound to layouts, and
 * convert casts each item to the bean class paired with its type before handing it to a loader.
 * Each entity's reported item type must match that pairing, or the cast throws a
 * ClassCastException. Monitoring and treatment rows reuse the list-screen layouts with their clear
 * and edit controls hidden, so they are read-only here. Image paths are decrypted with the key
 * from setKey. The outcome row fills a nested flexbox list of umbilical-cord chips, and all of
 * them show as selected.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lwkandroid.widget.ngv.DefaultNgvAdapter;
import com.lwkandroid.widget.ngv.NgvChildImageView;
import com.lwkandroid.widget.ngv.NineGridView;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.ImageBean;
import com.nornevan.perinataldoctor.model.PlanDetailBean;
import com.nornevan.perinataldoctor.model.PlanKeyBean;
import com.nornevan.perinataldoctor.model.TitleBean;
import com.nornevan.perinataldoctor.net.GlideDisplayer;
import com.nornevan.perinataldoctor.ui.activity.patient.PreviewActivity;
import com.nornevan.perinataldoctor.utils.SM4Util;
import com.nornevan.perinataldoctor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PlanDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Used to decrypt monitoring image paths, so it must be set before a type 3 row with images is
     * bound.
     */
    private String key;

    /**
     * Each view-type number here must agree with the itemType of the matching entity class and
     * with the cases in convert.
     */
    public PlanDetailAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.plan_item_title);
        addItemType(1, R.layout.plan_item_gravida_info);
        addItemType(2, R.layout.plan_item_tag);
        addItemType(3, R.layout.plan_item_monitor_history_list);
        addItemType(4, R.layout.plan_item_treatment_process_list);
        addItemType(5, R.layout.plan_item_pregnagcy_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // There is no default branch, so a view type outside 0 to 5 binds nothing.
        switch (helper.getItemViewType()) {
            case 0:
                loadTitle(helper, (PlanDetailBean) item);
                break;
            case 1:
                loadGravidaInfo(helper, (PlanDetailBean.CasePregnantInfoDTO) item);
                break;
            case 2:
                loadTag(helper, (TitleBean) item);
                break;
            case 3:
                loadMonitorInfo(helper, (PlanDetailBean.CaseMonitoringRecordListDTO) item);
                break;
            case 4:
                loadTreatmentProcess(helper, (PlanDetailBean.CaseTreatmentProcessListDTO) item);
                break;
            case 5:
                loadResult(helper, (PlanDetailBean.CasePregnancyOutcomeDTO) item);
                break;
        }
    }


    private void loadTitle(BaseViewHolder helper, PlanDetailBean item) {
        helper.setText(R.id.tv_title, StringUtils.getStringNotNull(item.getCaseName()));
    }

    private void loadGravidaInfo(BaseViewHolder helper, PlanDetailBean.CasePregnantInfoDTO item) {
        helper.setText(R.id.tv_age, StringUtils.getStringNotNull(item.getAge()));
        helper.setText(R.id.tv_week, StringUtils.getStringNotNull(item.getGestationalWeeks()));
        helper.setText(R.id.tv_history, StringUtils.getStringNotNull(item.getGestationHistory()));
        helper.setText(R.id.tv_past_history, StringUtils.getStringNotNull(item.getPastHistory()));
        // Joins factor names, each followed by a space. For example, factors "A" and "B" give "A B
        // ". With no factors the row shows "无".
        if (!Kits.Empty.check(item.getHighRiskFactorValue())) {
            StringBuilder builder = new StringBuilder();
            for (PlanDetailBean.CasePregnantInfoDTO.HighRiskFactorValueDTO highRiskFactorValueBean : item.getHighRiskFactorValue()) {
                builder.append(highRiskFactorValueBean.getItemValue()).append(" ");
            }
            helper.setText(R.id.tv_high_risk_factors, StringUtils.getStringNotNull(builder.toString()));
        } else {
            helper.setText(R.id.tv_high_risk_factors, StringUtils.getStringNotNull("无"));
        }
        helper.setText(R.id.tv_other_risk_factors, StringUtils.getStringNotNull(item.getHighRiskFactorOther()));
    }

    private void loadTag(BaseViewHolder helper, TitleBean item) {
        helper.setText(R.id.tv_tag, StringUtils.getStringNotNull(item.getTitle()));
    }

    private void loadMonitorInfo(BaseViewHolder helper, PlanDetailBean.CaseMonitoringRecordListDTO item) {
        helper.setText(R.id.tv_time, StringUtils.getStringNotNull(item.getRecordTime()));
        helper.setText(R.id.tv_exception_type, StringUtils.getStringNotNull(item.getAbnormalType()));
        // Hides the clear and edit controls of the shared monitoring layout, making the detail
        // view read-only.
        helper.setVisible(R.id.tv_clear,false);
        helper.setVisible(R.id.iv_edit,false);

        TextView tvMonitorResult = helper.getView(R.id.tv_monitor_result);
        // Visibility is set in both branches because holders are recycled across monitoring rows.
        if (Kits.Empty.check(item.getRecordResult())){
            tvMonitorResult.setVisibility(View.GONE);
        }else {
            tvMonitorResult.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_monitor_result, item.getRecordResult());
        }

        NineGridView ninegridview = helper.getView(R.id.ninegridview);
        if (!Kits.Empty.check(item.getImageList())) {
            ninegridview.setVisibility(View.VISIBLE);
            DefaultNgvAdapter<ImageBean> adapter;
            // The grid adapter is created and configured only on the first bind of this
            // NineGridView. Later binds reuse it and replace its data list.
            if (ninegridview.getAdapter() == null) {
                adapter = new DefaultNgvAdapter<ImageBean>(9, new GlideDisplayer());
                ninegridview.setDividerLineSize(1, 15);
                ninegridview.setHorizontalChildCount(3);
                ninegridview.setSingleImageSize(1, 88, 86);
                ninegridview.setAdapter(adapter);
                adapter.setOnChildClickListener(listener);
            } else {
                adapter = (DefaultNgvAdapter<ImageBean>) ninegridview.getAdapter();
            }
            List<ImageBean> list = new ArrayList<>();
            // Each path goes through SM4Util.decryptEcb with the key from setKey, and the
            // record-image id is kept for the preview screen.
            for (PlanDetailBean.CaseMonitoringRecordListDTO.ImageListDTO url : item.getImageList()) {
                ImageBean imageBean = new ImageBean(SM4Util.decryptEcb(key, url.getImageUrl()));
                imageBean.setId(url.getCaseMonitoringRecordImageId());
                list.add(imageBean);
            }
            adapter.setDataList(list);
        } else {
            ninegridview.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by all grids in this list. Only a content-image click does anything; it opens
     * PreviewActivity with the decrypted path and the image id.
     */
    private final DefaultNgvAdapter.OnChildClickedListener<ImageBean> listener = new DefaultNgvAdapter.OnChildClickedListener<ImageBean>() {
        @Override
        public void onContentImageClicked(int position, ImageBean data, NgvChildImageView imageView) {
            PreviewActivity.start(mContext, data.getImagePath(), data.getId());
        }

        @Override
        public void onImageDeleted(int position, ImageBean data) {
        }

        @Override
        public void onPlusImageClicked(ImageView imageView, int nineGridPosition) {
        }
    };

    /**
     * The treatment layout's clear and edit controls are hidden in the same way as for monitoring
     * rows. The treatment info goes into the view with id tv_monitor_result.
     */
    private void loadTreatmentProcess(BaseViewHolder helper, PlanDetailBean.CaseTreatmentProcessListDTO item) {
        helper.setVisible(R.id.tv_clear,false);
        helper.setVisible(R.id.iv_edit,false);
        helper.setText(R.id.tv_time, StringUtils.getStringNotNull(item.getTreatmentTime()));
        helper.setText(R.id.tv_monitor_result, StringUtils.getStringNotNull(item.getTreatmentInfo()));
    }


    private void loadResult(BaseViewHolder helper, PlanDetailBean.CasePregnancyOutcomeDTO item) {
        helper.setText(R.id.tv_time, "分娩孕周：" + StringUtils.getStringNotNull(item.getDeliverWeeks()));
        helper.setText(R.id.tv_analysis, StringUtils.getStringNotNull(item.getUmbilicalCordAnalysisPh()));
        // The state reads "正常" when there are no umbilical-cord values and "异常" when at least one
        // exists.
        helper.setText(R.id.tv_umbilical_cord_state, Kits.Empty.check(item.getUmbilicalCordInfoValue()) ? "正常" : "异常");
        helper.setText(R.id.tv_result, StringUtils.getStringNotNull(item.getPregnancyOutcomeValue()));
        helper.setText(R.id.tv_baby_score, "新生儿情况：" + StringUtils.getStringNotNull(item.getNeonateApgar()));
        helper.setText(R.id.tv_baby_info, StringUtils.getStringNotNull(item.getNeonateInfo()));
        helper.setText(R.id.tv_discharge_diagnosis, StringUtils.getStringNotNull(item.getDischargeDiagnosis()));

        // The nested list is set up again on every bind, with a new CheckTextAdapter and flexbox
        // manager, so no chip state carries over from a recycled holder.
        RecyclerView recyclerView = helper.getView(R.id.rv_umbilical_cord);
        // Nested scrolling is turned off so the outer list handles scrolling, and it is turned off
        // again below.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        CheckTextAdapter cordInfmationAdapter = new CheckTextAdapter();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        // Chips wrap onto new lines and are aligned to the start of each line.
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(cordInfmationAdapter);

        // Copies each cord value's item value and dictionary id into a chip item. For example, two
        // values produce two chips.
        List<PlanKeyBean.ValueListDTO> umbilicalCordList = new ArrayList<>();
        if (!Kits.Empty.check(item.getUmbilicalCordInfoValue())){
            for (PlanDetailBean.CasePregnancyOutcomeDTO.UmbilicalCordInfoValueDTO valueBean : item.getUmbilicalCordInfoValue()) {
                PlanKeyBean.ValueListDTO valueListBean = new PlanKeyBean.ValueListDTO();
                valueListBean.setItemValue(valueBean.getItemValue());
                valueListBean.setDictionaryId(valueBean.getDictionaryId());
                umbilicalCordList.add(valueListBean);
            }
            // The selection is filled from the same values before setNewData, so every chip binds
            // as selected.
            cordInfmationAdapter.setCheckUmbilicalCordList(item.getUmbilicalCordInfoValue());
        }
        // With no cord values this sets an empty list, so the row shows no chips.
        cordInfmationAdapter.setNewData(umbilicalCordList);
    }

    /**
     * Must be called before rows with monitoring images are bound, because those paths are
     * decrypted with this key.
     */
    public void setKey(String key) {
        this.key = key;
    }
}
