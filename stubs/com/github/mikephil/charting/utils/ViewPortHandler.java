/* Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting), not served by Maven: the area of the chart that
   holds the bars. */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
