/*
 * Binds a MyStudyActivity's views to its fields and sends clicks on the select-all and delete
 * texts to its onViewClicked, then undoes all of it in unbind. The constructors look up each
 * required view in a root view and store it on the target. The two clickable views are also kept
 * in this object's own fields, so unbind can still detach their listeners after the target's
 * fields are nulled. unbind can succeed only once per binding.
 */
package com.nornevan.perinataldoctor.ui.online;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevan.perinataldoctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyStudyActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here means the bindings were
     * already released.
     */
    private MyStudyActivity target;

    /**
     * Holds the select-all view so unbind can remove its click listener after the target's
     * tvSelectAll field has been nulled.
     */
    private View view7f09055d;
    private View view7f09046d;

    @UiThread
    public MyStudyActivity_ViewBinding(MyStudyActivity target) {
        // Searches the activity's whole window from its decor view, so each bound id only has to
        // exist somewhere in that window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyStudyActivity_ViewBinding(final MyStudyActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        View view;
        // This view both fills a field and gets a listener, so it is looked up once and then cast,
        // and the same instance is reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
        target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        view7f09055d = view;
        // The debouncing listener ignores rapid repeat clicks and passes the clicked view on, so
        // onViewClicked has to tell select-all from delete by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        view7f09046d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyStudyActivity target = this.target;
        // A second call fails here instead of reaching the listener fields, which are already null
        // after the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.llBottom = null;
        target.tvSelectAll = null;
        target.tvDelete = null;

        // The listener is removed through the kept view because target.tvSelectAll was nulled
        // above.
        view7f09055d.setOnClickListener(null);
        view7f09055d = null;
        view7f09046d.setOnClickListener(null);
        view7f09046d = null;
    }
}
