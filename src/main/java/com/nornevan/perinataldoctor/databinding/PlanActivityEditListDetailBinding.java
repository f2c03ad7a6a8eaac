/*
 * Abstract binding for a toolbar-over-list layout with no variables: the concrete subclass maps
 * the inflated views and passes them to this constructor, which keeps them in final public fields
 * for the screen code to use directly.
 */
package com.nornevan.perinataldoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for plan_activity_edit_list_detail, the same toolbar-and-list layout as
 * plan_activity_plan_edit_list_detail. No screen inflates it; the mapper still registers it.
 */
public abstract class PlanActivityEditListDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ToolbarCenterTitleBlackCommonBinding title;

  protected PlanActivityEditListDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      ToolbarCenterTitleBlackCommonBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.title = title;
    // Marking the toolbar binding as contained routes its rebind requests to this binding, so the
    // two rebind together.
    setContainedBinding(this.title);
  }
}
