/*
 * Binds WalletActivity's view fields to the views with matching ids under a root view, and clears
 * them again on unbind. Each lookup uses Utils.findRequiredViewAsType, which throws if an id is
 * missing from the layout or the view has a different type, so the layout and these fields must
 * change together. The target reference also records whether the bindings are live: unbind nulls
 * it first, so a second unbind throws IllegalStateException.
 */
package com.nornevan.perinataldoctor.ui.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.nornevan.perinataldoctor.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Without an explicit root, the activity's decor view is searched, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // Each id and type here must match the @BindView declaration of the same field in
    // WalletActivity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvLastMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_last_month_income, "field 'tvLastMonthIncome'", TextView.class);
    target.tvWeekIncome = Utils.findRequiredViewAsType(source, R.id.tv_week_income, "field 'tvWeekIncome'", TextView.class);
    target.llValue = Utils.findRequiredViewAsType(source, R.id.ll_value, "field 'llValue'", LinearLayout.class);
    target.tvFetalIncome = Utils.findRequiredViewAsType(source, R.id.tv_fetal_income, "field 'tvFetalIncome'", TextView.class);
    target.tvInquiryIncome = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_income, "field 'tvInquiryIncome'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    target.llContainer1 = Utils.findRequiredViewAsType(source, R.id.ll_container_1, "field 'llContainer1'", LinearLayout.class);
    target.llContainer2 = Utils.findRequiredViewAsType(source, R.id.ll_container_2, "field 'llContainer2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a repeated unbind fails at the check
    // above.
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.tvTitle = null;
    target.toolbar = null;
    target.tvTotalAmount = null;
    target.tvLastMonthIncome = null;
    target.tvWeekIncome = null;
    target.llValue = null;
    target.tvFetalIncome = null;
    target.tvInquiryIncome = null;
    target.barChart = null;
    target.llContainer1 = null;
    target.llContainer2 = null;
  }
}
