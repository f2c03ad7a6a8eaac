package com.nornevan.perinataldoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.perinataldoctor.R;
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

  /**
   * The toolbar is a contained binding so it rebinds and invalidates together with this one.
   */
  protected PlanActivityEditListDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      ToolbarCenterTitleBlackCommonBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.title = title;
    setContainedBinding(this.title);
  }

  @NonNull
  public static PlanActivityEditListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are deprecated; the others pass the default component.
   */
  @Deprecated
  @NonNull
  public static PlanActivityEditListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlanActivityEditListDetailBinding>inflateInternal(inflater, R.layout.plan_activity_edit_list_detail, root, attachToRoot, component);
  }

  @NonNull
  public static PlanActivityEditListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlanActivityEditListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlanActivityEditListDetailBinding>inflateInternal(inflater, R.layout.plan_activity_edit_list_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from plan_activity_edit_list_detail.
   */
  public static PlanActivityEditListDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanActivityEditListDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PlanActivityEditListDetailBinding)bind(component, view, R.layout.plan_activity_edit_list_detail);
  }
}
