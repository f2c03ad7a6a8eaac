/*
 * Abstract binding for the certificate_activity_home layout, exposing a SlidingTabLayout, the
 * included toolbar binding and a ViewPager; it declares no binding variables. The static inflate
 * and bind methods resolve this layout through ViewDataBinding and return the generated concrete
 * binding.
 */
package com.nornevan.perinataldoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.view.tab.tablayout.SlidingTabLayout;

public abstract class CertificateActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout stlTop;

  @NonNull
  public final ToolbarCenterTitleBlackCommonBinding title;

  @NonNull
  public final ViewPager vpContent;

  protected CertificateActivityHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout stlTop, ToolbarCenterTitleBlackCommonBinding title,
      ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stlTop = stlTop;
    this.title = title;
    // Registers the toolbar as contained, so its pending bindings run when this binding executes.
    setContainedBinding(this.title);
    this.vpContent = vpContent;
  }

  /**
   * Overloads without a component pass DataBindingUtil's default one; the deprecated ones accept
   * it directly.
   */
  @NonNull
  public static CertificateActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CertificateActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CertificateActivityHomeBinding>inflateInternal(inflater, R.layout.certificate_activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static CertificateActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CertificateActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<CertificateActivityHomeBinding>inflateInternal(inflater, R.layout.certificate_activity_home, null, false, component);
  }

  public static CertificateActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CertificateActivityHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid for a view inflated from certificate_activity_home, since the result is cast to
    // this type.
    return (CertificateActivityHomeBinding)bind(component, view, R.layout.certificate_activity_home);
  }
}
