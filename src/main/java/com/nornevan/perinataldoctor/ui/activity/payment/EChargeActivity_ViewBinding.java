/*
 * Fills EChargeActivity's annotated view fields from a root view and attaches click handlers to
 * the FAQ and pay views; unbind reverses both, so the activity no longer holds the views. The
 * one-argument constructor uses the activity window's decor view as the root. Every lookup is
 * required, so a missing id or a wrong type fails at bind time with the field name in the message.
 */
package com.nornevan.perinataldoctor.ui.activity.payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevan.perinataldoctor.R;

public class EChargeActivity_ViewBinding implements Unbinder {
  private EChargeActivity target;

  /**
   * Keeps the FAQ view so unbind can remove its listener; view7f09051c does the same for the pay
   * view.
   */
  private View view7f09048c;

  private View view7f09051c;

  @UiThread
  public EChargeActivity_ViewBinding(EChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EChargeActivity_ViewBinding(final EChargeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBalanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_balance_title, "field 'tvBalanceTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_faq, "field 'tvFaq' and method 'onViewClicked'");
    target.tvFaq = Utils.castView(view, R.id.tv_faq, "field 'tvFaq'", TextView.class);
    view7f09048c = view;
    // The debouncing listener drops rapid repeat clicks and then forwards to onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view7f09051c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EChargeActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvBalanceTitle = null;
    target.tvBalance = null;
    target.tvFaq = null;
    target.recyclerView = null;
    target.tvPay = null;
    target.tvRemark = null;
    target.llContainer = null;

    // The listeners are removed through the kept references, because the activity's own fields
    // have already been set to null above.
    view7f09048c.setOnClickListener(null);
    view7f09048c = null;
    view7f09051c.setOnClickListener(null);
    view7f09051c = null;
  }
}
