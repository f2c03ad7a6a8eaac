/*
 * A one-row settings screen: initData sets the toolbar and status bar, and tapping the
 * reception-period row opens ReceptionPeriodSettingActivity through the Router. start() opens this
 * screen from any Context.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.router.Router;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.ReceptionPeriodSettingActivity;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpActivity;
import com.nornevan.perinataldoctor.ui.activity.inquiry.presenter.HealthInquirySettingPresenter;
import com.nornevan.perinataldoctor.ui.activity.inquiry.view.HealthInquirySettingView;

/**
 * 服务设置 for the consult messages: the health-consult reminder period.
 */
public class HealthInquirySettingActivity extends BaseMvpActivity<HealthInquirySettingPresenter>
        implements HealthInquirySettingView {

    public static void start(Context context) {
        context.startActivity(new Intent(context, HealthInquirySettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_inquiry_setting;
    }

    @Override
    public HealthInquirySettingPresenter newP() {
        return new HealthInquirySettingPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar((Toolbar) findViewById(R.id.toolbar), "服务设置");
        setStatusBar(getStatusBarColor());
        // The row's only action is this launch; the new screen is opened with no extras.
        findViewById(R.id.rl_reception_period).setOnClickListener(v ->
                Router.newIntent(this).to(ReceptionPeriodSettingActivity.class).launch());
    }
}
