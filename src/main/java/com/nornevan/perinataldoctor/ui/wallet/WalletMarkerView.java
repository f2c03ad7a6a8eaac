/*
 * Draws the popup the bar chart shows at a selected bar, printing a value set from outside rather
 * than the value of the chart entry. The chart's selection listener stores the value through
 * setTextValue, and refreshContent formats it with two decimals into tv_date. getOffset places the
 * popup relative to the bar.
 */
package com.nornevan.perinataldoctor.ui.wallet;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.nornevan.perinataldoctor.R;

import java.text.DecimalFormat;

/**
 * 钱包统计图 点击的浮动框
 */
public class WalletMarkerView extends MarkerView {
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化输出
    private final TextView tvDate;
    private float value;

    public WalletMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The layout passed in must contain tv_date, or tvDate is null.
        tvDate = (TextView) findViewById(R.id.tv_date);
    }

    // 每次markerView刷新时调用
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvDate.setText(decimalFormat.format(this.value));
        super.refreshContent(e, highlight);
    }

    // 这个MarkerView的偏移量
    @Override
    public MPPointF getOffset() {
        // Shifts the popup left by half its width and up by its full height, so it sits centred
        // above the point; a 100x40 view, for example, is offset by (-50, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    public void setTextValue(float value) {
        // The value is only stored here and is shown at the next refreshContent.
        this.value = value;
    }
}
