/*
 * ButterKnife binding for MyCourseIntroduceFragment. The constructor resolves R.id.webView under
 * the source view as a WebView and assigns it to the fragment's webView field, and a missing or
 * mistyped view throws.
 */
package com.nornevan.perinataldoctor.ui.online;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevan.perinataldoctor.R;

/**
 * Binds MyCourseIntroduceFragment's view fields to its layout; unbind() undoes it.
 */
public class MyCourseIntroduceFragment_ViewBinding implements Unbinder {
  private MyCourseIntroduceFragment target;

  @UiThread
  public MyCourseIntroduceFragment_ViewBinding(MyCourseIntroduceFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseIntroduceFragment target = this.target;
    // Repeated unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
