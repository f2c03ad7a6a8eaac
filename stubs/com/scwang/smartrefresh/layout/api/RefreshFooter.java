/* Stand-in for SmartRefreshLayout's RefreshFooter (com.scwang.smartrefresh 1.x), not served by Maven. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows or clears the "no more data" state; returns true when the footer supports it. */
    boolean setNoMoreData(boolean noMoreData);
}
