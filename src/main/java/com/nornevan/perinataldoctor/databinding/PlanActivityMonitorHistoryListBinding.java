package com.nornevan.perinataldoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.plan.presenter.MonitorHistoryListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the monitoring record list: pull-to-refresh list, included toolbar and the add
 * button, whose click goes to the bound MonitorHistoryListPresenter.
 */
public abstract class PlanActivityMonitorHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ToolbarCenterTitleBlackCommonBinding title;

  @NonNull
  public final TextView tvAdd;

  @Bindable
  protected MonitorHistoryListPresenter mViewModel;

  /**
   * The toolbar is a contained binding so it rebinds and invalidates together with this one.
   */
  protected PlanActivityMonitorHistoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      ToolbarCenterTitleBlackCommonBinding title, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.title = title;
    setContainedBinding(this.title);
    this.tvAdd = tvAdd;
  }

  public abstract void setViewModel(@Nullable MonitorHistoryListPresenter viewModel);

  @Nullable
  public MonitorHistoryListPresenter getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlanActivityMonitorHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are deprecated; the others pass the default component.
   */
  @Deprecated
  @NonNull
  public static PlanActivityMonitorHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlanActivityMonitorHistoryListBinding>inflateInternal(inflater, R.layout.plan_activity_monitor_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static PlanActivityMonitorHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlanActivityMonitorHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlanActivityMonitorHistoryListBinding>inflateInternal(inflater, R.layout.plan_activity_monitor_history_list, null, false, component);
  }

  /**
   * Binds a view already inflated from plan_activity_monitor_history_list.
   */
  public static PlanActivityMonitorHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanActivityMonitorHistoryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PlanActivityMonitorHistoryListBinding)bind(component, view, R.layout.plan_activity_monitor_history_list);
  }
}
