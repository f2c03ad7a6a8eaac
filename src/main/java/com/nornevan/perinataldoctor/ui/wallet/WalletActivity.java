/*
 * Shows wallet amounts in text views and a grouped bar chart of two income series per date, and
 * opens a bill screen or the wallet settings screen from the toolbar menu. initData configures the
 * chart once and then asks the presenter for the summary and for the chart data. showWalletInfo
 * fills the text views, while showWalletChartData turns each list item into one bar per series at
 * the same x index. The chart's selection listener writes the tapped bar's value into the shared
 * markerView, which prints it in the popup drawn above that bar.
 */
package com.nornevan.perinataldoctor.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.addapp.pickers.util.DateUtils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.wallet.WalletChartBean;
import com.nornevan.perinataldoctor.model.wallet.WalletInfoBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpActivity;
import com.nornevan.perinataldoctor.ui.wallet.presenter.WalletPresenter;
import com.nornevan.perinataldoctor.ui.wallet.view.WalletView;
import com.nornevan.perinataldoctor.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的资产
 */
public class WalletActivity extends BaseMvpActivity<WalletPresenter> implements WalletView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_last_month_income)
    TextView tvLastMonthIncome;
    @BindView(R.id.tv_week_income)
    TextView tvWeekIncome;
    @BindView(R.id.ll_value)
    LinearLayout llValue;
    @BindView(R.id.tv_fetal_income)
    TextView tvFetalIncome;
    @BindView(R.id.tv_inquiry_income)
    TextView tvInquiryIncome;
    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.ll_container_1)
    LinearLayout llContainer1;
    @BindView(R.id.ll_container_2)
    LinearLayout llContainer2;

    /**
     * Created once in initBarChart and shared by two users: the chart, which draws it, and the
     * selection listener, which feeds it the value to print.
     */
    private WalletMarkerView markerView;
    /**
     * Used by the y-axis labels and by both bar value formatters, so every chart number gets two
     * decimals; for example 3.456 becomes "3.46" and 5 becomes "5.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * 条状统计图属性
     */
    private final static float startX = 0f;       // x轴初始值
    /**
     * With two data sets, a bar width of 0.35 and a bar space of 0, the library's group width is 2
     * * (0.35 + 0) + 0.3 = 1.0. Once the bars are grouped from startX 0, group i occupies x from i
     * to i + 1.
     */
    private final static float groupSpace = 0.3f; // 柱状图组之间的间距
    private final static float barSpace = 0f;    // 每条柱状图之间的间距
    private final static float barWidth = 0.35f;                 // 每条柱状图的宽度


    /**
     * Launches this screen from any Context with no extras, since all data is loaded in initData.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, WalletActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar(toolbar, "我的资产");
        setStatusBar(getStatusBarColor());
        // The chart is styled before the requests are made, so showWalletChartData only has to add
        // data and x-axis bounds to a chart that is already configured.
        initBarChart();

        getP().getWalletInfo();
        getP().getWalletChartData();
    }

    private void initBarChart() {
        //重置图表
        barChart.clear();
        // An empty no-data text keeps the chart blank while data loads, and also when
        // showWalletChartData returns early on a null or empty list.
        barChart.setNoDataText("");
        barChart.setNoDataTextColor(getResources().getColor(R.color.color_gray_666666));
        //禁止手势的缩放
        barChart.setScaleEnabled(false);
        //取消背景
        barChart.setDrawGridBackground(false);
        //背景阴影
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);
        //描述
        barChart.getDescription().setEnabled(false);

        //图表边框
        barChart.setDrawBorders(false);

        //x轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不绘制网格线
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.color_e5e5e5));
        //不限制刻度的最小间隔
        xAxis.setGranularityEnabled(false);
        //距离坐标轴的左侧距离
        xAxis.setXOffset(startX);
        xAxis.setYOffset(0);
        //强制一屏显示的个数，但是false之后，相隔太远的X时刻坐标会没有刻度
        xAxis.setLabelCount(7, false);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(getResources().getColor(R.color.color_222));
        // This call replaces the 0 set a few lines above; only the last value, 4, takes effect.
        xAxis.setYOffset(4f);

        /**
         * y轴
         */
        YAxis yAxisLeft = barChart.getAxisLeft();
        // Only the left axis is shown, and its minimum of 0 makes every bar rise from the
        // baseline.
        YAxis yAxisRight = barChart.getAxisRight();
        //从Y轴的0开始
        yAxisLeft.setAxisMinimum(0f);
        //隐藏右边的Y轴
        yAxisRight.setEnabled(false);
        //不绘制左边的Y轴线
        yAxisLeft.setDrawAxisLine(false);

        //Y轴刻度的最小间隔
        yAxisLeft.setGranularity(0.01f);
        //网格线颜色
        yAxisLeft.setGridColor(getResources().getColor(R.color.color_e5e5e5));
        //Y轴的值保留两位小数
        yAxisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The 0.01 granularity set above keeps ticks at least one cent apart, so these
                // two-decimal labels do not repeat.
                return decimalFormat.format(value);
            }
        });

        /**
         * 自定义Legend
         */
        Legend legend = barChart.getLegend();
        //legend的形式：小圆形
        legend.setForm(Legend.LegendForm.CIRCLE);
        //图例与字体大小
        legend.setFormLineWidth(12f);
        legend.setTextSize(14f);
        //说明文字的间隔
        legend.setXEntrySpace(20f);
        //设置说明文字的颜色
        legend.setTextColor(Color.parseColor("#747474"));
        // Together with the settings below, this places the legend above the chart, centred and
        // drawn outside the plot area.
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        //设置说明字体的位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        //设置说明的方向，此设置会影响up/down以及左右位置
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        // The marker is bound to the chart so it can place itself against the chart bounds when
        // drawn.
        markerView = new WalletMarkerView(this, R.layout.markerview_wallet);
        markerView.setChartView(barChart);
        barChart.setMarker(markerView);
        //点击点 浮动的显示数值
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // When the marker is refreshed it ignores the entry it receives and prints this
                // stored value instead, so the value has to be stored here on each selection.
                markerView.setTextValue(e.getY());
            }

            @Override
            public void onNothingSelected() {
                // Resets the stored value to 0 when a tap clears the selection.
                markerView.setTextValue(0);
            }
        });
        legend.setDrawInside(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bill_setting_black, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each listed id opens its own screen. The method returns true for every item, including
        // ids not listed here.
        switch (item.getItemId()) {
            case R.id.menu_bill:
                BillDetailActivity.start(WalletActivity.this);
                break;
            case R.id.menu_setting:
                WalletSettingActivity.start(this);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 获取P
     */
    @Override
    public WalletPresenter newP() {
        return new WalletPresenter();
    }

    @Override
    public void showWalletInfo(WalletInfoBean infoBean) {
        // Every amount goes through StringUtils.getStringNotNull with the same "0.00" as its
        // second argument.
        tvTotalAmount.setText(StringUtils.getStringNotNull(infoBean.getTotalMoney(), "0.00"));
        tvLastMonthIncome.setText(StringUtils.getStringNotNull(infoBean.getLastMonthMoney(), "0.00"));
        tvWeekIncome.setText(StringUtils.getStringNotNull(infoBean.getThisWeekMoney(), "0.00"));
        tvFetalIncome.setText(StringUtils.getStringNotNull(infoBean.getFetalMonitorMoney(), "0.00"));
        tvInquiryIncome.setText(StringUtils.getStringNotNull(infoBean.getInquiryMoney(), "0.00"));
    }

    @Override
    public void showWalletChartData(final List<WalletChartBean> walletChartBeanList) {
        // Null or empty data leaves the chart untouched, so it keeps showing the empty no-data
        // text.
        if (walletChartBeanList == null || walletChartBeanList.isEmpty()) {
            return;
        }

        //胎监统计
        List<BarEntry> values1 = new ArrayList<>();
        //咨询统计
        List<BarEntry> values2 = new ArrayList<>();

        // Item i adds one entry to each list, both at x = i; sharing that x value is what lets
        // groupBars put the two bars of one date side by side.
        for (int i = 0; i < walletChartBeanList.size(); i++) {
            WalletChartBean chartBean = walletChartBeanList.get(i);
            // Amounts arrive as strings; Float.parseFloat throws on null or non-numeric text,
            // which ends this method before any data is set.
            BarEntry values1Entry = new BarEntry(i, Float.parseFloat(chartBean.getFetalMonitorMoney()));
            values1.add(values1Entry);

            BarEntry values2Entry = new BarEntry(i, Float.parseFloat(chartBean.getConsultingMoney()));
            values2.add(values2Entry);
        }
        // These labels become the legend text, and the first data set is drawn as the left bar of
        // each group.
        BarDataSet barDataSet1 = new BarDataSet(values1, "胎监咨询");
        BarDataSet barDataSet2 = new BarDataSet(values2, "轻问诊咨询");

        barDataSet1.setDrawValues(false);
        barDataSet2.setDrawValues(false);

        // With value drawing off, bar amounts appear only through the marker. These formatters
        // print zero as "0" and other values with two decimals, for example 12.5 as "12.50".
        barDataSet1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                float y = entry.getY();
                if (y == 0f) {
                    return "0";
                }
                return decimalFormat.format(y);
            }
        });

        barDataSet2.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                float y = entry.getY();
                if (y == 0f) {
                    return "0";
                }
                return decimalFormat.format(y);
            }
        });


        //设置柱状图颜色
        barDataSet1.setColor(Color.parseColor("#35DDA6"));
        barDataSet2.setColor(Color.parseColor("#61A5FF"));

        BarData data = new BarData(barDataSet1, barDataSet2);

        //X轴显示的刻度
        XAxis xAxis = barChart.getXAxis();
        // Maps an axis position back to a list item and prints that item's date as month/day.
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Centred labels fall in the middle of a group, for example 2.5 for group 2, and
                // the int cast truncates that to index 2.
                int abs = (int) Math.abs(value);
                // The axis always spans 7 groups, so positions beyond the list get empty labels;
                // with 3 items, for example, positions 3.5 to 6.5 print "".
                if (abs > walletChartBeanList.size() - 1) {
                    return "";
                }
                WalletChartBean bean = walletChartBeanList.get(abs);
                return DateUtils.formatDate(new Date(bean.getUsualDate()), "MM/dd");
            }
        });

        // setData has to run first because the lines below read the chart's BarData back.
        barChart.setData(data);
        // The bar width must be set before getGroupWidth is called, because the group width is
        // computed from it.
        data.setBarWidth(barWidth);
        xAxis.setAxisMinimum(startX);
        //设置X的最大值，固定显示7组
        xAxis.setAxisMaximum(barChart.getBarData().getGroupWidth(groupSpace, barSpace) * 7f + startX);
        // Centres each label under its group rather than at the group's left edge.
        xAxis.setCenterAxisLabels(true);
        // Moves each data set's bar from x = i into its slot inside group i. This requires entries
        // that share x indexes and a bar width that is already set.
        barChart.groupBars(startX, groupSpace, barSpace);

        // Redraws the chart with the new data and axis bounds.
        barChart.invalidate();
    }
}
