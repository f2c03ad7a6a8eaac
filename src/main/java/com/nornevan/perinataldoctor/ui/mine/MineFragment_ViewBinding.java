/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view by id,
 * stores the typed ones in the fragment's fields, and routes taps on nineteen views to the
 * fragment's single onViewClicked handler. The views that carry a listener are also kept in this
 * object's own fields, because unbind() needs them to detach the listeners, including on views the
 * fragment keeps no field for. The order of calls is fixed: construct once with the fragment and
 * its root view, then unbind once, since a second unbind throws.
 */
package com.nornevan.perinataldoctor.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevan.perinataldoctor.R;

/**
 * Binds MineFragment's view fields and click handler to its layout; unbind() undoes it.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null marks that the bindings are already
   * cleared.
   */
  private MineFragment target;

  /**
   * Kept only so unbind() can remove the click listener; the fragment also has its own typed field
   * for this view.
   */
  private View tvPerinatalSettingView;

  private View tvPerinatalTempView;

  private View tvMyFundView;

  private View tvPatientEvaluateView;

  private View tvCustomerServiceView;

  private View tvPersonalInfoView;

  private View tvVerificationView;

  private View tvSettingView;

  /**
   * This field and the clickable-view fields after it have no matching fragment field, so this
   * object holds the only reference needed to detach their listeners.
   */
  private View tvMyEntryView;

  private View tvMyCertificateView;

  private View tvMyStudyView;

  private View tvMyCourseView;

  private View tvMyOrderView;

  private View tvClinicSettingView;

  private View tvMsgView;

  private View tvHealthServiceView;

  private View tvMyWalletView;

  private View tvAboutUsView;

  private View tvHealthInquirySettingView;

  /**
   * Runs on the UI thread with the fragment's inflated root; target is final so the click
   * listeners can call back into it.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found, cast into the fragment field where one exists, saved
    // here, then given a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivVerifyStatus = Utils.findRequiredViewAsType(source, R.id.iv_verify_status, "field 'ivVerifyStatus'", ImageView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.tv_perinatal_setting, "field 'tvPerinatalSetting' and method 'onViewClicked'");
    // castView checks that the found view is a TextView; any other widget type under this id fails
    // the bind.
    target.tvPerinatalSetting = Utils.castView(view, R.id.tv_perinatal_setting, "field 'tvPerinatalSetting'", TextView.class);
    tvPerinatalSettingView = view;
    // Clicks are debounced before reaching onViewClicked, which receives the tapped view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_perinatal_temp, "field 'tvPerinatalTemp' and method 'onViewClicked'");
    target.tvPerinatalTemp = Utils.castView(view, R.id.tv_perinatal_temp, "field 'tvPerinatalTemp'", TextView.class);
    tvPerinatalTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_fund, "field 'tvMyFund' and method 'onViewClicked'");
    target.tvMyFund = Utils.castView(view, R.id.tv_my_fund, "field 'tvMyFund'", TextView.class);
    tvMyFundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_patient_evaluate, "field 'tvPatientEvaluate' and method 'onViewClicked'");
    target.tvPatientEvaluate = Utils.castView(view, R.id.tv_patient_evaluate, "field 'tvPatientEvaluate'", TextView.class);
    tvPatientEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService' and method 'onViewClicked'");
    target.tvCustomerService = Utils.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
    tvCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a handler are looked up and typed in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llClinic = Utils.findRequiredViewAsType(source, R.id.ll_clinic, "field 'llClinic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_personal_info, "field 'tvPersonalInfo' and method 'onViewClicked'");
    target.tvPersonalInfo = Utils.castView(view, R.id.tv_personal_info, "field 'tvPersonalInfo'", TextView.class);
    tvPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dividers are bound as plain View, so any widget type under these ids is accepted.
    target.divider1 = Utils.findRequiredView(source, R.id.divider_1, "field 'divider1'");
    target.divider2 = Utils.findRequiredView(source, R.id.divider_2, "field 'divider2'");
    target.divider3 = Utils.findRequiredView(source, R.id.divider_3, "field 'divider3'");
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'tvVerification' and method 'onViewClicked'");
    target.tvVerification = Utils.castView(view, R.id.tv_verification, "field 'tvVerification'", TextView.class);
    tvVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding: the view is required and gets a listener, but it is never stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_my_entry, "method 'onViewClicked'");
    tvMyEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_certificate, "method 'onViewClicked'");
    tvMyCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_study, "method 'onViewClicked'");
    tvMyStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_course, "method 'onViewClicked'");
    tvMyCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onViewClicked'");
    tvMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clinic_setting, "method 'onViewClicked'");
    tvClinicSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "method 'onViewClicked'");
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_service, "method 'onViewClicked'");
    tvHealthServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wallet, "method 'onViewClicked'");
    tvMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the click-only views; all nineteen clickable views feed the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_health_inquiry_setting, "method 'onViewClicked'");
    tvHealthInquirySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor: clears the fragment's fields, then detaches every click listener and
   * drops the saved views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // target is cleared before any field is touched, so a second call throws right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fifteen views stored on the fragment are nulled here; the click-only views never
    // had a fragment field.
    target.toolbar = null;
    target.ivVerifyStatus = null;
    target.tvPerinatalSetting = null;
    target.tvPerinatalTemp = null;
    target.tvMyFund = null;
    target.tvPatientEvaluate = null;
    target.tvCustomerService = null;
    target.tvTitle = null;
    target.llClinic = null;
    target.tvPersonalInfo = null;
    target.divider1 = null;
    target.divider2 = null;
    target.divider3 = null;
    target.tvVerification = null;
    target.tvSetting = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so this view
    // no longer calls onViewClicked if it outlives the binding.
    tvPerinatalSettingView.setOnClickListener(null);
    tvPerinatalSettingView = null;
    tvPerinatalTempView.setOnClickListener(null);
    tvPerinatalTempView = null;
    tvMyFundView.setOnClickListener(null);
    tvMyFundView = null;
    tvPatientEvaluateView.setOnClickListener(null);
    tvPatientEvaluateView = null;
    tvCustomerServiceView.setOnClickListener(null);
    tvCustomerServiceView = null;
    tvPersonalInfoView.setOnClickListener(null);
    tvPersonalInfoView = null;
    tvVerificationView.setOnClickListener(null);
    tvVerificationView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvMyEntryView.setOnClickListener(null);
    tvMyEntryView = null;
    tvMyCertificateView.setOnClickListener(null);
    tvMyCertificateView = null;
    tvMyStudyView.setOnClickListener(null);
    tvMyStudyView = null;
    tvMyCourseView.setOnClickListener(null);
    tvMyCourseView = null;
    tvMyOrderView.setOnClickListener(null);
    tvMyOrderView = null;
    tvClinicSettingView.setOnClickListener(null);
    tvClinicSettingView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    tvHealthServiceView.setOnClickListener(null);
    tvHealthServiceView = null;
    tvMyWalletView.setOnClickListener(null);
    tvMyWalletView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    // Each saved view is nulled right after its listener is removed, so this object ends up
    // holding no views.
    tvHealthInquirySettingView.setOnClickListener(null);
    tvHealthInquirySettingView = null;
  }
}
