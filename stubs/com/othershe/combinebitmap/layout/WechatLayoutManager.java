/* Stand-in for CombineBitmap's WechatLayoutManager (com.othershe.combinebitmap.layout), not served by Maven: WeChat group-avatar grid (1 full, 2-4 in 2x2, 5-9 in 3x3, short top row centred). */
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class WechatLayoutManager {
    public Bitmap combineBitmap(int size, int gap, int gapColor, Bitmap[] bitmaps) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(gapColor);
        int count = Math.min(bitmaps.length, 9);
        if (count == 0) {
            return result;
        }
        int columns = count == 1 ? 1 : count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        int cell = (size - (columns + 1) * gap) / columns;
        // The grid is centred vertically; the first row holds the remainder and is centred too.
        int top = (size - rows * cell - (rows - 1) * gap) / 2;
        int firstRow = count - (rows - 1) * columns;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (int i = 0; i < count; i++) {
            int row;
            int col;
            int inRow;
            if (i < firstRow) {
                row = 0;
                col = i;
                inRow = firstRow;
            } else {
                row = 1 + (i - firstRow) / columns;
                col = (i - firstRow) % columns;
                inRow = columns;
            }
            int left = (size - inRow * cell - (inRow - 1) * gap) / 2 + col * (cell + gap);
            int y = top + row * (cell + gap);
            if (bitmaps[i] != null) {
                canvas.drawBitmap(bitmaps[i], null, new Rect(left, y, left + cell, y + cell), paint);
            }
        }
        return result;
    }
}
