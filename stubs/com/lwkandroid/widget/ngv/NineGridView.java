/* Stand-in for NineGridView (com.lwkandroid.widget.ngv), not served by Maven: shows the adapter's images
   in a grid; in edit mode each image has a delete mark and a plus cell follows while there is room. */
package com.lwkandroid.widget.ngv;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class NineGridView extends ViewGroup {
    private DefaultNgvAdapter adapter;
    private int columns = 3;
    private int dividerSize;
    private boolean editMode;
    private int singleWidth;
    private int singleHeight;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int toPx(int unit, float size) {
        return (int) TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
    }

    /** Gap between cells, in a TypedValue unit (1 = dp). */
    public void setDividerLineSize(int unit, float size) {
        dividerSize = toPx(unit, size);
        requestLayout();
    }

    public void setEnableEditMode(boolean enable) {
        editMode = enable;
        rebuild();
    }

    public void setHorizontalChildCount(int count) {
        columns = Math.max(1, count);
        requestLayout();
    }

    /** Size of the cell when there is just one image, in a TypedValue unit (1 = dp). */
    public void setSingleImageSize(int unit, int width, int height) {
        singleWidth = toPx(unit, width);
        singleHeight = toPx(unit, height);
        requestLayout();
    }

    public void setAdapter(DefaultNgvAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        rebuild();
    }

    public DefaultNgvAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        final DefaultNgvAdapter<Object> a = adapter;
        for (int i = 0; i < a.getDataList().size(); i++) {
            final int position = i;
            final Object data = a.getDataList().get(i);
            final NgvChildImageView child = new NgvChildImageView(getContext());
            child.deleteView.setVisibility(editMode ? VISIBLE : GONE);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (a.getListener() != null) {
                        a.getListener().onContentImageClicked(position, data, child);
                    }
                }
            });
            child.deleteView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    a.delete(position);
                }
            });
            addView(child);
        }
        if (editMode && a.getDataList().size() < a.getMaxCount()) {
            final ImageView plus = new ImageView(getContext());
            plus.setScaleType(ImageView.ScaleType.CENTER);
            plus.setImageResource(android.R.drawable.ic_input_add);
            plus.setBackgroundColor(0xFFF2F2F2);
            plus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (a.getListener() != null) {
                        a.getListener().onPlusImageClicked(plus, a.getMaxCount() - a.getDataList().size());
                    }
                }
            });
            addView(plus);
        }
        requestLayout();
    }

    private boolean single() {
        return getChildCount() == 1 && getChildAt(0) instanceof NgvChildImageView && singleWidth > 0 && singleHeight > 0;
    }

    private int cellSize(int width) {
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - dividerSize * (columns - 1)) / columns);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (single()) {
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(singleWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(singleHeight, MeasureSpec.EXACTLY));
            height = singleHeight;
        } else {
            int cell = cellSize(width);
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(spec, spec);
            }
            int rows = (getChildCount() + columns - 1) / columns;
            height = rows == 0 ? 0 : rows * cell + (rows - 1) * dividerSize;
        }
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(getWidth());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % columns) * (cell + dividerSize);
            int top = getPaddingTop() + (i / columns) * (cell + dividerSize);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        // Each image loads once its cell has a size, and again when the size changes.
        if (adapter != null && adapter.getImageLoader() != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof NgvChildImageView && (changed || child.getTag() == null)) {
                    child.setTag(Boolean.TRUE);
                    adapter.getImageLoader().load(adapter.getDataList().get(i), ((NgvChildImageView) child).imageView,
                            child.getMeasuredWidth(), child.getMeasuredHeight());
                }
            }
        }
    }
}
