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
import com.nornevan.perinataldoctor.ui.activity.plan.presenter.EditTreatmentProcessPresenter;

/**
 * Binding for the treatment process form; its two text fields are bound both ways to the
 * EditTreatmentProcessPresenter.
 */
public abstract class PlanActivityEditTreatmentProcessBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarCenterTitleBlackCommonBinding title;

  @Bindable
  protected EditTreatmentProcessPresenter mViewModel;

  /**
   * The toolbar is a contained binding so it rebinds and invalidates together with this one.
   */
  protected PlanActivityEditTreatmentProcessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarCenterTitleBlackCommonBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    setContainedBinding(this.title);
  }

  public abstract void setViewModel(@Nullable EditTreatmentProcessPresenter viewModel);

  @Nullable
  public EditTreatmentProcessPresenter getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlanActivityEditTreatmentProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are deprecated; the others pass the default component.
   */
  @Deprecated
  @NonNull
  public static PlanActivityEditTreatmentProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlanActivityEditTreatmentProcessBinding>inflateInternal(inflater, R.layout.plan_activity_edit_treatment_process, root, attachToRoot, component);
  }

  @NonNull
  public static PlanActivityEditTreatmentProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlanActivityEditTreatmentProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlanActivityEditTreatmentProcessBinding>inflateInternal(inflater, R.layout.plan_activity_edit_treatment_process, null, false, component);
  }

  /**
   * Binds a view already inflated from plan_activity_edit_treatment_process.
   */
  public static PlanActivityEditTreatmentProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanActivityEditTreatmentProcessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PlanActivityEditTreatmentProcessBinding)bind(component, view, R.layout.plan_activity_edit_treatment_process);
  }
}
