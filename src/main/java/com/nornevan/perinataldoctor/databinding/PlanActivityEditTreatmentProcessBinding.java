/*
 * Holds the included toolbar binding and the bindable presenter slot for the treatment process
 * form; a subclass supplies the mapped toolbar through the constructor and implements
 * setViewModel.
 */
package com.nornevan.perinataldoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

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

  protected PlanActivityEditTreatmentProcessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarCenterTitleBlackCommonBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    setContainedBinding(this.title);
  }

  public abstract void setViewModel(@Nullable EditTreatmentProcessPresenter viewModel);
}
