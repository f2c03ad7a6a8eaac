/*
 * Binds the five views of MyCourseActivity by id and assigns them to the activity's fields, then
 * clears those fields on unbind. The one-argument constructor searches the window's decor view, so
 * it only finds the views after the layout has been inflated. The two-argument constructor lets
 * the caller pass another root view.
 */
package com.nornevan.perinataldoctor.ui.activity.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevan.perinataldoctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCourseActivity_ViewBinding implements Unbinder {
    private MyCourseActivity target;

    @UiThread
    public MyCourseActivity_ViewBinding(MyCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and the error
        // message names the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", com.scwang.smartrefresh.layout.SmartRefreshLayout.class);
        target.rootMyCourse = Utils.findRequiredViewAsType(source, R.id.root_my_course, "field 'rootMyCourse'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCourseActivity target = this.target;
        // unbind works only once. The target is cleared first, so a second call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.rootMyCourse = null;
    }
}
