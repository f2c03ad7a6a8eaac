/*
 * Connects the activity's annotated view fields to the views in its layout and releases them
 * again. The constructor looks up each id under the given root view and assigns the typed view to
 * the matching field; unbind sets every field back to null. The one-argument constructor searches
 * the whole window through its decor view, so it must run after the content view is set.
 */
package com.nornevan.perinataldoctor.ui.inquiry;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.nornevan.perinataldoctor.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HealthInquiryActivity_ViewBinding implements Unbinder {
  private HealthInquiryActivity target;

  @UiThread
  public HealthInquiryActivity_ViewBinding(HealthInquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthInquiryActivity_ViewBinding(HealthInquiryActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type, so a layout mismatch fails at bind time rather than showing up later as a
    // null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvNotAnswer = Utils.findRequiredViewAsType(source, R.id.tv_not_answer, "field 'tvNotAnswer'", TextView.class);
    target.tvTotalQuestion = Utils.findRequiredViewAsType(source, R.id.tv_total_question, "field 'tvTotalQuestion'", TextView.class);
    target.tvMonthlyQuestion = Utils.findRequiredViewAsType(source, R.id.tv_monthly_question, "field 'tvMonthlyQuestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthInquiryActivity target = this.target;
    // The first call clears target, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.viewPager = null;
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.magicIndicator = null;
    target.tvNotAnswer = null;
    target.tvTotalQuestion = null;
    target.tvMonthlyQuestion = null;
  }
}
