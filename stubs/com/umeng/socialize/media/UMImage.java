/* Stand-in for Umeng share UMImage (7.x), not served by Maven: an image given by URL, resource or bitmap;
   the image is not kept, as nothing is shared here. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {

    public UMImage(Context context, String imageUrl) {
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
