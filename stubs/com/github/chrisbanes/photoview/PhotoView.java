/* Stand-in for PhotoView (com.github.chrisbanes.photoview 2.x), not served by Maven: an ImageView that
   zooms with pinch and double tap and pans when zoomed, between three scale levels. */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.util.Arrays;

public class PhotoView extends ImageView {
    private float minScale = 1f;
    private float midScale = 1.75f;
    private float maxScale = 3f;
    private ScaleType displayType;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScaleType xmlType = super.getScaleType();
        displayType = xmlType == ScaleType.MATRIX ? ScaleType.FIT_CENTER : xmlType;
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(minScale, Math.min(maxScale, getScale() * detector.getScaleFactor()));
                float factor = target / getScale();
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                float next = scale < midScale ? midScale : scale < maxScale ? maxScale : minScale;
                setScale(next, e.getX(), e.getY(), true);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap reaches only onTap. The library also calls the view's
                // OnClickListener here, but this stub never calls super.onTouchEvent, so a click
                // listener set on this view never fires.
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    /** Called on a single tap; for subclasses. */
    protected void onTap(float x, float y) {
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (displayType == null || scaleType == ScaleType.MATRIX) {
            // Still inside ImageView's constructor, or a request for the matrix type this view always uses.
            super.setScaleType(ScaleType.MATRIX);
            return;
        }
        displayType = scaleType;
        resetMatrix();
    }

    @Override
    public ScaleType getScaleType() {
        return displayType == null ? super.getScaleType() : displayType;
    }

    /** Zoom levels: the smallest, the first double-tap level and the largest. */
    public void setScaleLevels(float minimumScale, float mediumScale, float maximumScale) {
        float[] levels = {minimumScale, mediumScale, maximumScale};
        // Levels given out of order are sorted here; the library throws IllegalArgumentException
        // unless minimum < medium < maximum.
        Arrays.sort(levels);
        minScale = levels[0];
        midScale = levels[1];
        maxScale = levels[2];
    }

    protected void setMinimumScaleLevel(float minimumScale) {
        setScaleLevels(minimumScale, midScale, maxScale);
    }

    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /** Zooms to the scale (kept within the levels) around the focal point; applied at once. */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // animate is ignored here; the library animates the zoom when it is true.
        float target = Math.max(minScale, Math.min(maxScale, scale));
        float factor = target / getScale();
        suppMatrix.postScale(factor, factor, focalX, focalY);
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (displayType != null) {
            resetMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Only pinch, drag, double tap and single tap are handled; the library also flings a
        // zoomed image after a quick drag.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** Fits the drawable into the view by the display scale type and drops any zoom. */
    private void resetMatrix() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        suppMatrix.reset();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d == null || vw <= 0 || vh <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            applyMatrix();
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        float ws = vw / dw;
        float hs = vh / dh;
        if (displayType == ScaleType.CENTER) {
            baseMatrix.postTranslate((vw - dw) / 2f, (vh - dh) / 2f);
        } else if (displayType == ScaleType.CENTER_CROP || displayType == ScaleType.CENTER_INSIDE) {
            float s = displayType == ScaleType.CENTER_CROP ? Math.max(ws, hs) : Math.min(1f, Math.min(ws, hs));
            baseMatrix.postScale(s, s);
            baseMatrix.postTranslate((vw - dw * s) / 2f, (vh - dh * s) / 2f);
        } else {
            Matrix.ScaleToFit fit = displayType == ScaleType.FIT_XY ? Matrix.ScaleToFit.FILL
                    : displayType == ScaleType.FIT_START ? Matrix.ScaleToFit.START
                    : displayType == ScaleType.FIT_END ? Matrix.ScaleToFit.END : Matrix.ScaleToFit.CENTER;
            baseMatrix.setRectToRect(new RectF(0, 0, dw, dh), new RectF(0, 0, vw, vh), fit);
        }
        applyMatrix();
    }

    /** Keeps the image on screen (centred when smaller than the view) and shows it. */
    private void applyMatrix() {
        Drawable d = getDrawable();
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float vw = getWidth() - getPaddingLeft() - getPaddingRight();
            float vh = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = rect.width() <= vw ? (vw - rect.width()) / 2f - rect.left
                    : rect.left > 0 ? -rect.left : rect.right < vw ? vw - rect.right : 0;
            float dy = rect.height() <= vh ? (vh - rect.height()) / 2f - rect.top
                    : rect.top > 0 ? -rect.top : rect.bottom < vh ? vh - rect.bottom : 0;
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }
}
