/* Stand-in for TNinePlaceGridView (com.galsator.tnineplacegridviewlibrary), not served by Maven: shows up
   to nine image URLs in a three-column grid; tapping one opens them full screen, one under another,
   through the shipped TImageGridViewAdapter. */
package com.galsator.tnineplacegridviewlibrary.TNinePlaceGridView;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class TNinePlaceGridView extends ViewGroup {
    private static final int COLUMNS = 3;
    private final List<String> urls = new ArrayList<>();
    private final int gap;

    public TNinePlaceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setImageUrls(List<String> imageUrls) {
        urls.clear();
        if (imageUrls != null) {
            urls.addAll(imageUrls.subList(0, Math.min(9, imageUrls.size())));
        }
        removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            final int index = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFullScreen(index);
                }
            });
            addView(image);
            Glide.with(getContext()).load(urls.get(i)).into(image);
        }
        setVisibility(urls.isEmpty() ? GONE : VISIBLE);
    }

    private void showFullScreen(int index) {
        final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ListView list = new ListView(getContext());
        TImageGridViewAdapter adapter = new TImageGridViewAdapter(getContext());
        adapter.imageIds = new ArrayList<>(urls);
        adapter.setOnItemClickListener(new TImageGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                dialog.dismiss();
            }
        });
        list.setAdapter(adapter);
        list.setSelection(index);
        dialog.setContentView(list);
        dialog.show();
    }

    private int cellSize(int width) {
        return (width - gap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width - getPaddingLeft() - getPaddingRight());
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(getWidth() - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
