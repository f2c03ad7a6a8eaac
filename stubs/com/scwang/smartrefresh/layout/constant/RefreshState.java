/* Stand-in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh 1.x), not served by Maven. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, Refreshing, PullUpToLoad, Loading
}
