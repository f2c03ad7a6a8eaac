/* Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting), not served by Maven. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    /** x values of the labels between min and max, moved half a step when labels are centred. */
    public float[] labelPositions(float min, float max) {
        float step = labelStep(min, max);
        int count = step <= 0 ? 0 : (int) Math.floor((max - min) / step + 1e-4) + (mCenterAxisLabels ? 0 : 1);
        float[] positions = new float[Math.max(count, 0)];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = min + step * i + (mCenterAxisLabels ? step / 2f : 0f);
        }
        return positions;
    }
}
