/*
 * Declares the binding type for the treatment-process list screen. It holds the list, the refresh
 * layout, the included toolbar binding, the add text view and the presenter variable. Its static
 * inflate and bind factories return instances of a concrete subclass through ViewDataBinding.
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
import com.nornevan.perinataldoctor.ui.activity.plan.presenter.TreatmentProcessListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class PlanActivityTreatmentProcessListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ToolbarCenterTitleBlackCommonBinding title;

  @NonNull
  public final TextView tvAdd;

  @Bindable
  protected TreatmentProcessListPresenter mViewModel;

  /**
   * Subclasses pass in views already located in the layout; _localFieldCount is the number of
   * observable slots the subclass tracks.
   */
  protected PlanActivityTreatmentProcessListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      ToolbarCenterTitleBlackCommonBinding title, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.title = title;
    // Registering the toolbar as a contained binding ties it to this binding, so rebind requests
    // from the toolbar go through this one.
    setContainedBinding(this.title);
    this.tvAdd = tvAdd;
  }

  /**
   * getViewModel returns mViewModel, which stays null until a subclass stores a presenter in it.
   */
  public abstract void setViewModel(@Nullable TreatmentProcessListPresenter viewModel);

  @Nullable
  public TreatmentProcessListPresenter getViewModel() {
    return mViewModel;
  }

  /**
   * Overloads without a component use DataBindingUtil's default component; the deprecated ones let
   * a caller pass one directly.
   */
  @NonNull
  public static PlanActivityTreatmentProcessListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlanActivityTreatmentProcessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflating with a null parent and attachToRoot false gives a detached root; the cast holds
    // because this layout resource maps to a subclass of this type.
    return (PlanActivityTreatmentProcessListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.plan_activity_treatment_process_list, null, false, bindingComponent);
  }

  @NonNull
  public static PlanActivityTreatmentProcessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlanActivityTreatmentProcessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PlanActivityTreatmentProcessListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.plan_activity_treatment_process_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static PlanActivityTreatmentProcessListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanActivityTreatmentProcessListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (PlanActivityTreatmentProcessListBinding)bind(bindingComponent, view, R.layout.plan_activity_treatment_process_list);
  }
}
