/* Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting), not served by Maven: draws the
   bars of its BarData with a left value axis, x labels and a legend; a tap selects the bar under the
   finger, tells the listener and shows the marker. No zooming or dragging. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector tapDetector;
    private BarData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = 0xFFF7BD33;
    private boolean drawGridBackground;
    private boolean drawBarShadow;
    private boolean drawBorders;
    private MarkerView marker;
    private OnChartValueSelectedListener listener;
    private BarEntry selected;
    private float yMin;
    private float yMax;
    private float xMin;
    private float xMax;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                select(e.getX(), e.getY());
                return true;
            }
        });
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Drops the data and the selection. */
    public void clear() {
        data = null;
        selected = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /** This chart never zooms, so there is nothing to turn off. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Grey full-height shadows behind the bars. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /** Only stacked bars have parts to highlight; this chart draws none. */
    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    /**
     * This stub never draws the description; the library draws an enabled description's text in
     * the chart's bottom-right corner.
     */
    public Description getDescription() {
        return description;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /** The right axis is not drawn by this chart. */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(BarData data) {
        this.data = data;
        selected = null;
        invalidate();
    }

    public BarData getBarData() {
        return data;
    }

    /** See BarData.groupBars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Without data this does nothing, where the library throws a RuntimeException.
        if (data != null) {
            data.groupBars(fromX, groupSpace, barSpace);
            invalidate();
        }
    }

    private boolean hasEntries() {
        if (data != null) {
            for (BarDataSet set : data.getDataSets()) {
                if (!set.getEntries().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return hasEntries() && tapDetector.onTouchEvent(event);
    }

    private float px(float x) {
        RectF c = viewPortHandler.getContentRect();
        return c.left + (x - xMin) / (xMax - xMin) * c.width();
    }

    private float py(float y) {
        RectF c = viewPortHandler.getContentRect();
        return c.bottom - (y - yMin) / (yMax - yMin) * c.height();
    }

    private void select(float x, float y) {
        BarEntry hit = null;
        float half = data.getBarWidth() / 2f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                // A tap hits a bar only inside the bar's width, at any height, and overlapping
                // bars go to the last data set. The library picks the entry whose x is nearest the
                // tap, so a tap between bars can still select one.
                if (x >= px(e.getX() - half) && x <= px(e.getX() + half)) {
                    hit = e;
                }
            }
        }
        if (hit == null || hit == selected) {
            selected = null;
            if (listener != null) {
                listener.onNothingSelected();
            }
        } else {
            selected = hit;
            if (listener != null) {
                // The Highlight here is built with no arguments; the library passes one holding
                // the entry's x, y and data set index.
                listener.onValueSelected(hit, new Highlight());
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                paint.setColor(noDataTextColor);
                paint.setTextSize(dp(12));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        computeRanges();
        RectF content = layoutContent();
        if (drawGridBackground) {
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, content);
        drawBars(canvas);
        drawXAxis(canvas, content);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFF000000);
            canvas.drawRect(content, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        if (legend.isEnabled()) {
            drawLegend(canvas);
        }
        if (selected != null && marker != null) {
            marker.refreshContent(selected, new Highlight());
            marker.draw(canvas, px(selected.getX()), py(selected.getY()));
        }
    }

    private void computeRanges() {
        float dataXMin = Float.MAX_VALUE;
        float dataXMax = -Float.MAX_VALUE;
        float dataYMin = Float.MAX_VALUE;
        float dataYMax = -Float.MAX_VALUE;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                dataXMin = Math.min(dataXMin, e.getX());
                dataXMax = Math.max(dataXMax, e.getX());
                dataYMin = Math.min(dataYMin, e.getY());
                dataYMax = Math.max(dataYMax, e.getY());
            }
        }
        float half = data.getBarWidth() / 2f;
        // Half a bar is always added at each end, so the outer bars fit whole. The library does
        // this only after setFitBars(true); otherwise its range ends at the outer bars' centres.
        xMin = xAxis.axisMinimum(dataXMin - half);
        xMax = xAxis.axisMaximum(dataXMax + half);
        yMin = axisLeft.axisMinimum(Math.min(0f, dataYMin));
        yMax = axisLeft.axisMaximum(dataYMax + (dataYMax - Math.min(0f, dataYMin)) * 0.1f);
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
    }

    private RectF layoutContent() {
        RectF c = viewPortHandler.getContentRect();
        float top = getPaddingTop() + dp(8);
        if (legend.isEnabled() && !legend.isDrawInsideEnabled()
                && legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            top += dp(legend.getTextSize()) + dp(12);
        }
        float bottom = getHeight() - getPaddingBottom() - dp(8);
        if (xAxis.isEnabled()) {
            bottom -= dp(xAxis.getTextSize()) + dp(xAxis.getYOffset());
        }
        if (legend.isEnabled() && !legend.isDrawInsideEnabled()
                && legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            bottom -= dp(legend.getTextSize()) + dp(12);
        }
        float left = getPaddingLeft() + dp(8);
        if (axisLeft.isEnabled()) {
            paint.setTextSize(dp(axisLeft.getTextSize()));
            left += paint.measureText(yLabel(yMax)) + dp(axisLeft.getXOffset());
        }
        c.set(left, top, getWidth() - getPaddingRight() - dp(8), bottom);
        return c;
    }

    private String yLabel(float value) {
        return axisLeft.getValueFormatter() != null ? axisLeft.getValueFormatter().getFormattedValue(value, axisLeft)
                : format(value);
    }

    /** Up to two decimals, as the library's default formatter. */
    private static String format(float value) {
        return new DecimalFormat("#.##").format(value);
    }

    private void drawYAxis(Canvas canvas, RectF c) {
        if (!axisLeft.isEnabled()) {
            return;
        }
        paint.setTextSize(dp(axisLeft.getTextSize()));
        paint.setTextAlign(Paint.Align.RIGHT);
        for (float value : axisLeft.labelPositions(yMin, yMax)) {
            float y = py(value);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(c.left, y, c.right, y, paint);
            }
            paint.setColor(axisLeft.getTextColor());
            canvas.drawText(yLabel(value), c.left - dp(axisLeft.getXOffset()), y + paint.getTextSize() / 3f, paint);
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(c.left, c.top, c.left, c.bottom, paint);
        }
    }

    private void drawBars(Canvas canvas) {
        float half = data.getBarWidth() / 2f;
        RectF c = viewPortHandler.getContentRect();
        canvas.save();
        canvas.clipRect(c);
        for (int s = 0; s < data.getDataSets().size(); s++) {
            BarDataSet set = data.getDataSets().get(s);
            for (BarEntry e : set.getEntries()) {
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                if (drawBarShadow) {
                    paint.setColor(0xFFD7D7D7);
                    canvas.drawRect(left, c.top, right, c.bottom, paint);
                }
                paint.setColor(set.getColor());
                canvas.drawRect(left, py(Math.max(e.getY(), yMin)), right, py(Math.max(Math.min(0, e.getY()), yMin)), paint);
                if (set.isDrawValuesEnabled()) {
                    String text = set.getValueFormatter() != null
                            ? set.getValueFormatter().getFormattedValue(e.getY(), e, s, viewPortHandler)
                            : format(e.getY());
                    paint.setTextSize(dp(9));
                    paint.setTextAlign(Paint.Align.CENTER);
                    // Value labels take the bar's colour from the paint set above; the library
                    // draws them in the data set's value text colour, black unless changed.
                    canvas.drawText(text, (left + right) / 2f, py(e.getY()) - dp(3), paint);
                }
            }
        }
        canvas.restore();
    }

    private void drawXAxis(Canvas canvas, RectF c) {
        if (!xAxis.isEnabled()) {
            return;
        }
        // Every position other than BOTTOM, BOTH_SIDED and the inside ones included, puts one axis
        // above the content. The library draws labels on both sides or inside the content for
        // those.
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? c.bottom : c.top;
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(c.left, lineY, c.right, lineY, paint);
        }
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float textY = bottom ? c.bottom + dp(xAxis.getYOffset()) + paint.getTextSize() : c.top - dp(xAxis.getYOffset());
        for (float value : xAxis.labelPositions(xMin, xMax)) {
            float x = px(value);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, c.top, x, c.bottom, paint);
            }
            String label = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter().getFormattedValue(value, xAxis)
                    : format(value);
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(label, x, textY, paint);
        }
    }

    private void drawLegend(Canvas canvas) {
        float form = dp(legend.getFormSize());
        float gap = dp(legend.getXEntrySpace());
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float total = 0;
        for (BarDataSet set : data.getDataSets()) {
            total += form + dp(4) + paint.measureText(set.getLabel() == null ? "" : set.getLabel()) + gap;
        }
        total -= gap;
        float x;
        if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
            x = (getWidth() - total) / 2f;
        } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            x = getWidth() - getPaddingRight() - dp(8) - total;
        } else {
            x = getPaddingLeft() + dp(8);
        }
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? getPaddingTop() + dp(8) + paint.getTextSize()
                : getHeight() - getPaddingBottom() - dp(8);
        for (BarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            float cy = y - paint.getTextSize() / 3f;
            // Every form other than CIRCLE, including LINE, NONE and EMPTY, gets a square here;
            // the library draws a line, nothing, or an empty space for those.
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2f, cy, form / 2f, paint);
            } else {
                canvas.drawRect(x, cy - form / 2f, x + form, cy + form / 2f, paint);
            }
            x += form + dp(4);
            String label = set.getLabel() == null ? "" : set.getLabel();
            paint.setColor(legend.getTextColor());
            canvas.drawText(label, x, y, paint);
            x += paint.measureText(label) + gap;
        }
    }
}
