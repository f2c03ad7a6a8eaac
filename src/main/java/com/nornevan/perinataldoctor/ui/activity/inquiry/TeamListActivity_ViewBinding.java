/*
 * Connects TeamListActivity's three bound view fields to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument one looks
 * each id up in the given view and checks its type, so a missing or mismatched view fails at bind
 * time with the field's name.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevan.perinataldoctor.R;

public class TeamListActivity_ViewBinding implements Unbinder {
    private TeamListActivity target;

    @UiThread
    public TeamListActivity_ViewBinding(TeamListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamListActivity_ViewBinding(TeamListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamListActivity target = this.target;
        // A second unbind throws, since target is set to null on the first call; afterwards the
        // activity's view fields are null and must not be used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.recyclerView = null;
    }
}
