/*
 * Looks up HealthInquiryListFragment's RecyclerView and SmartRefreshLayout by id in the given root
 * view and stores them in the fragment's fields; unbind() sets both back to null and works only
 * once.
 */
package com.nornevan.perinataldoctor.ui.inquiry;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevan.perinataldoctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds HealthInquiryListFragment's view fields to its layout; unbind() undoes it.
 */
public class HealthInquiryListFragment_ViewBinding implements Unbinder {
  private HealthInquiryListFragment target;

  @UiThread
  public HealthInquiryListFragment_ViewBinding(HealthInquiryListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthInquiryListFragment target = this.target;
    // Once target is null the bindings are gone, so a repeated unbind() throws before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
