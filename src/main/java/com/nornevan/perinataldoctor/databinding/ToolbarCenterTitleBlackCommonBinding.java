package com.nornevan.perinataldoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornevan.perinataldoctor.R;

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

  @NonNull
  public static ToolbarCenterTitleBlackCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are deprecated; the others pass the default component.
   */
  @Deprecated
  @NonNull
  public static ToolbarCenterTitleBlackCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarCenterTitleBlackCommonBinding>inflateInternal(inflater, R.layout.toolbar_center_title_black_common, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarCenterTitleBlackCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarCenterTitleBlackCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarCenterTitleBlackCommonBinding>inflateInternal(inflater, R.layout.toolbar_center_title_black_common, null, false, component);
  }

  /**
   * Binds a view already inflated from toolbar_center_title_black_common, for example through an
   * include.
   */
  public static ToolbarCenterTitleBlackCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarCenterTitleBlackCommonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ToolbarCenterTitleBlackCommonBinding)bind(component, view, R.layout.toolbar_center_title_black_common);
  }
}
