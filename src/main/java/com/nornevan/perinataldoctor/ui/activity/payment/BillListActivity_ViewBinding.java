/*
 * Connects BillListActivity's four view fields to the views with matching ids and clears them
 * again. The one-argument constructor uses the window's decor view as the root; the two-argument
 * one looks up each id under the given view and casts it to the field's type.
 */
package com.nornevan.perinataldoctor.ui.activity.payment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevan.perinataldoctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillListActivity_ViewBinding implements Unbinder {
  private BillListActivity target;

  @UiThread
  public BillListActivity_ViewBinding(BillListActivity target) {
    // Uses the activity's whole window as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillListActivity_ViewBinding(BillListActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws here, and the quoted field description
    // goes into the exception message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillListActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
