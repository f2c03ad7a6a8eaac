package com.nornevan.perinataldoctor.ui.xicoo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevan.perinataldoctor.R;

/**
 * Binds XicooConsultListFragment's view fields to its layout; unbind() undoes it.
 */
public class XicooConsultListFragment_ViewBinding implements Unbinder {
  private XicooConsultListFragment target;

  @UiThread
  public XicooConsultListFragment_ViewBinding(XicooConsultListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XicooConsultListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
