/* Stand-in for LoopViewPagerLayout's OnDefaultImageViewLoader (com.github.why168), not served by Maven:
   loads a page image into a plain ImageView. */
package com.github.why168.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class OnDefaultImageViewLoader {

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /** parameter is the BannerInfo's url. */
    public abstract void onLoadImageView(ImageView imageView, Object parameter);
}
