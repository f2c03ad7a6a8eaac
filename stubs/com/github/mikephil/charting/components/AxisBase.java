/* Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting), not served by Maven: range, labels, axis line and grid. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected int mAxisLineColor = 0xFF808080;
    protected int mGridColor = 0xFFDDDDDD;
    protected boolean mGranularityEnabled;
    protected float mGranularity = 1f;
    protected int mLabelCount = 6;
    protected IAxisValueFormatter mValueFormatter;
    protected boolean mCustomMin;
    protected boolean mCustomMax;
    protected float mAxisMinimum;
    protected float mAxisMaximum;
    protected boolean mCenterAxisLabels;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    /** With granularity on, label steps are never smaller than the granularity. */
    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    /** Smallest step between labels; also turns granularity on. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    /**
     * Splits the axis range into this many steps (kept within 2..25): a label on every step edge, so
     * one more label than steps, or one per step with centred labels; fewer when granularity
     * makes the steps wider. force is ignored.
     */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mAxisMaximum = max;
    }

    /** The minimum set by setAxisMinimum, else the fallback. */
    public float axisMinimum(float fallback) {
        return mCustomMin ? mAxisMinimum : fallback;
    }

    /** The maximum set by setAxisMaximum, else the fallback. */
    public float axisMaximum(float fallback) {
        return mCustomMax ? mAxisMaximum : fallback;
    }

    /** Labels in the middle between two steps instead of on them, e.g. under bar groups. */
    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    /** Step between labels over this range, at least the granularity when that is on. */
    float labelStep(float min, float max) {
        float step = (max - min) / mLabelCount;
        return mGranularityEnabled ? Math.max(step, mGranularity) : step;
    }
}
