/*
 * Chooses divider sides from the item position in repeating groups of three. Positions whose
 * remainder is 0 or 1 get a 1 dp bottom and right line, and the third of each group gets only the
 * bottom line.
 */
package com.nornevan.perinataldoctor.ui.view.decoration;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class HomeDividerItemDecoration extends Y_DividerItemDecoration {

    public HomeDividerItemDecoration(Context mContext) {
        super(mContext);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        // For example, position 4 gives remainder 1 and gets both lines, while position 5 gives 2
        // and falls to default with no right line.
        switch (itemPosition%3){
            case 0:
            case 1:
                divider = new Y_DividerBuilder()
                        .setBottomSideLine(true, 0xFFEFEFF4, 1f, 0, 0)
                        .setRightSideLine(true, 0xFFEFEFF4, 1f, 0, 0)
                        .create();
                break;
            default:
                divider = new Y_DividerBuilder()
                        .setBottomSideLine(true, 0xFFEFEFF4, 1f, 0, 0)
                        .create();
                break;
        }
        return divider;
    }
}
