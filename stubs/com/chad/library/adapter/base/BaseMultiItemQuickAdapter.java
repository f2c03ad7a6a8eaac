/* Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseMultiItemQuickAdapter (com.chad.library), not served
   by Maven: picks each row's layout from the item's MultiItemEntity type. */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item != null ? item.getItemType() : -0xff;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layout = layouts.get(viewType, 0);
        // A view type never registered through addItemType throws IllegalStateException here,
        // while the library goes on to inflate a not-found layout id and fails there instead.
        if (layout == 0) {
            throw new IllegalStateException("No layout added with addItemType for view type " + viewType);
        }
        return createBaseViewHolder(parent, layout);
    }
}
