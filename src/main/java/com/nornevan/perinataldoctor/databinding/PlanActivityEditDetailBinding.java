package com.nornevan.perinataldoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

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
}
