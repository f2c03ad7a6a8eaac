/* Part of the rvadapterlib stand-in (com.zhouwei.rvadapterlib), not served by Maven: the pull-to-refresh
   container of AbsBaseFragment, with the SwipeRefreshLayout-style calls the app makes on it. */
package com.zhouwei.rvadapterlib.fragment;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class PullRefreshLayout extends SmartRefreshLayout {

    public PullRefreshLayout(Context context) {
        super(context);
    }

    /** true shows the spinner without calling the listener; false ends the refresh. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!isRefreshing()) {
                startRefresh(false);
            }
        } else {
            finishRefresh();
        }
    }

    public boolean isRefreshing() {
        return getState() == RefreshState.Refreshing;
    }

    public void setColorSchemeResources(int... colorResIds) {
        if (getRefreshHeader() instanceof MaterialHeader && colorResIds.length > 0) {
            ((MaterialHeader) getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(getContext(), colorResIds[0]));
        }
    }
}
