/* Stand-in for Banner 1.4's ImageLoaderInterface (com.youth.banner), not served by Maven. */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    /** Shows one entry of the banner's images in a view made by createImageView. */
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
