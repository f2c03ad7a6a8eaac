/*
 * Shows the details of one plan as a list with several item types. The plan id comes from the "id"
 * extra, and pull-to-refresh asks the presenter for data. loadList fills the list and
 * dismissRefresh stops the spinner. A toolbar "edit" button opens the list-editing screen, and a
 * PlanRefreshEvent reloads the data.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.databinding.PlanActivityPlanDetailBinding;
import com.nornevan.perinataldoctor.eventbus.PlanRefreshEvent;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseDBActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.adapter.PlanDetailAdapter;
import com.nornevan.perinataldoctor.ui.activity.plan.presenter.PlanDetailPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 案例详情
 */

public class PlanDetailActivity extends BaseDBActivity<PlanDetailPresenter, PlanActivityPlanDetailBinding> {

    private PlanDetailAdapter planDetailAdapter;

    public static void start(Context context, String planId) {
        context.startActivity(
                new Intent(context, PlanDetailActivity.class).putExtra("id", planId));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The id must be in place before autoRefresh, since that call runs the listener that
        // fetches by this id.
        getP().id = getIntent().getStringExtra("id");
        // The adapter starts with no items; loadList supplies them later.
        planDetailAdapter = new PlanDetailAdapter(null);
        binding.recyclerView.setAdapter(planDetailAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setToolBar(binding.title.toolbar, "案例详情");
        binding.smartRefreshLayout.setOnRefreshListener(
                refreshLayout -> getP().getData());
        binding.smartRefreshLayout.autoRefresh();
        binding.smartRefreshLayout.setEnableLoadMore(false);
        // The right toolbar button is made visible, enabled and labelled for editing, and it opens
        // the edit-list screen for the same id.
        binding.title.tvRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setOnClickListener(v -> PlanEditListDetailActivity.start(context, getP().id));
        binding.title.tvRight.setEnabled(true);
        binding.title.tvRight.setText("编辑");
    }

    @Override
    public PlanDetailPresenter newP() {
        return new PlanDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.plan_activity_plan_detail;
    }

    /**
     * The key is set before the items so that rows bound during setNewData can use it.
     */
    public void loadList(String key, ArrayList<MultiItemEntity> list) {
        planDetailAdapter.setKey(key);
        planDetailAdapter.setNewData(list);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void dismissRefresh() {
        binding.smartRefreshLayout.finishRefresh();
    }

    /**
     * Unlike the monitoring list, this handler calls the presenter directly, so no refresh spinner
     * appears while it reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PlanRefreshEvent refreshEvent) {
        getP().getData();
    }

}
