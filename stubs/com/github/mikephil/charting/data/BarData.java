/* Stand-in for MPAndroidChart's BarData (com.github.mikephil.charting), not served by Maven: the bar series of a chart and the
   bar width, in x-axis units. */
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /** Width of one group: a bar and a bar space per series, plus the group space. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return dataSets.size() * (barWidth + barSpace) + groupSpace;
    }

    /**
     * Puts the i-th bar of every series side by side in group i, the groups starting at fromX; each
     * group has half the group space on both sides and half the bar space around each bar.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int groups = 0;
        for (BarDataSet set : dataSets) {
            groups = Math.max(groups, set.entries.size());
        }
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int i = 0; i < groups; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (BarDataSet set : dataSets) {
                x += barSpace / 2f;
                if (i < set.entries.size()) {
                    set.entries.get(i).setX(x + barWidth / 2f);
                }
                x += barWidth + barSpace / 2f;
            }
        }
    }
}
