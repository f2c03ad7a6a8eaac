/* Stand-in for Umeng share UMImage (7.x), not served by Maven: an image given by URL, resource or bitmap. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    private int resId;
    private Bitmap bitmap;

    public UMImage(Context context, String imageUrl) {
        this.url = imageUrl;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
