package com.nornevan.perinataldoctor.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the items of a vertical list that leaves out the divider after the last item.
 * The divider is the theme's listDivider until setDrawable is called.
 */
public class NoLastItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private final Rect bounds = new Rect();

    /**
     * Only a vertical list without a divider before the first item is drawn; orientation and
     * showFirstDivider are kept for the callers and not used.
     */
    public NoLastItemDecoration(Context context, int orientation, boolean showFirstDivider) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        divider = drawable;
    }

    private int size() {
        return divider == null ? 0 : divider.getIntrinsicHeight();
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent, state) ? 0 : size());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = size();
        if (size <= 0 || parent.getLayoutManager() == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(child, parent, state)) {
                parent.getDecoratedBoundsWithMargins(child, bounds);
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                divider.setBounds(left, bottom - size, right, bottom);
                divider.draw(c);
            }
        }
    }
}
