/* Stand-in for MPAndroidChart's IValueFormatter (com.github.mikephil.charting), not served by Maven. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {
    /** The text drawn over one bar. */
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
