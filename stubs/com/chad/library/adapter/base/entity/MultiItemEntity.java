/* Stand-in for BaseRecyclerViewAdapterHelper 2.x MultiItemEntity (com.chad.library), not served by Maven. */
package com.chad.library.adapter.base.entity;

/** An item that tells a BaseMultiItemQuickAdapter which row layout it uses. */
public interface MultiItemEntity {
    int getItemType();
}
