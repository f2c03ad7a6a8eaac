/*
 * Lists the fetal heart monitoring records of one plan and refreshes them by pull-to-refresh. The
 * presenter, which is also the binding view model, fetches the data. loadData fills the list and
 * dismissRefresh stops the spinner. Tapping a row opens the edit screen for that record, a
 * child-view tap asks before clearing the record, and a PlanRefreshEvent on the main thread
 * triggers a new refresh.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.databinding.PlanActivityMonitorHistoryListBinding;
import com.nornevan.perinataldoctor.eventbus.PlanRefreshEvent;
import com.nornevan.perinataldoctor.model.PlanDetailBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseDBActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.adapter.MonitorHistoryListAdapter;
import com.nornevan.perinataldoctor.ui.activity.plan.presenter.MonitorHistoryListPresenter;
import com.nornevan.perinataldoctor.ui.view.dialog.CancelTipsDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 胎心监护过程
 */
public class MonitorHistoryListActivity extends BaseDBActivity<MonitorHistoryListPresenter, PlanActivityMonitorHistoryListBinding> {

    private MonitorHistoryListAdapter monitorHistoryListAdapter;
    private CancelTipsDialog cancelMonitorDialog;

    public static void start(Context context, String planId) {
        context.startActivity(
                new Intent(context, MonitorHistoryListActivity.class).putExtra("id", planId));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The plan id must be set before autoRefresh below, because that call fires the refresh
        // listener, which fetches data for this id.
        getP().id = getIntent().getStringExtra("id");
        setToolBar(binding.title.toolbar, "胎心监护过程");
        binding.setViewModel(getP());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        monitorHistoryListAdapter = new MonitorHistoryListAdapter();
        binding.recyclerView.setAdapter(monitorHistoryListAdapter);
        binding.smartRefreshLayout.setOnRefreshListener(
                refreshLayout -> getP().getData());
        // Load-more is off, so each refresh replaces the whole list.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.autoRefresh();

        monitorHistoryListAdapter.setOnItemClickListener((adapter, view, position) -> EditMonitorHistoryActivity.start(context, getP().id,monitorHistoryListAdapter.getItem(position)));
        // Any child view the adapter registers for clicks leads to the clear prompt for that row's
        // monitoring record id.
        monitorHistoryListAdapter.setOnItemChildClickListener((adapter, view, position) -> showCancelMonitorDialog(monitorHistoryListAdapter.getItem(position).getCaseMonitoringRecordId()));
    }

    @Override
    public MonitorHistoryListPresenter newP() {
        return new MonitorHistoryListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.plan_activity_monitor_history_list;
    }

    /**
     * The key is set before the new data so that rows bound during setNewData already see it.
     */
    public void loadData(String key, List<PlanDetailBean.CaseMonitoringRecordListDTO> list) {
        monitorHistoryListAdapter.setKey(key);
        monitorHistoryListAdapter.setNewData(list);
    }

    /**
     * Returning true is needed for the refresh handler below to receive PlanRefreshEvent.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void dismissRefresh() {
        binding.smartRefreshLayout.finishRefresh();
    }

    /**
     * Uses autoRefresh rather than a direct fetch, so the spinner shows and the usual refresh
     * listener does the loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PlanRefreshEvent refreshEvent) {
        binding.smartRefreshLayout.autoRefresh();
    }

    /**
     * The dialog is created once, but its submit listener is replaced on each call so it always
     * clears the record that was just tapped. It dismisses itself before asking the presenter to
     * clear.
     */
    private void showCancelMonitorDialog(String caseMonitoringRecordId) {
        if (cancelMonitorDialog == null) {
            cancelMonitorDialog = CancelTipsDialog.newInstance(this);
            cancelMonitorDialog.setContent("温馨提醒", "确定要清除信息吗?");
        }
        cancelMonitorDialog.setOnSubmitListener(() -> {
            cancelMonitorDialog.getDialog().dismiss();
            getP().clearMonitorInfo(caseMonitoringRecordId);
        });
        cancelMonitorDialog.getDialog().show();
    }

}
