/* Stand-in for rvadapterlib's RVBaseAdapter (com.zhouwei.rvadapterlib), not served by Maven: a
   RecyclerView.Adapter over a list of cells; each cell creates and binds its own row. */
package com.zhouwei.rvadapterlib.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RVBaseAdapter<C extends RVBaseCell> extends RecyclerView.Adapter<RVBaseViewHolder> {
    protected List<C> mData = new ArrayList<>();

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @NonNull
    @Override
    public RVBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        for (C cell : mData) {
            if (cell.getItemType() == viewType) {
                return cell.onCreateViewHolder(parent, viewType);
            }
        }
        throw new IllegalStateException("No cell of view type " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RVBaseViewHolder holder, int position) {
        mData.get(position).onBindViewHolder(holder, position);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RVBaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int position = holder.getAdapterPosition();
        if (position >= 0 && position < mData.size()) {
            mData.get(position).releaseResource();
        }
    }

    public List<C> getData() {
        return mData;
    }

    public void add(C cell) {
        mData.add(cell);
        notifyItemInserted(mData.size() - 1);
    }

    public void add(int index, C cell) {
        mData.add(index, cell);
        notifyItemInserted(index);
    }

    public void remove(C cell) {
        int index = mData.indexOf(cell);
        if (index >= 0) {
            mData.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }
}
