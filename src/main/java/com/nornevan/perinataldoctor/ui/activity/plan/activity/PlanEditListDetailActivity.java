/*
 * Shows one case as an editable list of sections, using the case id passed to start, and loads it
 * through the presenter. Each row's type, from 0 to 4, decides what a tap does: it either opens
 * that section's editor or, through the clear button, asks to clear that section. A pull to
 * refresh and any PlanRefreshEvent on the event bus both call the presenter's getData. The
 * presenter sends its results back through loadList and dismissRefresh. Every clear action waits
 * for its own confirmation dialog, which is built once and then reused.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.databinding.PlanActivityPlanEditListDetailBinding;
import com.nornevan.perinataldoctor.eventbus.PlanRefreshEvent;
import com.nornevan.perinataldoctor.model.TitleBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseDBActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.adapter.PlanEditListDetailAdapter;
import com.nornevan.perinataldoctor.ui.activity.plan.presenter.PlanEditListDetailPresenter;
import com.nornevan.perinataldoctor.ui.view.dialog.CancelTipsDialog;
import com.nornevan.perinataldoctor.ui.view.dialog.PlanTitleEditDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanEditListDetailActivity extends BaseDBActivity<PlanEditListDetailPresenter, PlanActivityPlanEditListDetailBinding> {
    private PlanEditListDetailAdapter planDetailAdapter;
    private PlanTitleEditDialog planTitleEditDialog;
    private CancelTipsDialog cancelTipsDialog;
    private CancelTipsDialog cancelMonitorDialog;
    private CancelTipsDialog cancelTreatmentProcessDialog;
    private CancelTipsDialog cancelResultDialog;

    /**
     * The case id travels in the "id" extra, and initData reads it back into the presenter.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PlanEditListDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The id has to be on the presenter before autoRefresh below fires getData, because
        // getData depends on it.
        getP().id = getIntent().getStringExtra("id");

        // The adapter starts with no rows and is filled only when the presenter calls loadList.
        planDetailAdapter = new PlanEditListDetailAdapter(null);
        binding.recyclerView.setAdapter(planDetailAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        setToolBar(binding.title.toolbar, "编辑案例");
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> getP().getData());
        // autoRefresh runs the refresh listener above, so the first load uses the same path as a
        // manual pull. Load-more is switched off, so pull-down refresh is the only way to reload.
        binding.smartRefreshLayout.autoRefresh();
        binding.smartRefreshLayout.setEnableLoadMore(false);

        planDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // This cast relies on every row in the adapter being a TitleBean.
            TitleBean data = (TitleBean) planDetailAdapter.getItem(position);
            // The tv_clear child asks to clear the row's section after confirmation, and any other
            // child opens its editor. Type 0 has no clear action, and a type outside 0 to 4 does
            // nothing in either branch.
            if (view.getId() == R.id.tv_clear) {
                if (data.getType() == 0) {
                    return;
                } else if (data.getType() == 1) {
                    showCancelTipsDialog();
                } else if (data.getType() == 2) {
                    showCancelMonitorDialog();
                } else if (data.getType() == 3) {
                    showTreatmentProcessDialog();
                } else if (data.getType() == 4) {
                    showResultDialog();
                }
            } else {
                if (data.getType() == 0) {
                    // The type 0 row edits the case title, so the presenter's planDetailBean must
                    // already be loaded to prefill the current name.
                    showCreateDialog(getP().planDetailBean.getCaseName());
                } else if (data.getType() == 1) {
                    getP().editGravidaBaseInfo();
                } else if (data.getType() == 2) {
                    getP().editMonitorInfo();
                } else if (data.getType() == 3) {
                    getP().editTreatmentProcessInfo();
                } else if (data.getType() == 4) {
                    getP().editResult();
                }
            }
        });
    }


    /**
     * The dialog and its text are created only on first use, but the submit listener is set again
     * on every show. Confirming dismisses the dialog first and then asks the presenter to clear
     * the base info. The three methods below follow the same pattern for the monitor, treatment
     * process and result sections.
     */
    private void showCancelTipsDialog() {
        if (cancelTipsDialog == null) {
            cancelTipsDialog = CancelTipsDialog.newInstance(this);
            cancelTipsDialog.setContent("温馨提醒", "确定要清除信息吗?");
        }
        cancelTipsDialog.setOnSubmitListener(() -> {
            cancelTipsDialog.getDialog().dismiss();
            getP().clearBaseInfo();

        });
        cancelTipsDialog.getDialog().show();
    }

    private void showCancelMonitorDialog() {
        if (cancelMonitorDialog == null) {
            cancelMonitorDialog = CancelTipsDialog.newInstance(this);
            cancelMonitorDialog.setContent("温馨提醒", "确定要清除信息吗?");
        }
        cancelMonitorDialog.setOnSubmitListener(() -> {
            cancelMonitorDialog.getDialog().dismiss();
            getP().clearMonitorInfo();
        });
        cancelMonitorDialog.getDialog().show();
    }

    private void showTreatmentProcessDialog() {
        if (cancelTreatmentProcessDialog == null) {
            cancelTreatmentProcessDialog = CancelTipsDialog.newInstance(this);
            cancelTreatmentProcessDialog.setContent("温馨提醒", "确定要清除信息吗?");
        }
        cancelTreatmentProcessDialog.setOnSubmitListener(() -> {
            cancelTreatmentProcessDialog.getDialog().dismiss();
            getP().clearTreatmentProcessInfo();
        });
        cancelTreatmentProcessDialog.getDialog().show();
    }

    private void showResultDialog() {
        if (cancelResultDialog == null) {
            cancelResultDialog = CancelTipsDialog.newInstance(this);
            cancelResultDialog.setContent("温馨提醒", "确定要清除信息吗?");
        }
        cancelResultDialog.setOnSubmitListener(() -> {
            cancelResultDialog.getDialog().dismiss();
            getP().clearResultInfo();
        });
        cancelResultDialog.getDialog().show();
    }

    @Override
    public PlanEditListDetailPresenter newP() {
        return new PlanEditListDetailPresenter();
    }

    public void loadList(String key, ArrayList<MultiItemEntity> items) {
        // The key is set before the new rows arrive, so the rows bind against the matching key.
        planDetailAdapter.setKey(key);
        planDetailAdapter.setNewData(items);
    }

    @Override
    public void dismissRefresh() {
        // This stops the spinner started by autoRefresh or by a manual pull.
        binding.smartRefreshLayout.finishRefresh();
    }


    /**
     * The handler runs on the main thread because the reload ends in view updates. It is
     * registered only because useEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PlanRefreshEvent event) {
        getP().getData();
    }

    /**
     * Unlike the clear dialogs, the submit listener here is attached only once, when the dialog is
     * created. The prefilled text is replaced on each call, so the dialog always shows the name
     * passed in.
     */
    public void showCreateDialog(String content) {
        if (planTitleEditDialog == null) {
            planTitleEditDialog = PlanTitleEditDialog.newInstance(this);
            planTitleEditDialog.setOnSubmitListener((String text) -> {
                getP().createPlanRequest(text);
                planTitleEditDialog.getDialog().dismiss();
            });
        }
        planTitleEditDialog.setText(content);
        planTitleEditDialog.getDialog().show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.plan_activity_plan_edit_list_detail;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
