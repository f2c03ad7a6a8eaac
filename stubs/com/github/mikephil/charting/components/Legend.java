/* Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting), not served by Maven: a colour mark and the label of each
   series. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        SQUARE, CIRCLE
    }

    public enum LegendVerticalAlignment {
        TOP, BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    private LegendForm mForm = LegendForm.SQUARE;
    private float mFormSize = 8f;
    private float mXEntrySpace = 6f;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private boolean mDrawInside;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendForm getForm() {
        return mForm;
    }

    /** Size, in dp, of each series' colour mark. */
    public void setFormLineWidth(float size) {
        mFormSize = size;
    }

    public float getFormSize() {
        return mFormSize;
    }

    /** Space, in dp, between two entries side by side. */
    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    /** This chart always lays the entries side by side. */
    public void setOrientation(LegendOrientation orientation) {
    }

    /** true draws the legend over the bars instead of beside them. */
    public void setDrawInside(boolean drawInside) {
        mDrawInside = drawInside;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }
}
