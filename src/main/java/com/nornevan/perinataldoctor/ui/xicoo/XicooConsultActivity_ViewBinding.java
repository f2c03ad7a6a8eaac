/*
 * Butter Knife binding for XicooConsultActivity. The constructor looks up each annotated view by
 * id under the given root (the window's decor view by default) and assigns it to the activity's
 * field, failing if a view is missing or has the wrong type. unbind clears those fields and may
 * run only once.
 */
package com.nornevan.perinataldoctor.ui.xicoo;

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

public class XicooConsultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the guard against a second unbind.
   */
  private XicooConsultActivity target;

  @UiThread
  public XicooConsultActivity_ViewBinding(XicooConsultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XicooConsultActivity_ViewBinding(XicooConsultActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XicooConsultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvOption = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
