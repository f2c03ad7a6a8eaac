/* Stand-in for rvadapterlib's Cell (com.zhouwei.rvadapterlib), not served by Maven: one row of an
   RVBaseAdapter that makes and binds its own holder. */
package com.zhouwei.rvadapterlib.base;

import android.view.ViewGroup;

public interface Cell {
    /** Called when the row leaves the window, to free what onBindViewHolder took. */
    void releaseResource();

    int getItemType();

    RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(RVBaseViewHolder holder, int position);
}
