package com.nornevan.perinataldoctor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the shared toolbar with a centred black title and an optional right-hand button. It
 * declares no variables; the screens that include it set the title and the button themselves.
 */
public abstract class ToolbarCenterTitleBlackCommonBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  protected ToolbarCenterTitleBlackCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }
}
