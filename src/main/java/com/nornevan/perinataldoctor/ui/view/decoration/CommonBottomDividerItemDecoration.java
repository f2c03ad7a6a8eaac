/*
 * Draws a bottom line under every item. The caller chooses the color, thickness and start and end
 * padding, all in dp, and each position gets the same line.
 */
package com.nornevan.perinataldoctor.ui.view.decoration;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class CommonBottomDividerItemDecoration extends Y_DividerItemDecoration {
    /**
     * Stays 0 when the one-argument constructor is used, as do the width and paddings, so that
     * decoration passes a width of 0 to the builder.
     */
    private int dividerColor;
    private int dividerWidthDp;
    private int startPaddingDp;
    private int endPaddingDp;

    public CommonBottomDividerItemDecoration(Context mContext) {
        super(mContext);
    }

    public CommonBottomDividerItemDecoration(Context mContext, int dividerColor, int dividerWidthDp, int startPaddingDp, int endPaddingDp) {
        super(mContext);
        this.dividerColor = dividerColor;
        this.dividerWidthDp = dividerWidthDp;
        this.startPaddingDp = startPaddingDp;
        this.endPaddingDp = endPaddingDp;
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = new Y_DividerBuilder().
                setBottomSideLine(true, dividerColor, dividerWidthDp, startPaddingDp, endPaddingDp).create();
        return divider;
    }
}
