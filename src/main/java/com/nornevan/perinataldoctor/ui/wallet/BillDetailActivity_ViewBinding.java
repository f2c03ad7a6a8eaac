/*
 * Binds BillDetailActivity's @BindView fields to the views with matching ids under a root view,
 * and routes clicks on ll_type to onViewClicked. Each lookup goes through ButterKnife's Utils,
 * which throws if a required view is missing or has the wrong type. unbind nulls every bound field
 * and removes the click listener, and it can run only once for each binding.
 */
package com.nornevan.perinataldoctor.ui.wallet;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  /**
   * Holds the ll_type view so that unbind can detach its click listener.
   */
  private View view7f09024a;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the llType field and the click method; the cast that follows checks
    // that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view7f09024a = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so quick double
    // taps do not open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llContianer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContianer'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailActivity target = this.target;
    // A second unbind throws instead of failing silently; clearing target first marks the binding
    // as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.llType = null;
    target.recyclerView = null;
    target.llContianer = null;
    target.tvType = null;
    target.smartRefreshLayout = null;

    // Removing the listener drops its reference to the activity, because the anonymous listener
    // captured target.
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
  }
}
