/* Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh 1.x), not served by Maven. */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
