/*
 * Fetches one package order by the id carried in the start intent and fills a detail screen from
 * it. initData() sets the toolbar and asks the presenter. showServiceDetail() writes every text
 * field through setText(), then rebuilds the rights list as one inflated row per entry. Status and
 * period texts are formatted by helpers from HealthServiceActivity.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.ServiceDetailBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpActivity;
import com.nornevan.perinataldoctor.ui.activity.inquiry.presenter.ServiceDetailPresenter;
import com.nornevan.perinataldoctor.ui.activity.inquiry.view.ServiceDetailView;
import com.nornevan.perinataldoctor.utils.StringUtils;

/**
 * 服务详情: one package order with its patient, period, team, rights and customer service.
 */
public class ServiceDetailActivity extends BaseMvpActivity<ServiceDetailPresenter> implements ServiceDetailView {

    private static final String EXTRA_PACKAGE_ORDER_ID = "packageOrderId";

    public static void start(Activity activity, String packageOrderId) {
        Intent intent = new Intent(activity, ServiceDetailActivity.class);
        intent.putExtra(EXTRA_PACKAGE_ORDER_ID, packageOrderId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_detail;
    }

    @Override
    public ServiceDetailPresenter newP() {
        return new ServiceDetailPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar((Toolbar) findViewById(R.id.toolbar), "服务详情");
        setStatusBar(getStatusBarColor());
        // The id comes only from the extra set in start(); an activity launched any other way
        // passes null here.
        getP().getServiceDetail(getIntent().getStringExtra(EXTRA_PACKAGE_ORDER_ID));
    }

    @Override
    public void showServiceDetail(ServiceDetailBean bean) {
        // A null answer leaves the screen exactly as it was, with no fields cleared.
        if (bean == null) {
            return;
        }
        setText(R.id.tv_package_name, bean.getOrderPackageName());
        setText(R.id.tv_menu_name, bean.getOrderPackageMenuName());
        setText(R.id.tv_status, HealthServiceActivity.statusText(bean.getOrderStatus(), bean.getEndTime()));
        // Name and phone are joined with two spaces; a missing part becomes empty, so the spaces
        // remain.
        setText(R.id.tv_patient, StringUtils.getStringNotNull(bean.getPatientName()) + "  "
                + StringUtils.getStringNotNull(bean.getPhoneNumber()));
        // Number and unit are concatenated without a space. For example, a duration of 3 and a
        // unit text U give "3U".
        setText(R.id.tv_duration, bean.getServiceDuration() + StringUtils.getStringNotNull(bean.getDurationCompanyCn()));
        setText(R.id.tv_time, HealthServiceActivity.formatPeriod(bean.getBeginTime(), bean.getEndTime()));
        setText(R.id.tv_team, bean.getDoctorTeamName());
        setText(R.id.tv_customer_phone, bean.getCustomerServicePhoneNumber());
        setText(R.id.tv_customer_wechat, bean.getCustomerServiceWechat());

        LinearLayout llRights = findViewById(R.id.ll_rights);
        // Clears earlier rows so that a second answer does not duplicate the rights list.
        llRights.removeAllViews();
        if (bean.getOrderRightsList() != null) {
            for (ServiceDetailBean.OrderRightsListBean rights : bean.getOrderRightsList()) {
                TextView tvRights = (TextView) LayoutInflater.from(this)
                        .inflate(R.layout.item_service_rights, llRights, false);
                String describe = StringUtils.getStringNotNull(rights.getRightsDescribe());
                // A non-empty description is appended after a full-width colon. For example, title
                // A with description B gives "A：B", while A with an empty description gives just
                // "A".
                tvRights.setText(StringUtils.getStringNotNull(rights.getRightsTitle())
                        + (describe.isEmpty() ? "" : "：" + describe));
                llRights.addView(tvRights);
            }
        }
    }

    /**
     * Every id passed here must be a TextView in the layout. Null text is shown as empty through
     * getStringNotNull().
     */
    private void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(StringUtils.getStringNotNull(text));
    }
}
