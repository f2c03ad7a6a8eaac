/* Stand-in for SmartRefreshLayout's RefreshInternal (com.scwang.smartrefresh 1.x), not served by Maven. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** What a header or footer view gives the layout: its view, its style, and state changes. */
public interface RefreshInternal {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
