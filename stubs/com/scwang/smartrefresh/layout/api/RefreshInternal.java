/* Stand-in for SmartRefreshLayout's RefreshInternal (com.scwang.smartrefresh 1.x), not served by Maven. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** What a header or footer view gives the layout: its view and state changes. */
public interface RefreshInternal {
    View getView();

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
