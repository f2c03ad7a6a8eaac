/*
 * Lists the doctor's cases and offers a multi-select delete mode plus an empty view that leads to
 * creating a case. The adapter's isEdit flag and checkedIDs set hold the selection state. The
 * click handlers, the back key and the delete callback all read and change that state.
 * checkDeleteState then brings the title's right button and the add button in line with it. The
 * presenter loads through getPlanList, on refresh or on a PlanRefreshEvent, and reports back
 * through loadData, finishRefresh and loadDeleteSucceed.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.databinding.PlanActivityListBinding;
import com.nornevan.perinataldoctor.eventbus.PlanRefreshEvent;
import com.nornevan.perinataldoctor.model.PlanListBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseDBActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.adapter.PlanListAdapter;
import com.nornevan.perinataldoctor.ui.activity.plan.presenter.PlanListPresenter;
import com.nornevan.perinataldoctor.ui.view.EmptyView;
import com.nornevan.perinataldoctor.ui.view.dialog.PlanTitleEditDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanListActivity extends BaseDBActivity<PlanListPresenter, PlanActivityListBinding> {

    private PlanListAdapter planListAdapter;
    private PlanTitleEditDialog planTitleEditDialog;
    private EmptyView emptyView;

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar(binding.title.toolbar, "案例");
        // The presenter is bound as the layout's view model.
        binding.setViewModel(getP());

        planListAdapter = new PlanListAdapter();
        binding.recyclerView.setAdapter(planListAdapter);
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The empty view stays hidden until loadData or a delete leaves no items. Its button opens
        // the create dialog.
        emptyView = new EmptyView(this);
        emptyView.setVisibility(View.GONE);
        emptyView.setBtnText("去添加案例").setTips("您还没有案例~").setImageViewRes(R.mipmap.icon_default_plan_empty).setOnClickListener(v -> showCreateDialog());
        planListAdapter.setEmptyView(emptyView);


        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> getP().getPlanList());
        // A child click opens the edit screen for that case whether or not edit mode is on.
        planListAdapter.setOnItemChildClickListener((adapter, view, position) -> PlanEditListDetailActivity.start(PlanListActivity.this, planListAdapter.getItem(position).getDoctorCaseId()));
        planListAdapter.setOnItemClickListener((adapter, view, position) -> {
            PlanListBean data = planListAdapter.getItem(position);
            // The selection holds the bean objects themselves, so membership depends on how
            // PlanListBean defines equality.
            boolean checked = planListAdapter.checkedIDs.contains(data);
            if (planListAdapter.isEdit) {
                if (!checked) {
                    planListAdapter.checkedIDs.add(data);
                } else {
                    planListAdapter.checkedIDs.remove(data);
                }
                // In edit mode, a tap flips the row's check mark in place rather than rebinding
                // the list. Rows without iv_checked are only added to or removed from the
                // selection.
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_checked);
                if (imageView != null) {
                    imageView.setSelected(!checked);
                }
                checkDeleteState();
            } else {
                PlanDetailActivity.start(context,data.getDoctorCaseId());
            }
        });
        binding.smartRefreshLayout.autoRefresh();

        // The right button has three outcomes. Outside edit mode it enters edit mode. In edit mode
        // with nothing selected it leaves edit mode. With a selection it asks the presenter to
        // delete the checked cases, and the result comes back through loadDeleteSucceed.
        binding.title.tvRight.setOnClickListener(v -> {
            if (planListAdapter.isEdit) {
                if (Kits.Empty.check(planListAdapter.checkedIDs)) {
                    planListAdapter.isEdit = false;
                    planListAdapter.notifyDataSetChanged();
                    checkDeleteState();
                } else {
                    getP().deletePlan(planListAdapter.checkedIDs);
                }
            } else {
                planListAdapter.isEdit = true;
                checkDeleteState();
                planListAdapter.notifyDataSetChanged();
            }
        });

        checkDeleteState();
    }

    /**
     * In edit mode the right button shows the "完成" label on a red background and the add button is
     * hidden. Otherwise the button shows the delete icon on white.
     */
    private void checkDeleteState() {
        if (planListAdapter.isEdit) {
            binding.title.tvRight.setText("完成");
            // With nothing selected in edit mode, the button stays enabled so it can leave edit mode.
            binding.title.tvRight.setEnabled(true);
            binding.title.tvRight.setBackgroundResource(R.drawable.btn_red_round);
            binding.title.tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            binding.tvAdd.setVisibility(View.GONE);
        } else {
            binding.title.tvRight.setText("");
            binding.title.tvRight.setEnabled(true);
            binding.title.tvRight.setBackgroundResource(R.color.white);

            binding.title.tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.case_list_delete_icon, 0);
            // When the adapter has no data, the add button keeps whatever visibility it already
            // had.
            if (!Kits.Empty.check(planListAdapter.getData())) binding.tvAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back leaves edit mode and drops the selection instead of closing the
        // screen.
        if (planListAdapter.isEdit) {
            planListAdapter.isEdit = false;
            planListAdapter.notifyDataSetChanged();
            planListAdapter.checkedIDs.clear();
            checkDeleteState();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The deleted cases are removed from the adapter's own list rather than reloaded. This must
     * happen before checkedIDs is cleared, since that set names the items to remove. isEdit is
     * reset first so checkDeleteState switches the buttons back to normal mode.
     */
    public void loadDeleteSucceed() {
        planListAdapter.isEdit = false;
        planListAdapter.getData().removeAll(planListAdapter.checkedIDs);
        planListAdapter.checkedIDs.clear();
        checkDeleteState();
        // If nothing is left, the empty view appears and the right button is hidden, because there
        // is nothing to edit.
        if (Kits.Empty.check(planListAdapter.getData())) {
            emptyView.setVisibility(View.VISIBLE);
            binding.title.tvRight.setVisibility(View.GONE);
        }
        planListAdapter.notifyDataSetChanged();
    }

    /**
     * This dialog opens with no prefilled text. Its submit listener is attached only when the
     * dialog is first created.
     */
    public void showCreateDialog() {
        if (planTitleEditDialog == null) {
            planTitleEditDialog = PlanTitleEditDialog.newInstance(this);
            planTitleEditDialog.setOnSubmitListener((String text) -> {
                getP().createPlanRequest(text);
                planTitleEditDialog.getDialog().dismiss();
            });
        }
        planTitleEditDialog.getDialog().show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.plan_activity_list;
    }

    @Override
    public PlanListPresenter newP() {
        return new PlanListPresenter();
    }

    public void loadData(List<PlanListBean> items) {
        // A null or empty result counts as no cases. The add and right buttons are hidden, and
        // only the empty view is shown.
        if (Kits.Empty.check(items)) {
            emptyView.setVisibility(View.VISIBLE);
            binding.tvAdd.setVisibility(View.GONE);
            binding.title.tvRight.setVisibility(View.GONE);

        } else {
            emptyView.setVisibility(View.GONE);
            binding.tvAdd.setVisibility(View.VISIBLE);
            binding.title.tvRight.setVisibility(View.VISIBLE);
        }
        planListAdapter.setNewData(items);
    }

    public void finishRefresh() {
        binding.smartRefreshLayout.finishRefresh();
    }

    /**
     * This reloads the list whenever another screen posts a PlanRefreshEvent. It runs on the main
     * thread and is registered because useEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PlanRefreshEvent event) {
        getP().getPlanList();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
