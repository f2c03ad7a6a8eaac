/*
 * Edits the pregnancy outcome of a case. The case id and the current outcome bean arrive as extras
 * and are handed to the presenter, whose getKey fills the tag list and the picker options. The
 * title's right view works as the save button and calls requestSave. postEnable marks it selected
 * and disabled after a delay, and after that setEnabled lets changes to the form enable it. Back
 * closes the screen at once unless the button is visible and enabled, in which case it first asks
 * for confirmation.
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
import com.nornevan.perinataldoctor.databinding.PlanActivityPregnancyResultBinding;
import com.nornevan.perinataldoctor.model.PlanDetailBean;
import com.nornevan.perinataldoctor.model.PlanKeyBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseDBActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.adapter.CheckTextAdapter;
import com.nornevan.perinataldoctor.ui.activity.plan.presenter.RregnancyResultPresenter;
import com.nornevan.perinataldoctor.ui.view.dialog.CancelTipsDialog;
import com.nornevan.perinataldoctor.ui.view.dialog.CommonPickerWindow;
import com.nornevan.perinataldoctor.utils.DPToPx;

import java.util.ArrayList;
import java.util.List;

public class RregnancyResultActivity extends BaseDBActivity<RregnancyResultPresenter, PlanActivityPregnancyResultBinding> {
    private CheckTextAdapter checkTextAdapter;
    private CommonPickerWindow commonPickerWindow;

    public static void start(Context context, String id, PlanDetailBean.CasePregnancyOutcomeDTO bean) {
        Intent intent = new Intent(context, RregnancyResultActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.setViewModel(getP());
        getP().id = getIntent().getStringExtra("id");
        // The outcome bean crosses the Intent as a Parcelable, so the presenter receives the copy
        // read from the extras.
        getP().bean = getIntent().getParcelableExtra("bean");
        setToolBar(binding.title.toolbar, "妊娠结局");
        checkTextAdapter = new CheckTextAdapter();

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // Wrapping with flex-start lets the tags flow onto new lines from the left. Nested
        // scrolling is turned off for this list.
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.rvHighRiskFactors.setLayoutManager(flexboxLayoutManager);
        binding.rvHighRiskFactors.setNestedScrollingEnabled(false);
        binding.rvHighRiskFactors.setAdapter(checkTextAdapter);
        // The key data is requested only after the adapter is attached, so setAdapterData and
        // setAdapterCheckData have somewhere to go.
        getP().getKey();

        checkTextAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap toggles that tag's checked state through the adapter and then marks the form
            // as changed.
            checkTextAdapter.setChecked(view.findViewById(R.id.tv_content), checkTextAdapter.getItem(position), position);
            setEnabled(true);
        });
        binding.title.tvRight.setOnClickListener(v -> getP().requestSave());
    }

    /**
     * The button becomes visible at once. After 200 ms it is marked selected and disabled, and
     * only from then on can setEnabled change it.
     */
    public void postEnable() {
        binding.title.tvRight.postDelayed(() -> {
            binding.title.tvRight.setSelected(true);
            setEnabled(false);
            binding.title.tvRight.setVisibility(View.VISIBLE);
        }, 200);
        binding.title.tvRight.setVisibility(View.VISIBLE);
    }

    public void setEnabled(boolean enable) {
        // Until postEnable's delayed step has run, the button is not selected, so enable requests
        // are ignored.
        if (binding.title.tvRight.isSelected()) {
            binding.title.tvRight.setEnabled(enable);
        }
    }

    /**
     * The picker is 134 dp wide. It is built on the first call only, so its options, its starting
     * index and its listener all come from that first call's data. Later calls just show it again
     * below tvPregnancyMode, shifted 80 dp to the left.
     */
    public void showFilterDialog(List<PlanKeyBean.ValueListDTO> data, int lastSelectorIndex) {
        if (commonPickerWindow == null) {
            commonPickerWindow = new CommonPickerWindow(this, DPToPx.dp2px(this, 134), ViewGroup.LayoutParams.WRAP_CONTENT);
            commonPickerWindow.setRadius(DPToPx.dp2px(context, 4));
            List<String> des = new ArrayList<>();
            for (PlanKeyBean.ValueListDTO item :
                    data) {
                des.add(item.getItemValue());
            }
            commonPickerWindow.setData(des, lastSelectorIndex);
            commonPickerWindow.setOnPickerListener(selectorIndex -> {
                // A pick stores the chosen entry's dictionary id, its text and its index in the
                // presenter's fields.
                getP().resultId.set(data.get(selectorIndex).getDictionaryId());
                getP().resultText.set(data.get(selectorIndex).getItemValue());
                getP().resultCheckIndex =selectorIndex;
            });
        }

        commonPickerWindow.showAsDropDown(binding.tvPregnancyMode, -DPToPx.dp2px(this, 80), 0);
    }


    @Override
    public RregnancyResultPresenter newP() {
        return new RregnancyResultPresenter();
    }

    public void setAdapterCheckData(List<PlanDetailBean.CasePregnancyOutcomeDTO.UmbilicalCordInfoValueDTO> list) {
        checkTextAdapter.setCheckUmbilicalCordList(list);
    }

    public void setAdapterData(List<PlanKeyBean.ValueListDTO> data) {
        checkTextAdapter.setNewData(data);
    }

    public List<String> getCheckList() {
        return checkTextAdapter.getCheckList();
    }

    public void adapterRefresh() {
        checkTextAdapter.notifyDataSetChanged();
    }


    @Override
    public int getLayoutId() {
        return R.layout.plan_activity_pregnancy_result;
    }

    /**
     * A new dialog is built each time. Confirming it finishes the activity without saving.
     */
    private void showCancelDialog() {
        CancelTipsDialog dialog = CancelTipsDialog.newInstance(this);
        dialog.setOnSubmitListener(this::finish);
        dialog.getDialog().show();
    }

    @Override
    public void onBackPressed() {
        // A save button that is disabled or hidden means there is nothing to save, so back leaves
        // at once. Otherwise the confirmation dialog is shown first.
        if (!binding.title.tvRight.isEnabled() || binding.title.tvRight.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        } else {
            showCancelDialog();
        }
    }
}
