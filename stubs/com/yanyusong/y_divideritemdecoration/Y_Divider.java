/* Stand-in for Y_Divider (com.yanyusong.y_divideritemdecoration), not served by Maven: the lines drawn
   around one item. */
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {
    final Y_SideLine rightSideLine;
    final Y_SideLine bottomSideLine;

    Y_Divider(Y_SideLine rightSideLine, Y_SideLine bottomSideLine) {
        this.rightSideLine = rightSideLine;
        this.bottomSideLine = bottomSideLine;
    }

    /** One side line: colour, width and the padding at its two ends, in dp. */
    static class Y_SideLine {
        final boolean isHave;
        final int color;
        final float widthDp;
        final float startPaddingDp;
        final float endPaddingDp;

        Y_SideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.isHave = isHave;
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }
}
