package com.nornevan.perinataldoctor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.perinataldoctor.ui.activity.plan.presenter.RregnancyResultPresenter;

/**
 * Binding for the pregnancy result form: umbilical cord option list, included toolbar and the
 * result picker field. The concrete class binds the form both ways to the presenter.
 */
public abstract class PlanActivityPregnancyResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHighRiskFactors;

  @NonNull
  public final ToolbarCenterTitleBlackCommonBinding title;

  @NonNull
  public final TextView tvPregnancyMode;

  @Bindable
  protected RregnancyResultPresenter mViewModel;

  /**
   * The toolbar is a contained binding so it rebinds and invalidates together with this one.
   */
  protected PlanActivityPregnancyResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvHighRiskFactors,
      ToolbarCenterTitleBlackCommonBinding title, TextView tvPregnancyMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHighRiskFactors = rvHighRiskFactors;
    this.title = title;
    setContainedBinding(this.title);
    this.tvPregnancyMode = tvPregnancyMode;
  }

  public abstract void setViewModel(@Nullable RregnancyResultPresenter viewModel);
}
