/* Stand-in for TNinePlaceGridView's photoview.OnViewTapListener (com.galsator.tnineplacegridviewlibrary), not served by Maven. */
package com.galsator.tnineplacegridviewlibrary.TNinePlaceGridView.photoview;

import android.view.View;

public interface OnViewTapListener {
    /** A single tap on the view, at x, y in view pixels. */
    void onViewTap(View view, float x, float y);
}
