/*
 * Finds the layout's RecyclerView by id in the given root view and puts it in
 * InquiryQuestionFragment's recyclerView field; unbind() clears that field again.
 */
package com.nornevan.perinataldoctor.ui.console;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevan.perinataldoctor.R;

/**
 * Binds InquiryQuestionFragment's view fields to its layout; unbind() undoes it.
 */
public class InquiryQuestionFragment_ViewBinding implements Unbinder {
  private InquiryQuestionFragment target;

  @UiThread
  public InquiryQuestionFragment_ViewBinding(InquiryQuestionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryQuestionFragment target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
