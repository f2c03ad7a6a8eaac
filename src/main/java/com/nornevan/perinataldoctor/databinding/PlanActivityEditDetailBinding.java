package com.nornevan.perinataldoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.plan.presenter.PlanEditDetailPresenter;

/**
 * Binding for the editable plan overview. The concrete class shows the presenter's section texts
 * and visibilities and sends the section clicks back to it.
 */
public abstract class PlanActivityEditDetailBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarCenterTitleBlackCommonBinding title;

  @Bindable
  protected PlanEditDetailPresenter mViewModel;

  /**
   * The toolbar is a contained binding so it rebinds and invalidates together with this one.
   */
  protected PlanActivityEditDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarCenterTitleBlackCommonBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    setContainedBinding(this.title);
  }

  public abstract void setViewModel(@Nullable PlanEditDetailPresenter viewModel);

  @Nullable
  public PlanEditDetailPresenter getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlanActivityEditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are deprecated; the others pass the default component.
   */
  @Deprecated
  @NonNull
  public static PlanActivityEditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlanActivityEditDetailBinding>inflateInternal(inflater, R.layout.plan_activity_edit_detail, root, attachToRoot, component);
  }

  @NonNull
  public static PlanActivityEditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlanActivityEditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlanActivityEditDetailBinding>inflateInternal(inflater, R.layout.plan_activity_edit_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from plan_activity_edit_detail.
   */
  public static PlanActivityEditDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanActivityEditDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PlanActivityEditDetailBinding)bind(component, view, R.layout.plan_activity_edit_detail);
  }
}
