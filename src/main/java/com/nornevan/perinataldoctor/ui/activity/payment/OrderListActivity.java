/*
 * Order list screen with pull-to-refresh and paging. The initial load, pull down and pull up all
 * make the same presenter request with the page size and number kept by BaseRefreshActivity, and
 * the results come back through showOrderList. The first result creates the adapter and its empty
 * view; later results go to setData with the base class's isRefresh flag. Each row shows the order
 * number, lesson, doctor, pay time, amount and a paid badge.
 */
package com.nornevan.perinataldoctor.ui.activity.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.payment.OrderListBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseRefreshActivity;
import com.nornevan.perinataldoctor.ui.activity.payment.presenter.OrderListPresenter;
import com.nornevan.perinataldoctor.ui.activity.payment.view.OrderListView;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Date;
import java.util.List;

public class OrderListActivity extends BaseRefreshActivity<OrderListPresenter> implements OrderListView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private CommonAdapter<OrderListBean> commonAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, OrderListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void pullToRefresh() {
        // Refresh and load-more make the same request; which page is fetched depends on the paging
        // state in the base class.
        getOrderList();
    }

    @Override
    protected void pullToLoadMore() {
        getOrderList();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar(toolbar, "我的订单");
        setStatusBar(getStatusBarColor());
        initSmartRefreshLayout(smartRefreshLayout, false);
        getOrderList();
    }

    private void getOrderList() {
        getP().getOrderList(getPageSize(), getPageNumber());
    }

    @Override
    public OrderListPresenter newP() {
        return new OrderListPresenter();
    }

    @Override
    public void showOrderList(List<OrderListBean> dataList) {
        // Ends the refresh or load-more state before binding, even when the list is empty.
        loadComplete();
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<OrderListBean>(R.layout.item_order_list, dataList) {
                @Override
                protected void convert(BaseViewHolder helper, OrderListBean data, int position) {
                    showItemView(helper, data, position);
                }
            };
            recyclerView.setAdapter(commonAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // This icon and text are shown while the adapter has no rows.
            commonAdapter.setEmptyView(getEmptyView(R.mipmap.icon_empty, "暂无订单数据"));
        } else {
            // isRefresh, from the base class, tells setData whether this page refreshes the list
            // or is a further page.
            commonAdapter.setData(isRefresh, dataList);
        }
    }

    private void showItemView(BaseViewHolder helper, OrderListBean data, int position) {
        // Missing strings show as "-".
        helper.setText(R.id.tv_order_no, StringUtils.getStringNotNull(data.getOrderNo(), "-"));
        helper.setText(R.id.tv_course_name, StringUtils.getStringNotNull(data.getLessonName(), "-"));
        helper.setText(R.id.tv_doctor_name, String.format("授课医生：%s", StringUtils.getStringNotNull(data.getDoctorName(), "-")));
        // The pay time is treated as epoch milliseconds and formatted as year-month-day with a
        // 24-hour time.
        helper.setText(R.id.tv_pay_time, DateUtil.date2Str(new Date(data.getPayTime()), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_amount, StringUtils.getStringNotNull(data.getPayRevenue(), "-"));
        // 指定支付状态
        if ("ORDER_PAID".equals(data.getPayStatus())) {
            helper.setText(R.id.tv_pay_status, "已支付");
            helper.setVisible(R.id.tv_pay_status, true);
        } else {
            helper.setVisible(R.id.tv_pay_status, false);
        }
    }
}
