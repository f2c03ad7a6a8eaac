/*
 * Shows the treatment-process records of one plan, whose id arrives as the "id" intent extra, in a
 * pull-to-refresh list. initData gives the id to the presenter, attaches the adapter, and starts a
 * refresh whose listener asks the presenter for data. loadData and dismissRefresh take the results
 * and end the refresh spinner. Tapping a row opens the edit screen with that record. A child click
 * asks for confirmation before the presenter clears the record. A PlanRefreshEvent delivered on
 * the main thread runs the refresh again.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.databinding.PlanActivityTreatmentProcessListBinding;
import com.nornevan.perinataldoctor.eventbus.PlanRefreshEvent;
import com.nornevan.perinataldoctor.model.PlanDetailBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseDBActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.adapter.TreatmentProcessListAdapter;
import com.nornevan.perinataldoctor.ui.activity.plan.presenter.TreatmentProcessListPresenter;
import com.nornevan.perinataldoctor.ui.view.dialog.CancelTipsDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 就医过程
 */
public class TreatmentProcessListActivity extends BaseDBActivity<TreatmentProcessListPresenter, PlanActivityTreatmentProcessListBinding> {
    private TreatmentProcessListAdapter monitorHistoryListAdapter;
    private CancelTipsDialog cancelTreatmentProcessDialog;

    /**
     * The extra key "id" has to match the key that initData reads back from the intent.
     */
    public static void start(Context context,String id) {
        Intent intent = new Intent(context, TreatmentProcessListActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter receives the id before autoRefresh below fires the listener that calls
        // getData.
        getP().id = getIntent().getStringExtra("id");
        setToolBar(binding.title.toolbar, "就医过程");

        binding.setViewModel(getP());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        monitorHistoryListAdapter = new TreatmentProcessListAdapter();
        binding.recyclerView.setAdapter(monitorHistoryListAdapter);
        // Pull-to-refresh and the first load both go through this listener, so getData is the only
        // load path.
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> getP().getData());
        // Load-more is off, so each refresh replaces the whole list through loadData.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        // Starts the first load by triggering the refresh listener rather than by calling the
        // presenter directly.
        binding.smartRefreshLayout.autoRefresh();

        monitorHistoryListAdapter.setOnItemClickListener((adapter, view, position) -> {
            EditTreatmentProcessActivity.start(context,getP().id,monitorHistoryListAdapter.getItem(position));
        });

        // Any child view that the row adapter registers for clicks opens the clear confirmation
        // for that row's treatment-process id.
        monitorHistoryListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            showTreatmentProcessDialog(monitorHistoryListAdapter.getItem(position).getCaseTreatmentProcessId());
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.plan_activity_treatment_process_list;
    }

    @Override
    public TreatmentProcessListPresenter newP() {
        return new TreatmentProcessListPresenter();
    }

    /**
     * Returning true opts this screen into EventBus so that the refresh subscriber below receives
     * PlanRefreshEvent.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    public void loadData(List<PlanDetailBean.CaseTreatmentProcessListDTO> list) {
        monitorHistoryListAdapter.setNewData(list);
    }

    @Override
    public void dismissRefresh() {
        binding.smartRefreshLayout.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PlanRefreshEvent event) {
        binding.smartRefreshLayout.autoRefresh();
    }

    /**
     * The dialog is built once and reused. The submit listener is replaced on every call so that
     * it captures the id of the row just tapped. It dismisses the dialog before asking the
     * presenter to clear the record.
     */
    private void showTreatmentProcessDialog(String treatmentProcessId) {
        if (cancelTreatmentProcessDialog == null) {
            cancelTreatmentProcessDialog = CancelTipsDialog.newInstance(this);
            cancelTreatmentProcessDialog.setContent("温馨提醒", "确定要清除信息吗?");
        }
        cancelTreatmentProcessDialog.setOnSubmitListener(() -> {
            cancelTreatmentProcessDialog.getDialog().dismiss();
            getP().clearTreatmentProcessInfo(treatmentProcessId);
        });
        cancelTreatmentProcessDialog.getDialog().show();
    }
}
