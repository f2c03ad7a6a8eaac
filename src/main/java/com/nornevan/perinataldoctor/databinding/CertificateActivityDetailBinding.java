/*
 * Abstract binding for the certificate_activity_detail layout: it exposes the certificate image,
 * the share area, the included toolbar binding and the download text, and holds a
 * MyCertificatePresenter as its viewModel variable. The static inflate and bind methods create or
 * attach the concrete binding through ViewDataBinding, and the generated subclass implements
 * setViewModel and turns clicks into presenter calls.
 */
package com.nornevan.perinataldoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.certificate.presenter.MyCertificatePresenter;

public abstract class CertificateActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final RelativeLayout rlShareContent;

  @NonNull
  public final ToolbarCenterTitleBlackCommonBinding title;

  @NonNull
  public final TextView tvDownload;

  /**
   * Read by the generated click callbacks at the moment of each click, and set through
   * setViewModel.
   */
  @Bindable
  protected MyCertificatePresenter mViewModel;

  protected CertificateActivityDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCertificate, RelativeLayout rlShareContent,
      ToolbarCenterTitleBlackCommonBinding title, TextView tvDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCertificate = ivCertificate;
    this.rlShareContent = rlShareContent;
    this.title = title;
    // Marks the toolbar binding as contained by this one, so its pending bindings run when this
    // binding executes rather than on their own.
    setContainedBinding(this.title);
    this.tvDownload = tvDownload;
  }

  public abstract void setViewModel(@Nullable MyCertificatePresenter viewModel);

  @Nullable
  public MyCertificatePresenter getViewModel() {
    return mViewModel;
  }

  /**
   * The plain overloads pass DataBindingUtil's default component; the deprecated ones take an
   * explicit component.
   */
  @NonNull
  public static CertificateActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CertificateActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CertificateActivityDetailBinding>inflateInternal(inflater, R.layout.certificate_activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static CertificateActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CertificateActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so no parent layout params are applied and
    // the caller attaches the root itself.
    return ViewDataBinding.<CertificateActivityDetailBinding>inflateInternal(inflater, R.layout.certificate_activity_detail, null, false, component);
  }

  public static CertificateActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CertificateActivityDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout; the cast assumes the view came from
    // certificate_activity_detail.
    return (CertificateActivityDetailBinding)bind(component, view, R.layout.certificate_activity_detail);
  }
}
