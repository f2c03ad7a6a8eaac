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
import com.nornevan.perinataldoctor.ui.activity.plan.presenter.GravidaBaseInfoPresenter;

/**
 * Binding for the gravida base-info form: high-risk factor list, included toolbar and the
 * pregnancy mode picker field. The concrete class binds the form both ways to the presenter.
 */
public abstract class PlanActivityGravidaBaseInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHighRiskFactors;

  @NonNull
  public final ToolbarCenterTitleBlackCommonBinding title;

  @NonNull
  public final TextView tvPregnancyMode;

  @Bindable
  protected GravidaBaseInfoPresenter mViewModel;

  /**
   * The toolbar is a contained binding so it rebinds and invalidates together with this one.
   */
  protected PlanActivityGravidaBaseInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvHighRiskFactors,
      ToolbarCenterTitleBlackCommonBinding title, TextView tvPregnancyMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHighRiskFactors = rvHighRiskFactors;
    this.title = title;
    setContainedBinding(this.title);
    this.tvPregnancyMode = tvPregnancyMode;
  }

  public abstract void setViewModel(@Nullable GravidaBaseInfoPresenter viewModel);

  @Nullable
  public GravidaBaseInfoPresenter getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlanActivityGravidaBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are deprecated; the others pass the default component.
   */
  @Deprecated
  @NonNull
  public static PlanActivityGravidaBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlanActivityGravidaBaseInfoBinding>inflateInternal(inflater, R.layout.plan_activity_gravida_base_info, root, attachToRoot, component);
  }

  @NonNull
  public static PlanActivityGravidaBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlanActivityGravidaBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlanActivityGravidaBaseInfoBinding>inflateInternal(inflater, R.layout.plan_activity_gravida_base_info, null, false, component);
  }

  /**
   * Binds a view already inflated from plan_activity_gravida_base_info.
   */
  public static PlanActivityGravidaBaseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanActivityGravidaBaseInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PlanActivityGravidaBaseInfoBinding)bind(component, view, R.layout.plan_activity_gravida_base_info);
  }
}
