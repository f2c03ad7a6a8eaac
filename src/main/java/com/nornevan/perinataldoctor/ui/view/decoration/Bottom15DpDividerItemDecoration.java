/*
 * Every RecyclerView item gets the same decoration: a bottom line fifteen dp thick with no start
 * or end padding. A new builder creates it on each getDivider call, whatever the position.
 */
package com.nornevan.perinataldoctor.ui.view.decoration;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class Bottom15DpDividerItemDecoration extends Y_DividerItemDecoration {
    public Bottom15DpDividerItemDecoration(Context mContext) {
        super(mContext);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = new Y_DividerBuilder().
                setBottomSideLine(true, 0xffefeff4,  15, 0, 0).create();
        return divider;
    }
}
