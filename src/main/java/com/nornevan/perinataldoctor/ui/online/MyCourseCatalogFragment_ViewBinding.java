/*
 * ButterKnife binding for MyCourseCatalogFragment. The constructor resolves R.id.recyclerView in
 * the source view and assigns it to the fragment, and a missing or mistyped view throws at bind
 * time.
 */
package com.nornevan.perinataldoctor.ui.online;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevan.perinataldoctor.R;

/**
 * Binds MyCourseCatalogFragment's view fields to its layout; unbind() undoes it.
 */
public class MyCourseCatalogFragment_ViewBinding implements Unbinder {
  private MyCourseCatalogFragment target;

  @UiThread
  public MyCourseCatalogFragment_ViewBinding(MyCourseCatalogFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseCatalogFragment target = this.target;
    // Once unbind has nulled target, any further unbind call throws; the fragment field is cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
