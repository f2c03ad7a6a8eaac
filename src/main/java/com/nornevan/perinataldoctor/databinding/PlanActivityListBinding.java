/*
 * Base type for the plan list screen's binding. It exposes the list, the refresh layout, the
 * included toolbar binding and the add button as final fields, and stores the presenter as the
 * bindable variable. The static inflate and bind methods build or attach the concrete binding for
 * layout plan_activity_list through the data binding library, and the generated subclass supplies
 * setViewModel.
 */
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
import com.nornevan.perinataldoctor.ui.activity.plan.presenter.PlanListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class PlanActivityListBinding extends ViewDataBinding {

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ToolbarCenterTitleBlackCommonBinding title;

  @NonNull public final TextView tvAdd;

  /**
   * Set by the subclass's setViewModel; getViewModel returns it and is null until then.
   */
  @Bindable
  protected PlanListPresenter mViewModel;

  protected PlanActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      ToolbarCenterTitleBlackCommonBinding title, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.title = title;
    // Registers the toolbar binding as a child, so that changes to it reach this binding.
    setContainedBinding(this.title);
    this.tvAdd = tvAdd;
  }

  public abstract void setViewModel(@Nullable PlanListPresenter viewModel);

  @Nullable
  public PlanListPresenter getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlanActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component; the four-argument form it calls is the
    // deprecated path taking an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot controls whether the new tree is
    // added to root.
    return ViewDataBinding.<PlanActivityListBinding>inflateInternal(inflater, R.layout.plan_activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static PlanActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<PlanActivityListBinding>inflateInternal(inflater, R.layout.plan_activity_list, null, false, component);
  }

  public static PlanActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against plan_activity_list and casts the result to this type.
    return (PlanActivityListBinding)bind(component, view, R.layout.plan_activity_list);
  }
}
