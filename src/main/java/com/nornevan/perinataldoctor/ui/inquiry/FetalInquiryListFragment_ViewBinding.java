/*
 * Binds FetalInquiryListFragment's RecyclerView and its SmartRefreshLayout pull-to-refresh
 * container from the given root view into the fragment's fields, and unbind() nulls both so the
 * fragment holds neither view afterwards.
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
 * Binds FetalInquiryListFragment's view fields to its layout; unbind() undoes it.
 */
public class FetalInquiryListFragment_ViewBinding implements Unbinder {
  private FetalInquiryListFragment target;

  @UiThread
  public FetalInquiryListFragment_ViewBinding(FetalInquiryListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Both lookups are required; a missing id or a wrong view type fails here, and the quoted
    // field name appears in the error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FetalInquiryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
