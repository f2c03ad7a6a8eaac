/*
 * Shows and edits the basic details of one pregnant patient. start() passes an id and a parcelable
 * case-info object, and initData hands both to the presenter, which is also the data-binding view
 * model. initData then builds a wrapping flex list of high-risk factors and asks the presenter for
 * key data. The public methods fill that list, mark checked items, read the checked items back and
 * open the pregnancy-mode picker. The save button in the toolbar stays inert until postEnable has
 * run; after that, tapping a factor enables it, and pressing back while it is enabled asks before
 * leaving.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.databinding.PlanActivityGravidaBaseInfoBinding;
import com.nornevan.perinataldoctor.model.PlanDetailBean;
import com.nornevan.perinataldoctor.model.PlanKeyBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseDBActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.adapter.CheckTextAdapter;
import com.nornevan.perinataldoctor.ui.activity.plan.presenter.GravidaBaseInfoPresenter;
import com.nornevan.perinataldoctor.ui.view.dialog.CancelTipsDialog;
import com.nornevan.perinataldoctor.ui.view.dialog.CommonPickerWindow;
import com.nornevan.perinataldoctor.utils.DPToPx;

import java.util.ArrayList;
import java.util.List;

/**
 * 孕产妇基本信息
 */

public class GravidaBaseInfoActivity extends BaseDBActivity<GravidaBaseInfoPresenter, PlanActivityGravidaBaseInfoBinding> {


    private CheckTextAdapter checkTextAdapter;
    private CommonPickerWindow commonPickerWindow;

    /**
     * The extra keys "id" and "casePregnantInfo" must match the keys initData reads; the case info
     * travels as a Parcelable.
     */
    public static void start(Context context,String id ,PlanDetailBean.CasePregnantInfoDTO casePregnantInfoDTO) {
        context.startActivity(new Intent(context, GravidaBaseInfoActivity.class)
                .putExtra("id", id)
                .putExtra("casePregnantInfo", casePregnantInfoDTO));
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar(binding.title.toolbar, "孕产妇基本信息");
        binding.setViewModel(getP());
        // The case info may be null if the activity was started without start(), and the presenter
        // receives it as it is.
        getP().casePregnantInfoDTO = getIntent().getParcelableExtra("casePregnantInfo");
        getP().id = getIntent().getStringExtra("id");

        // The adapter is created before getKey at the end of this method, so data pushed into
        // setAdapterData never meets a null adapter.
        checkTextAdapter = new CheckTextAdapter();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // Wrapping, left-aligned flex layout lets factor chips of different widths flow onto
        // several rows.
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.rvHighRiskFactors.setLayoutManager(flexboxLayoutManager);
        // Nested scrolling is turned off so the list scrolls together with its parent instead of
        // on its own.
        binding.rvHighRiskFactors.setNestedScrollingEnabled(false);
        binding.rvHighRiskFactors.setAdapter(checkTextAdapter);
        getP().getKey();

        // A tap toggles the factor through the chip's text view, then asks to enable save; that
        // request does nothing until postEnable has marked the button selected.
        checkTextAdapter.setOnItemClickListener((adapter, view, position) -> {
            checkTextAdapter.setChecked(view.findViewById(R.id.tv_content), checkTextAdapter.getItem(position), position);
            setEnabled(true);
        });
        binding.title.tvRight.setOnClickListener(v -> getP().requestSave());

    }

    /**
     * After 200 ms, marks the save button selected (the gate setEnabled checks), then disables it
     * and makes it visible. It must be set selected first, or the setEnabled(false) call would be
     * skipped.
     */
    public void postEnable() {
        binding.title.tvRight.postDelayed(() -> {
            binding.title.tvRight.setSelected(true);
            setEnabled(false);
            binding.title.tvRight.setVisibility(View.VISIBLE);
        }, 200);
    }

    /**
     * The button's selected state serves as a flag: before postEnable runs, calls here leave the
     * button unchanged.
     */
    public void setEnabled(boolean enabled) {

        if (binding.title.tvRight.isSelected()) {
            binding.title.tvRight.setEnabled(enabled);
        }
    }

    /**
     * The picker is 114 dp wide with 4 dp corners and drops down 60 dp to the left of the
     * pregnancy-mode field. Choosing row n stores that row's dictionary id, its display text and n
     * on the presenter.
     */
    public void showFilterDialog(List<PlanKeyBean.ValueListDTO> valueListDTOS, int modelCheckIndex) {

        // The window is built only on the first call, so later calls reuse the list and starting
        // index passed the first time.
        if (commonPickerWindow == null) {
            commonPickerWindow = new CommonPickerWindow(this, DPToPx.dp2px(this,114), ViewGroup.LayoutParams.WRAP_CONTENT);
            commonPickerWindow.setRadius(DPToPx.dp2px(context, 4));
            List<String> data = new ArrayList<>();
            for (PlanKeyBean.ValueListDTO model : valueListDTOS) {
                data.add(model.getItemValue());
            }
            commonPickerWindow.setData(data, modelCheckIndex);
            commonPickerWindow.setOnPickerListener(which -> {
                getP().pregnancyModeParam.set(valueListDTOS.get(which).getDictionaryId());
                getP().pregnancyMode.set(valueListDTOS.get(which).getItemValue());
                getP().modelCheckIndex =which;
            });
        }
        commonPickerWindow.showAsDropDown(binding.tvPregnancyMode,-DPToPx.dp2px(this,60),0);
    }

    @Override
    public GravidaBaseInfoPresenter newP() {
        return new GravidaBaseInfoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.plan_activity_gravida_base_info;
    }

    public void setAdapterCheckData(List<PlanDetailBean.CasePregnantInfoDTO.HighRiskFactorValueDTO> highRiskFactorValueDTOS) {
        checkTextAdapter.setCheckList(highRiskFactorValueDTOS);
    }

    public void setAdapterData(List<PlanKeyBean.ValueListDTO> valueListDTOS){
        checkTextAdapter.setNewData(valueListDTOS);
    }

    /**
     * Returns whatever the adapter reports as checked; the save request can read the current
     * selection through this method.
     */
    public List<String> getCheckList() {
        return checkTextAdapter.getCheckList();
    }

    /**
     * Redraws every row, for example after the checked list changes without new data being set.
     */
    public void adapterRefresh() {
        checkTextAdapter.notifyDataSetChanged();
    }

    private void showCancelDialog() {

        CancelTipsDialog cancelTipsDialog = CancelTipsDialog.newInstance(this);
        // Confirming the dialog finishes the activity and drops any unsaved changes.
        cancelTipsDialog.setOnSubmitListener(this::finish);
        cancelTipsDialog.getDialog().show();
    }

    @Override
    public void onBackPressed() {
        // The confirmation appears only when the save button is both visible and enabled, which
        // means a change has been made since postEnable.
        if (binding.title.tvRight.isEnabled() && binding.title.tvRight.getVisibility() == View.VISIBLE) {
            showCancelDialog();
        } else {
            super.onBackPressed();
        }
    }
}
