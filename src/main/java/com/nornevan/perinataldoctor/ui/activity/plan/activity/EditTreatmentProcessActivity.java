/*
 * Screen for editing the treatment-process entry of a plan. start packs a plan id and an optional
 * existing entry into the intent. initData hands both to the presenter, binds it as the view
 * model, wires the toolbar's right button to requestSave, and asks the presenter to load. The save
 * button starts disabled and, while enabled, makes back-press ask before discarding.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.databinding.PlanActivityEditTreatmentProcessBinding;
import com.nornevan.perinataldoctor.model.PlanDetailBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseDBActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.presenter.EditTreatmentProcessPresenter;
import com.nornevan.perinataldoctor.ui.view.dialog.CancelTipsDialog;

public class EditTreatmentProcessActivity
        extends BaseDBActivity<EditTreatmentProcessPresenter, PlanActivityEditTreatmentProcessBinding> {

    public static void start(Context context, String planId,
                             PlanDetailBean.CaseTreatmentProcessListDTO bean) {
        Intent intent = new Intent(context, EditTreatmentProcessActivity.class);
        intent.putExtra("id", planId);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().bean = getIntent().getParcelableExtra("bean");
        getP().id = getIntent().getStringExtra("id");
        setToolBar(binding.title.toolbar, "就医过程");
        binding.setViewModel(getP());
        binding.title.tvRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setOnClickListener(view -> {
            getP().requestSave();
        });
        getP().loadData();
        // Posted so it runs after initData and any earlier queued work, leaving the save button
        // disabled at start even if binding or loading enabled it.
        binding.title.tvRight.post(() -> setSaveEnable(false));
    }

    /**
     * Public so code outside the activity can toggle the save button, whose state also decides
     * whether back-press asks for confirmation.
     */
    public void setSaveEnable(boolean enable) {
        binding.title.tvRight.setEnabled(enable);
    }

    @Override
    public EditTreatmentProcessPresenter newP() {
        return new EditTreatmentProcessPresenter();
    }

    private void showCancelDialog() {
        CancelTipsDialog cancelTipsDialog = CancelTipsDialog.newInstance(this);
        cancelTipsDialog.setOnSubmitListener(this::finish);
        cancelTipsDialog.getDialog().show();
    }

    @Override
    public void onBackPressed() {
        // While save is enabled, unsaved changes are assumed and the confirm dialog is shown; its
        // submit action finishes the activity.
        if (binding.title.tvRight.isEnabled()) {
            showCancelDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.plan_activity_edit_treatment_process;
    }
}
