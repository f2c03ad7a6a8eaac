/* Stand-in for MPAndroidChart's BarDataSet (com.github.mikephil.charting), not served by Maven: a labelled series of bars in one
   colour. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    final List<BarEntry> entries;
    final String label;
    int color = 0xFF8CEAFF;
    boolean drawValues = true;
    IValueFormatter valueFormatter;

    public BarDataSet(List<BarEntry> yVals, String label) {
        entries = yVals == null ? new ArrayList<BarEntry>() : yVals;
        this.label = label;
    }

    /** Whether each bar's value is written above it. */
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
