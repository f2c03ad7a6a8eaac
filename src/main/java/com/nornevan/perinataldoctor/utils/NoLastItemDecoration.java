package com.nornevan.perinataldoctor.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the items of a linear list that leaves out the divider after the last item.
 * The divider is the theme's listDivider until setDrawable is called.
 */
public class NoLastItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final boolean showFirstDivider;
    private Drawable divider;
    private final Rect bounds = new Rect();

    /**
     * @param orientation      LinearLayoutManager.VERTICAL or HORIZONTAL
     * @param showFirstDivider also draw a divider before the first item
     */
    public NoLastItemDecoration(Context context, int orientation, boolean showFirstDivider) {
        this.orientation = orientation;
        this.showFirstDivider = showFirstDivider;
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
        if (divider == null) {
            return 0;
        }
        return orientation == LinearLayoutManager.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int size = size();
        int before = showFirstDivider && parent.getChildAdapterPosition(view) == 0 ? size : 0;
        int after = isLast(view, parent, state) ? 0 : size;
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = size();
        if (size <= 0 || parent.getLayoutManager() == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == LinearLayoutManager.VERTICAL) {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                if (showFirstDivider && parent.getChildAdapterPosition(child) == 0) {
                    int top = bounds.top + Math.round(child.getTranslationY());
                    divider.setBounds(left, top, right, top + size);
                    divider.draw(c);
                }
                if (!isLast(child, parent, state)) {
                    int bottom = bounds.bottom + Math.round(child.getTranslationY());
                    divider.setBounds(left, bottom - size, right, bottom);
                    divider.draw(c);
                }
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                if (showFirstDivider && parent.getChildAdapterPosition(child) == 0) {
                    int left = bounds.left + Math.round(child.getTranslationX());
                    divider.setBounds(left, top, left + size, bottom);
                    divider.draw(c);
                }
                if (!isLast(child, parent, state)) {
                    int right = bounds.right + Math.round(child.getTranslationX());
                    divider.setBounds(right - size, top, right, bottom);
                    divider.draw(c);
                }
            }
        }
    }
}
