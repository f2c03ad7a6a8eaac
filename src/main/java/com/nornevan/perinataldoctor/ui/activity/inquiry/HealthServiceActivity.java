/*
 * Requests the status options from the presenter on init, then loads the paged order list through
 * pullToRefresh and pullToLoadMore, always with the current orderStatus. Each row shows the
 * package, the patient and phone, the duration with its unit, the service period and the team. The
 * row's status is worked out here from the order status and end time, and tapping a row opens
 * ServiceDetailActivity for that order. dismissLoading also stops both pull animations, so a
 * finished or failed request does not leave the list spinning.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.HealthServiceBean;
import com.nornevan.perinataldoctor.model.inquiry.OptionBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseRefreshActivity;
import com.nornevan.perinataldoctor.ui.activity.inquiry.presenter.HealthServicePresenter;
import com.nornevan.perinataldoctor.ui.activity.inquiry.view.HealthServiceView;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Date;
import java.util.List;

/**
 * 健康服务包: the doctor's package orders, filtered by status (全部, 服务中, 已完结, 已退款). A row
 * opens the order detail.
 */
public class HealthServiceActivity extends BaseRefreshActivity<HealthServicePresenter> implements HealthServiceView {

    private RecyclerView rvOption;
    private SmartRefreshLayout smartRefreshLayout;
    private CommonAdapter<HealthServiceBean> serviceAdapter;
    /**
     * Stays 1 until an option is picked; sent as the status of every list request.
     */
    private int orderStatus = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HealthServiceActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_service;
    }

    @Override
    public HealthServicePresenter newP() {
        return new HealthServicePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar((Toolbar) findViewById(R.id.toolbar), "健康服务包");
        setStatusBar(getStatusBarColor());
        rvOption = findViewById(R.id.rv_option);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        serviceAdapter = new CommonAdapter<HealthServiceBean>(R.layout.item_health_service) {
            @Override
            protected void convert(BaseViewHolder holder, HealthServiceBean bean, int position) {
                holder.setText(R.id.tv_package_name, StringUtils.getStringNotNull(bean.getOrderPackageName()));
                holder.setText(R.id.tv_patient, StringUtils.getStringNotNull(bean.getPatientName())
                        + "  " + StringUtils.getStringNotNull(bean.getPhoneNumber()));
                // The number comes first and the unit text follows, for example 3 followed by the
                // unit text, with no space between them.
                holder.setText(R.id.tv_duration, bean.getServiceDuration() + StringUtils.getStringNotNull(bean.getDurationCompanyCn()));
                holder.setText(R.id.tv_time, formatPeriod(bean.getBeginTime(), bean.getEndTime()));
                holder.setText(R.id.tv_team, StringUtils.getStringNotNull(bean.getDoctorTeamName()));
                // The shown status comes from statusText, not straight from the server value.
                holder.setText(R.id.tv_status, statusText(bean.getOrderStatus(), bean.getEndTime()));
                // Each row's click opens the detail of that row's order by its package order id.
                holder.itemView.setOnClickListener(v ->
                        ServiceDetailActivity.start(HealthServiceActivity.this, bean.getBundlePackageOrderId()));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(serviceAdapter);
        serviceAdapter.setEmptyView(getEmptyView(R.mipmap.icon_default_consulting_infor, "暂无服务记录"));
        getP().getOptionList();
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        initSmartRefreshLayout(smartRefreshLayout);
    }

    @Override
    protected void pullToRefresh() {
        getP().getHealthServiceList(orderStatus, getPageNumber(), getPageSize());
    }

    @Override
    protected void pullToLoadMore() {
        getP().getHealthServiceList(orderStatus, getPageNumber(), getPageSize());
    }

    @Override
    public void showOptionList(List<OptionBean> optionList) {
        InquiryOptions.show(rvOption, optionList, orderStatus, value -> {
            orderStatus = value;
            // Here pullToRefresh does not set isRefresh, so it is set before the reload; otherwise
            // the filtered rows would be appended to the old ones.
            isRefresh = true;
            pullToRefresh();
        });
    }

    @Override
    public void showHealthServiceList(List<HealthServiceBean> data) {
        loadComplete();
        // Replaces the rows when isRefresh is set and appends them otherwise.
        serviceAdapter.setData(isRefresh, data);
    }

    /**
     * Also ends a pull, so a failed request does not leave the refresh running.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Gives "begin 至 end" with both dates in FORMAT_YMD, or an empty string when neither time is
     * positive.
     */
    static String formatPeriod(long beginTime, long endTime) {
        if (beginTime <= 0 && endTime <= 0) {
            return "";
        }
        return DateUtil.date2Str(new Date(beginTime), DateUtil.FORMAT_YMD) + " 至 "
                + DateUtil.date2Str(new Date(endTime), DateUtil.FORMAT_YMD);
    }

    /**
     * A refunded order says so; otherwise the order is over once its end time has passed.
     */
    static String statusText(String orderStatus, long endTime) {
        // The check ignores case and only looks for "REFUND" inside the status, so any status
        // containing it, in any case, counts as refunded; this check comes before the end-time
        // check, so a refund wins.
        if (!TextUtils.isEmpty(orderStatus) && orderStatus.toUpperCase().contains("REFUND")) {
            return "已退款";
        }
        // An end time of zero or less means no end, so the order stays 服务中.
        if (endTime > 0 && endTime < System.currentTimeMillis()) {
            return "已完结";
        }
        return "服务中";
    }
}
