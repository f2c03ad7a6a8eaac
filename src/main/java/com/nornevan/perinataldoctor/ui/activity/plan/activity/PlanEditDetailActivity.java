/*
 * Loads one plan for editing, with the presenter acting as the binding view model. The plan id
 * arrives under the "planId" extra, not "id". showCreateDialog opens a title editor filled with
 * the given name, and submitting passes the new title to the presenter. A PlanRefreshEvent on the
 * main thread reloads the plan.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.databinding.PlanActivityEditDetailBinding;
import com.nornevan.perinataldoctor.eventbus.PlanRefreshEvent;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseDBActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.presenter.PlanEditDetailPresenter;
import com.nornevan.perinataldoctor.ui.view.dialog.PlanTitleEditDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑案例
 */
public class PlanEditDetailActivity extends BaseDBActivity<PlanEditDetailPresenter, PlanActivityEditDetailBinding> {

    private PlanTitleEditDialog planTitleEditDialog;


    public static void start(Context context, String planId) {
        context.startActivity(
                new Intent(context, PlanEditDetailActivity.class).putExtra("planId", planId));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar(binding.title.toolbar, "编辑案例");
        binding.setViewModel(getP());
        // The id must be set before getData, which loads the plan by this id.
        getP().id = getIntent().getStringExtra("planId");
        getP().getData();
    }

    @Override
    public PlanEditDetailPresenter newP() {
        return new PlanEditDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.plan_activity_edit_detail;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The dialog and its submit listener are created only once. Each call refills the text field
     * with the given name, so the editor opens on the current value rather than on the last input
     * typed.
     */
    public void showCreateDialog(String name) {
        if (planTitleEditDialog == null) {
            planTitleEditDialog = PlanTitleEditDialog.newInstance(this);
            // The entered title goes to createPlanRequest before the dialog closes.
            planTitleEditDialog.setOnSubmitListener(planTitle -> {
                getP().createPlanRequest(planTitle);
                planTitleEditDialog.getDialog().dismiss();
            });
        }
        planTitleEditDialog.setText(name);
        planTitleEditDialog.getDialog().show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PlanRefreshEvent refreshEvent) {
        getP().getData();
    }
}
