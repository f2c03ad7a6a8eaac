/* Stand-in for SmartRefreshLayout's RefreshHeader (com.scwang.smartrefresh 1.x), not served by Maven. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
