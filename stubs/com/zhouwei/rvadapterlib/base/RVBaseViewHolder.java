/* Stand-in for rvadapterlib's RVBaseViewHolder (com.zhouwei.rvadapterlib), not served by Maven: a holder
   that caches looked-up child views. */
package com.zhouwei.rvadapterlib.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RVBaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RVBaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int resId) {
        View view = views.get(resId);
        if (view == null) {
            view = itemView.findViewById(resId);
            views.put(resId, view);
        }
        return view;
    }

    public TextView getTextView(int resId) {
        return (TextView) getView(resId);
    }

    public ImageView getImageView(int resId) {
        return (ImageView) getView(resId);
    }

    public View getItemView() {
        return itemView;
    }

    public void setText(int resId, CharSequence text) {
        getTextView(resId).setText(text);
    }
}
