/* Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration), not served by Maven: draws
   the right/bottom lines that getDivider gives for each item, and leaves room for them. */
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Y_DividerItemDecoration(Context context) {
        this.context = context;
        paint.setStyle(Paint.Style.FILL);
    }

    public abstract Y_Divider getDivider(int itemPosition);

    private int px(float dp) {
        return Dp2Px.convert(context, dp);
    }

    private static boolean has(Y_Divider.Y_SideLine line) {
        return line != null && line.isHave;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Y_Divider divider = getDivider(((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition());
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Only right and bottom lines take room and get drawn here, whereas the library's
        // decoration also handles the left and top lines of a divider.
        int right = has(divider.rightSideLine) ? px(divider.rightSideLine.widthDp) : 0;
        int bottom = has(divider.bottomSideLine) ? px(divider.bottomSideLine.widthDp) : 0;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Y_Divider divider = getDivider(lp.getViewLayoutPosition());
            if (divider == null) {
                continue;
            }
            float dx = child.getTranslationX();
            float dy = child.getTranslationY();
            if (has(divider.bottomSideLine)) {
                Y_Divider.Y_SideLine line = divider.bottomSideLine;
                float top = child.getBottom() + lp.bottomMargin + dy;
                paint.setColor(line.color);
                c.drawRect(child.getLeft() - lp.leftMargin + px(line.startPaddingDp) + dx, top,
                        child.getRight() + lp.rightMargin - px(line.endPaddingDp) + dx, top + px(line.widthDp), paint);
            }
            if (has(divider.rightSideLine)) {
                Y_Divider.Y_SideLine line = divider.rightSideLine;
                float left = child.getRight() + lp.rightMargin + dx;
                paint.setColor(line.color);
                c.drawRect(left, child.getTop() - lp.topMargin + px(line.startPaddingDp) + dy,
                        left + px(line.widthDp), child.getBottom() + lp.bottomMargin - px(line.endPaddingDp) + dy, paint);
            }
        }
    }
}
