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

  @Nullable
  public RregnancyResultPresenter getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlanActivityPregnancyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are deprecated; the others pass the default component.
   */
  @Deprecated
  @NonNull
  public static PlanActivityPregnancyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlanActivityPregnancyResultBinding>inflateInternal(inflater, R.layout.plan_activity_pregnancy_result, root, attachToRoot, component);
  }

  @NonNull
  public static PlanActivityPregnancyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlanActivityPregnancyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlanActivityPregnancyResultBinding>inflateInternal(inflater, R.layout.plan_activity_pregnancy_result, null, false, component);
  }

  /**
   * Binds a view already inflated from plan_activity_pregnancy_result.
   */
  public static PlanActivityPregnancyResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanActivityPregnancyResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PlanActivityPregnancyResultBinding)bind(component, view, R.layout.plan_activity_pregnancy_result);
  }
}
