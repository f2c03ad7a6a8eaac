/*
 * Assigns each of the ten view fields of FetalInquiryActivity by looking up its id in a root view,
 * and sets them back to null on unbind. The one-argument constructor searches the window's decor
 * view, and the two-argument form searches any root it is given. unbind works once only: it drops
 * the target reference first, so a second call throws IllegalStateException.
 */
package com.nornevan.perinataldoctor.ui.inquiry;

import android.view.View;
import android.widget.RelativeLayout;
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

/**
 * Provides unbinding for {@link FetalInquiryActivity} views.
 */
public class FetalInquiryActivity_ViewBinding implements Unbinder {
  private FetalInquiryActivity target;

  @UiThread
  public FetalInquiryActivity_ViewBinding(FetalInquiryActivity target) {
    // Searches the whole window, so the activity's content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FetalInquiryActivity_ViewBinding(FetalInquiryActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has a different type.
    // Every one of these ten ids must therefore exist in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvNotAnswer = Utils.findRequiredViewAsType(source, R.id.tv_not_answer, "field 'tvNotAnswer'", TextView.class);
    target.tvTotalQuestion = Utils.findRequiredViewAsType(source, R.id.tv_total_question, "field 'tvTotalQuestion'", TextView.class);
    target.tvMonthlyQuestion = Utils.findRequiredViewAsType(source, R.id.tv_monthly_question, "field 'tvMonthlyQuestion'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FetalInquiryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Nulling each field stops the activity from keeping references to its views after teardown.
    target.tvTitle = null;
    target.toolbar = null;
    target.viewPager = null;
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.magicIndicator = null;
    target.tvNotAnswer = null;
    target.tvTotalQuestion = null;
    target.tvMonthlyQuestion = null;
    target.rlBg = null;
  }
}
