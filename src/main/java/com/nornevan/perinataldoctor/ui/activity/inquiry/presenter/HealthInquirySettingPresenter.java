package com.nornevan.perinataldoctor.ui.activity.inquiry.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.nornevan.perinataldoctor.ui.activity.inquiry.HealthInquirySettingActivity;

/**
 * description: 服务设置
 */

public class HealthInquirySettingPresenter extends XPresent<HealthInquirySettingActivity> {
}
