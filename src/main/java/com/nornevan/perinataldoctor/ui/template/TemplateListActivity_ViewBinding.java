/*
 * Binds TemplateListActivity's title, toolbar and list views from its layout. The constructor
 * assigns them to the activity's fields, and unbind clears them once.
 */
package com.nornevan.perinataldoctor.ui.template;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevan.perinataldoctor.R;

public class TemplateListActivity_ViewBinding implements Unbinder {
  private TemplateListActivity target;

  @UiThread
  public TemplateListActivity_ViewBinding(TemplateListActivity target) {
    // Searches the whole window from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemplateListActivity_ViewBinding(TemplateListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateListActivity target = this.target;
    // target is nulled right after, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
