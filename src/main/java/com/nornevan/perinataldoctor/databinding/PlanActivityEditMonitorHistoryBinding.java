package com.nornevan.perinataldoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lwkandroid.widget.ngv.NineGridView;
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
}
