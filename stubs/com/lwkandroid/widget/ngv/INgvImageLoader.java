/* Stand-in for NineGridView's INgvImageLoader (com.lwkandroid.widget.ngv), not served by Maven. */
package com.lwkandroid.widget.ngv;

import android.widget.ImageView;

public interface INgvImageLoader<D> {
    /** Loads one image into the view, sized width x height pixels. */
    void load(D source, ImageView imageView, int width, int height);
}
