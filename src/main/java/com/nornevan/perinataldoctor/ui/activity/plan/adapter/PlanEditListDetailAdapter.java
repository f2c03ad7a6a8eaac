/*
 * Binds a mixed list of plan-detail rows into a RecyclerView, mapping each item's type number to
 * one of six layouts in the constructor. convert reads the holder's view type and casts the item
 * to the bean class that type stands for, so each item's type number has to match its class.
 * Monitoring rows show images in a nine-grid whose clicks open a preview, with each image URL
 * passed through SM4Util.decryptEcb using the key from setKey, so setKey has to run before those
 * rows are bound. Outcome rows build a nested flexbox list of umbilical-cord values through
 * SmallCheckTextAdapter.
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

public class PlanEditListDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Key passed with every image URL to SM4Util.decryptEcb in loadMonitorInfo; it is read at bind
     * time, not when setKey is called.
     */
    private String key;
    /**
     * One listener shared by every nine-grid this adapter creates; the plus and delete callbacks
     * are empty, so the grids only respond to taps on existing images.
     */
    private final DefaultNgvAdapter.OnChildClickedListener<ImageBean> listener = new DefaultNgvAdapter.OnChildClickedListener<ImageBean>() {
        @Override
        public void onPlusImageClicked(ImageView view, int position) {
        }

        @Override
        public void onImageDeleted(int position, ImageBean data) {
        }

        @Override
        public void onContentImageClicked(int position, ImageBean data, NgvChildImageView childView) {
            // Path and id come from the ImageBean built in loadMonitorInfo, so the preview
            // receives the value SM4Util.decryptEcb returned and the record image id.
            PreviewActivity.start(mContext, data.getImagePath(), data.getId());
        }
    };

    public PlanEditListDetailAdapter(List<MultiItemEntity> data) {
        super(data);
        // Type numbers 0 to 5 must match each entity's item type, because convert casts by them;
        // for example, a TitleBean must report 2 or the cast in convert fails.
        addItemType(0, R.layout.plan_item_list_detail_title_content);
        addItemType(1, R.layout.plan_item_list_detail_base_info);
        addItemType(2, R.layout.plan_item_list_detail_tag);
        addItemType(3, R.layout.plan_item_list_detail_monitor);
        addItemType(4, R.layout.plan_item_list_detail_treatment_porcess);
        addItemType(5, R.layout.plan_item_list_detail_pergnagcy_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // A view type outside 0 to 5 matches no branch, and the row is left unbound.
        int itemViewType = helper.getItemViewType();
        if (itemViewType == 0) {
            loadTitle(helper, ((PlanDetailBean) item));
        } else if (itemViewType == 1) {
            loadGravidaInfo(helper, ((PlanDetailBean.CasePregnantInfoDTO) item));
        } else if (itemViewType == 2) {
            loadTag(helper, ((TitleBean) item));
        } else if (itemViewType == 3) {
            loadMonitorInfo(helper, ((PlanDetailBean.CaseMonitoringRecordListDTO) item));
        } else if (itemViewType == 4) {
            loadTreatmentProcess(helper, ((PlanDetailBean.CaseTreatmentProcessListDTO) item));
        } else if (itemViewType == 5) {
            loadResult(helper, ((PlanDetailBean.CasePregnancyOutcomeDTO) item));
        }
    }

    private void loadTitle(BaseViewHolder helper, PlanDetailBean item) {
        helper.setText(R.id.tv_title, StringUtils.getStringNotNull(item.getCaseName()));
    }

    private void loadGravidaInfo(BaseViewHolder helper, PlanDetailBean.CasePregnantInfoDTO item) {
        helper.setText(R.id.tv_age, StringUtils.getStringNotNull(item.getAge()));
        helper.setText(R.id.tv_week, StringUtils.getStringNotNull(item.getGestationalWeeks()));
        helper.setText(R.id.tv_history, StringUtils.getStringNotNull(item.getGestationHistory()));
        helper.setText(R.id.tv_mode, StringUtils.getStringNotNull(item.getPregnancyModeValue()));
        helper.setText(R.id.tv_past_factors, StringUtils.getStringNotNull(item.getPastHistory()));

        View llAge = helper.getView(R.id.ll_age);
        View llWeek = helper.getView(R.id.ll_week);
        View llMode = helper.getView(R.id.ll_mode);
        View llHistory = helper.getView(R.id.ll_history);
        View llPastHistory = helper.getView(R.id.ll_past_history);
        helper.getView(R.id.ll_high_risk_factors);
        View llOtherFactors = helper.getView(R.id.ll_other_factors);


        // Values are joined with a trailing space each, so items "A" and "B" give "A B ".
        if (!Kits.Empty.check(item.getHighRiskFactorValue())) {
            StringBuilder values = new StringBuilder();
            for (PlanDetailBean.CasePregnantInfoDTO.HighRiskFactorValueDTO itemValue : item.getHighRiskFactorValue()) {
                values.append(itemValue.getItemValue()).append(" ");
            }
            helper.setText(R.id.tv_high_risk_factors, StringUtils.getStringNotNull(values.toString()));
        } else {
            // Unlike the other fields, an empty high-risk list keeps its row visible and shows
            // fixed placeholder text.
            helper.setText(R.id.tv_high_risk_factors, StringUtils.getStringNotNull("无"));
        }

        helper.setText(R.id.tv_other_risk_factors, StringUtils.getStringNotNull(item.getHighRiskFactorOther()));

        // Each optional field hides its row when empty and sets VISIBLE otherwise; the else branch
        // is needed because a recycled holder may still be GONE from an earlier item.
        if (Kits.Empty.check(item.getAge())) {
            llAge.setVisibility(View.GONE);
        } else {
            llAge.setVisibility(View.VISIBLE);
        }

        if (Kits.Empty.check(item.getGestationalWeeks())) {
            llWeek.setVisibility(View.GONE);
        } else {
            llWeek.setVisibility(View.VISIBLE);
        }

        if (Kits.Empty.check(item.getPregnancyModeValue())) {
            llMode.setVisibility(View.GONE);
        } else {
            llMode.setVisibility(View.VISIBLE);
        }
        if (Kits.Empty.check(item.getGestationHistory())) {
            llHistory.setVisibility(View.GONE);
        } else {
            llHistory.setVisibility(View.VISIBLE);
        }
        if (Kits.Empty.check(item.getPastHistory())) {
            llPastHistory.setVisibility(View.GONE);
        } else {
            llPastHistory.setVisibility(View.VISIBLE);
        }

        if (Kits.Empty.check(item.getHighRiskFactorOther())) {
            llOtherFactors.setVisibility(View.GONE);
        } else {
            llOtherFactors.setVisibility(View.VISIBLE);
        }
    }

    private void loadTag(BaseViewHolder helper, TitleBean item) {
        View lineBottom10 = helper.getView(R.id.v_10_line);
        View lineBottom1 = helper.getView(R.id.v_1_line);
        // In edit mode the label shows the add/edit string; type 0 keeps the clear button hidden
        // even then.
        if (item.isEdit()) {
            helper.setText(R.id.tv_edit, R.string.add_edit);
            if (item.getType() == 0) {
                helper.setVisible(R.id.tv_clear, false);
            } else {
                helper.setVisible(R.id.tv_clear, true);
            }
        } else {
            // The label is reset to empty text so a recycled holder does not keep the edit label
            // from an earlier item.
            helper.setText(R.id.tv_edit, "");
            helper.setVisible(R.id.tv_clear, false);
        }
        // Exactly one of the two bottom separators is shown, chosen by isHigherLineModel.
        if (item.isHigherLineModel()) {
            lineBottom10.setVisibility(View.VISIBLE);
            lineBottom1.setVisibility(View.GONE);
        } else {
            lineBottom10.setVisibility(View.GONE);
            lineBottom1.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_tag, StringUtils.getStringNotNull(item.getTitle()));
        // Taps on the tag row and the clear button go to the adapter's child click listener, so
        // the hosting screen decides what they do.
        helper.addOnClickListener(R.id.ll_tag_content,R.id.tv_clear);
    }

    private void loadMonitorInfo(BaseViewHolder helper, PlanDetailBean.CaseMonitoringRecordListDTO item) {
        //监测时间
        helper.setText(R.id.tv_time, StringUtils.getStringNotNull(item.getRecordTime()));
        helper.setText(R.id.tv_exception_type, StringUtils.getStringNotNull(item.getAbnormalType()));
        //监护结论
        TextView tvResult = helper.getView(R.id.tv_monitor_result);
        // An empty conclusion hides its view instead of showing blank text.
        if (Kits.Empty.check(item.getRecordResult())) {
            tvResult.setVisibility(View.GONE);
        } else {
            tvResult.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_monitor_result, item.getRecordResult());
        }
        //图片
        NineGridView nineGridView = helper.getView(R.id.ninegridview);//九宫格
        if (!Kits.Empty.check(item.getImageList())) {
            nineGridView.setVisibility(View.VISIBLE);
            DefaultNgvAdapter defaultNgvAdapter;
            // The grid is configured only the first time a holder binds; later binds reuse its
            // adapter, so the sizes and listener are not applied again.
            if (nineGridView.getAdapter() == null) {
                // Shows at most 9 images, loaded through GlideDisplayer.
                defaultNgvAdapter = new DefaultNgvAdapter<ImageBean>(9, new GlideDisplayer());
                nineGridView.setDividerLineSize(1, 15);
                nineGridView.setHorizontalChildCount(3);
                nineGridView.setSingleImageSize(1, 88, 86);//单张图片-设置宽高
                nineGridView.setAdapter(defaultNgvAdapter);
                defaultNgvAdapter.setOnChildClickListener(listener);
            } else {
                defaultNgvAdapter = (DefaultNgvAdapter) nineGridView.getAdapter();
            }

            // A new list is built on every bind and replaces the grid's data, so images from a
            // recycled row do not carry over.
            List<ImageBean> imageBeans = new ArrayList<>();
            for (PlanDetailBean.CaseMonitoringRecordListDTO.ImageListDTO urlTemp : item.getImageList()) {
                // Each stored URL is passed with the key through SM4Util.decryptEcb, and the
                // result becomes the path that the preview later opens.
                ImageBean imageBean = new ImageBean(SM4Util.decryptEcb(key, urlTemp.getImageUrl()));
                imageBean.setId(urlTemp.getCaseMonitoringRecordImageId());
                imageBeans.add(imageBean);
            }
            defaultNgvAdapter.setDataList(imageBeans);
        } else {
            nineGridView.setVisibility(View.GONE);
        }
    }

    private void loadTreatmentProcess(BaseViewHolder helper, PlanDetailBean.CaseTreatmentProcessListDTO item) {
        helper.setText(R.id.tv_time, StringUtils.getStringNotNull(item.getTreatmentTime()));
        helper.setText(R.id.tv_monitor_result, StringUtils.getStringNotNull(item.getTreatmentInfo()));
    }

    private void loadResult(BaseViewHolder helper, PlanDetailBean.CasePregnancyOutcomeDTO item) {
        // Delivery weeks are written into the tv_time view of this layout.
        helper.setText(R.id.tv_time, StringUtils.getStringNotNull(item.getDeliverWeeks()));
        helper.setText(R.id.tv_analysis, StringUtils.getStringNotNull(item.getUmbilicalCordAnalysisPh()));
        // Picks between two fixed labels: a null or empty cord list gives the first label, and any
        // entry gives the second.
        helper.setText(R.id.tv_umbilical_cord_state, Kits.Empty.check(item.getUmbilicalCordInfoValue()) ? "正常" : "异常");
        helper.setText(R.id.tv_result, StringUtils.getStringNotNull(item.getPregnancyOutcomeValue()));
        helper.setText(R.id.tv_baby_score, "新生儿情况：" + StringUtils.getStringNotNull(item.getNeonateApgar()));
        helper.setText(R.id.tv_baby_info, StringUtils.getStringNotNull(item.getNeonateInfo()));
        helper.setText(R.id.tv_discharge_diagnosis, StringUtils.getStringNotNull(item.getDischargeDiagnosis()));

        // The nested list gets a new adapter and layout manager on every bind, which replaces
        // whatever a recycled holder had attached.
        RecyclerView smallRecyclerView = helper.getView(R.id.rv_umbilical_cord);
        smallRecyclerView.setNestedScrollingEnabled(false);
        smallRecyclerView.setHasFixedSize(true);
        //允许换行
        SmallCheckTextAdapter checkTextAdapter = new SmallCheckTextAdapter();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        // Wrapping lets the value tags flow onto new lines instead of running off one row.
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        smallRecyclerView.setLayoutManager(layoutManager);
        smallRecyclerView.setNestedScrollingEnabled(false);
        smallRecyclerView.setAdapter(checkTextAdapter);
        List<PlanKeyBean.ValueListDTO> list = new ArrayList<>();
        // Each cord value is copied into a ValueListDTO with the same text and dictionary id, and
        // the same values go into the check list, so every tag shown here is selected.
        if (!Kits.Empty.check(item.getUmbilicalCordInfoValue())) {
            for (PlanDetailBean.CasePregnancyOutcomeDTO.UmbilicalCordInfoValueDTO infoValue : item.getUmbilicalCordInfoValue()) {
                PlanKeyBean.ValueListDTO valueListDTO = new PlanKeyBean.ValueListDTO();
                valueListDTO.setItemValue(infoValue.getItemValue());
                valueListDTO.setDictionaryId(infoValue.getDictionaryId());
                list.add(valueListDTO);
            }
            checkTextAdapter.setCheckUmbilicalCordList(item.getUmbilicalCordInfoValue());
        }
        // Called even when the list is empty, which clears the tags on a recycled view.
        checkTextAdapter.setNewData(list);
    }

    /**
     * Must be called before rows with images are bound, since loadMonitorInfo reads the key during
     * binding.
     */
    public void setKey(String key) {
        this.key = key;
    }
}
