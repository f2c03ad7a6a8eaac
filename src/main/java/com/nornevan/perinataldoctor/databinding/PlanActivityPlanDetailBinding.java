/*
 * Holds the plan detail screen's list, its pull-to-refresh wrapper and the included toolbar's own
 * binding. The concrete binding finds these views, then passes them to the constructor, which
 * registers the toolbar binding as contained in this one. That binding's executeBindings later
 * rebinds the toolbar.
 */
package com.nornevan.perinataldoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the read-only plan detail screen: the included toolbar and a pull-to-refresh list.
 * It declares no variables.
 */
public abstract class PlanActivityPlanDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ToolbarCenterTitleBlackCommonBinding title;

  /**
   * PlanActivityPlanDetailBindingImpl passes the views already cast from its mapped bindings
   * array, with a local field count of 1 for the watched toolbar binding.
   */
  protected PlanActivityPlanDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      ToolbarCenterTitleBlackCommonBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.title = title;
    setContainedBinding(this.title);
  }
}
