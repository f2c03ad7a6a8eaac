package com.nornevan.perinataldoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.perinataldoctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for one certificate category page: a pull-to-refresh list. It declares no variables;
 * the fragment drives the list and the refresh itself.
 */
public abstract class CertificateFragmentListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  protected CertificateFragmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static CertificateFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are deprecated; the others pass the default component.
   */
  @Deprecated
  @NonNull
  public static CertificateFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CertificateFragmentListBinding>inflateInternal(inflater, R.layout.certificate_fragment_list, root, attachToRoot, component);
  }

  @NonNull
  public static CertificateFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CertificateFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CertificateFragmentListBinding>inflateInternal(inflater, R.layout.certificate_fragment_list, null, false, component);
  }

  /**
   * Binds a view already inflated from certificate_fragment_list.
   */
  public static CertificateFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CertificateFragmentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CertificateFragmentListBinding)bind(component, view, R.layout.certificate_fragment_list);
  }
}
