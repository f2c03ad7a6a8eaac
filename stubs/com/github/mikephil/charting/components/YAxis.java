/* Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting), not served by Maven. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** y values of the labels from min to max. */
    public float[] labelPositions(float min, float max) {
        float step = labelStep(min, max);
        int count = step <= 0 ? 1 : (int) Math.floor((max - min) / step + 1e-4) + 1;
        float[] positions = new float[count];
        for (int i = 0; i < count; i++) {
            positions[i] = min + step * i;
        }
        return positions;
    }
}
