/* Stand-in for MPAndroidChart's IndexAxisValueFormatter (com.github.mikephil.charting), not served by Maven: labels an axis by
   index into a list of strings. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public class IndexAxisValueFormatter implements IAxisValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter() {
        this(new String[0]);
    }

    public IndexAxisValueFormatter(String[] values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        return index >= 0 && index < values.length ? values[index] : "";
    }
}
