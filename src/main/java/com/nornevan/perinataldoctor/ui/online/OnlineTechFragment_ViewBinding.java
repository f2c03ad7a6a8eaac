/*
 * Binds an OnlineTechFragment's views from a given root view into the fragment's fields and sends
 * clicks on the more-live-video text to moreLiveVideo. The bound views include a banner, several
 * recycler views, the toolbar and app bar, a refresh layout, dropdown lists and buttons, and some
 * plain views. Only the explicit-root constructor exists, so the caller must pass a view that
 * contains every listed id. Each lookup is required, so a layout missing any of these ids makes
 * the constructor fail instead of leaving a field null. unbind nulls every field the constructor
 * set and removes the one click listener, and it succeeds only once.
 */
package com.nornevan.perinataldoctor.ui.online;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.view.dropdownMenu.DropdownButton;
import com.nornevan.perinataldoctor.ui.view.dropdownMenu.DropdownListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class OnlineTechFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null and uses that null to reject a second call.
     */
    private OnlineTechFragment target;

    /**
     * Keeps the more-live-video view so unbind can clear its listener even though the fragment's
     * own field is nulled first.
     */
    private View view7f0904f9;

    @UiThread
    public OnlineTechFragment_ViewBinding(final OnlineTechFragment target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.dropdownPopular = Utils.findRequiredViewAsType(source, R.id.dropdownPopular, "field 'dropdownPopular'", DropdownListView.class);
        target.dropdownAll = Utils.findRequiredViewAsType(source, R.id.dropdownAll, "field 'dropdownAll'", DropdownListView.class);
        target.btAll = Utils.findRequiredViewAsType(source, R.id.btAll, "field 'btAll'", DropdownButton.class);
        target.btPopular = Utils.findRequiredViewAsType(source, R.id.btPopular, "field 'btPopular'", DropdownButton.class);
        // mask and divider are bound as plain View, so any view type with these ids is accepted
        // and no cast is done.
        target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
        target.llTabBar = Utils.findRequiredViewAsType(source, R.id.ll_tab_bar, "field 'llTabBar'", LinearLayout.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        View view;
        // Looked up once, cast into the field, and given a listener; the same instance is also
        // stored in view7f0904f9 for unbind.
        view = Utils.findRequiredView(source, R.id.tv_more_live_video, "field 'tvMoreLiveVideo' and method 'moreLiveVideo'");
        target.tvMoreLiveVideo = Utils.castView(view, R.id.tv_more_live_video, "field 'tvMoreLiveVideo'", TextView.class);
        view7f0904f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because moreLiveVideo takes no arguments.
                target.moreLiveVideo();
            }
        });
        // These four lookups come after the listener is attached. A missing id here still fails
        // the whole constructor, with the listener already set on tvMoreLiveVideo.
        target.rlLiveVideo = Utils.findRequiredViewAsType(source, R.id.rl_live_video, "field 'rlLiveVideo'", RelativeLayout.class);
        target.rvLiveVideo = Utils.findRequiredViewAsType(source, R.id.rv_live_video, "field 'rvLiveVideo'", RecyclerView.class);
        target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineTechFragment target = this.target;
        // Guards against a second call, which would otherwise reach view7f0904f9 after it was
        // nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears each field the constructor set, so the fragment keeps no references to these
        // views.
        target.banner = null;
        target.rvRecommend = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.recyclerView = null;
        target.coordinatorLayout = null;
        target.smartRefreshLayout = null;
        target.dropdownPopular = null;
        target.dropdownAll = null;
        target.btAll = null;
        target.btPopular = null;
        target.mask = null;
        target.llTabBar = null;
        target.divider = null;
        target.tvMoreLiveVideo = null;
        target.rlLiveVideo = null;
        target.rvLiveVideo = null;
        target.tvRecommendTitle = null;
        target.llContainer = null;

        // The listener is removed through the kept view, since tvMoreLiveVideo was nulled just
        // above.
        view7f0904f9.setOnClickListener(null);
        view7f0904f9 = null;
    }
}
