/* Stand-in for NineGridView's NgvChildImageView (com.lwkandroid.widget.ngv), not served by Maven: one
   image cell, with a delete mark in its corner in edit mode. */
package com.lwkandroid.widget.ngv;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class NgvChildImageView extends FrameLayout {
    final ImageView imageView;
    final ImageView deleteView;

    public NgvChildImageView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        deleteView = new ImageView(context);
        deleteView.setImageResource(android.R.drawable.ic_delete);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        addView(deleteView, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }
}
