/*
 * Connects VisitFragment's refresh layout and two lists to views found under a given root, then
 * releases them again. The constructor fills the target's fields; unbind() nulls them and clears
 * its own reference so it can run only once.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevan.perinataldoctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds VisitFragment's view fields to its layout; unbind() undoes it.
 */
public class VisitFragment_ViewBinding implements Unbinder {
  private VisitFragment target;

  @UiThread
  public VisitFragment_ViewBinding(VisitFragment target, View source) {
    // The reference is kept so that unbind() can clear the same fragment's fields.
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, so layout and field types must agree.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitFragment target = this.target;
    // A second unbind() call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvOption = null;
    target.recyclerView = null;
  }
}
