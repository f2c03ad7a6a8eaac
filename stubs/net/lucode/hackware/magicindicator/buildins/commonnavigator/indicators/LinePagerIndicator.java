/* Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator), not served by
   Maven: a rounded line at the bottom under the selected title that slides with the pager. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** Line as wide as the title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** Line of the width given by setLineWidth, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Rect> positions = new ArrayList<>();
    private final RectF lineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /** Paces the line's left edge while sliding. */
    public void setStartInterpolator(Interpolator interpolator) {
        startInterpolator = interpolator != null ? interpolator : new LinearInterpolator();
    }

    /** Paces the line's right edge while sliding. */
    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator != null ? interpolator : new LinearInterpolator();
    }

    /** The line colour (the first one given). */
    public void setColors(Integer... colors) {
        // Only the first colour is kept, while the library gives each title its own colour from
        // the list and blends between them while sliding.
        if (colors != null && colors.length > 0) {
            paint.setColor(colors[0]);
        }
    }

    /**
     * Any mode other than MODE_EXACTLY acts as MODE_MATCH_EDGE; the library also has a
     * wrap-content mode that fits the line to the title's content.
     */
    private float left(Rect r) {
        if (mode == MODE_EXACTLY) {
            return r.centerX() - lineWidth / 2;
        }
        return r.left;
    }

    private float right(Rect r) {
        if (mode == MODE_EXACTLY) {
            return r.centerX() + lineWidth / 2;
        }
        return r.right;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) {
            return;
        }
        // Positions outside the titles are clamped to the first or last title, whereas the library
        // imagines a title beyond either end.
        Rect current = positions.get(Math.max(0, Math.min(position, positions.size() - 1)));
        Rect next = positions.get(Math.max(0, Math.min(position + 1, positions.size() - 1)));
        float l = left(current) + (left(next) - left(current)) * startInterpolator.getInterpolation(positionOffset);
        float r = right(current) + (right(next) - right(current)) * endInterpolator.getInterpolation(positionOffset);
        lineRect.set(l, getHeight() - lineHeight, r, getHeight());
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titlePositions) {
        positions.clear();
        positions.addAll(titlePositions);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
