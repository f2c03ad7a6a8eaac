/* Stand-in for TNinePlaceGridView's bundled photoview.PhotoView (com.galsator.tnineplacegridviewlibrary),
   not served by Maven: the zoomable image of the PhotoView stand-in, with a tap listener. */
package com.galsator.tnineplacegridviewlibrary.TNinePlaceGridView.photoview;

import android.content.Context;

public class PhotoView extends com.github.chrisbanes.photoview.PhotoView {
    private OnViewTapListener onViewTapListener;

    public PhotoView(Context context) {
        super(context);
    }

    public void setMinimumScale(float minimumScale) {
        setMinimumScaleLevel(minimumScale);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        onViewTapListener = listener;
    }

    @Override
    protected void onTap(float x, float y) {
        if (onViewTapListener != null) {
            onViewTapListener.onViewTap(this, x, y);
        }
    }
}
