package com.nornevan.perinataldoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lwkandroid.widget.ngv.NineGridView;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.plan.presenter.EditMonitorHistoryPresenter;

/**
 * Binding for the monitoring record form. Its text fields are bound both ways to the
 * EditMonitorHistoryPresenter; the image grid is filled by the activity.
 */
public abstract class PlanActivityEditMonitorHistoryBinding extends ViewDataBinding {
  @NonNull
  public final NineGridView ninegridview;

  @NonNull
  public final ToolbarCenterTitleBlackCommonBinding title;

  @Bindable
  protected EditMonitorHistoryPresenter mViewModel;

  /**
   * The toolbar is a contained binding so it rebinds and invalidates together with this one.
   */
  protected PlanActivityEditMonitorHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NineGridView ninegridview, ToolbarCenterTitleBlackCommonBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ninegridview = ninegridview;
    this.title = title;
    setContainedBinding(this.title);
  }

  public abstract void setViewModel(@Nullable EditMonitorHistoryPresenter viewModel);

  @Nullable
  public EditMonitorHistoryPresenter getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlanActivityEditMonitorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are deprecated; the others pass the default component.
   */
  @Deprecated
  @NonNull
  public static PlanActivityEditMonitorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlanActivityEditMonitorHistoryBinding>inflateInternal(inflater, R.layout.plan_activity_edit_monitor_history, root, attachToRoot, component);
  }

  @NonNull
  public static PlanActivityEditMonitorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlanActivityEditMonitorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlanActivityEditMonitorHistoryBinding>inflateInternal(inflater, R.layout.plan_activity_edit_monitor_history, null, false, component);
  }

  /**
   * Binds a view already inflated from plan_activity_edit_monitor_history.
   */
  public static PlanActivityEditMonitorHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanActivityEditMonitorHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PlanActivityEditMonitorHistoryBinding)bind(component, view, R.layout.plan_activity_edit_monitor_history);
  }
}
