/*
 * Fills the four view fields of LiveVideoListActivity by id and clears them again. The
 * one-argument constructor searches the activity's window decor view. Each lookup fails if the id
 * is missing or names a view of another type. unbind() nulls the fields and may run only once,
 * because a second call throws IllegalStateException.
 */
package com.nornevan.perinataldoctor.ui.activity.liveVideo;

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

public class LiveVideoListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private LiveVideoListActivity target;

  @UiThread
  public LiveVideoListActivity_ViewBinding(LiveVideoListActivity target) {
    // Searching from the decor view covers every view in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveVideoListActivity_ViewBinding(LiveVideoListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
