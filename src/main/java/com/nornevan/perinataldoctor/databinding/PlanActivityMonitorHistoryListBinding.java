/*
 * Declares the views and the presenter slot for the monitoring record list screen: the concrete
 * subclass maps the inflated layout into this constructor and implements setViewModel. The toolbar
 * is held as the included layout's binding rather than as a view, so it is registered as contained
 * to take part in this binding's rebinds.
 */
package com.nornevan.perinataldoctor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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

  /**
   * The subclass binds only this view of its own, giving it a click listener that calls the
   * presenter's addHistory.
   */
  @NonNull
  public final TextView tvAdd;

  @Bindable
  protected MonitorHistoryListPresenter mViewModel;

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
}
