/* Stand-in for MPAndroidChart's IAxisValueFormatter (com.github.mikephil.charting), not served by Maven. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    /** The label of the axis at this value. */
    String getFormattedValue(float value, AxisBase axis);
}
