/*
 * Declares the screen contract that HealthInquirySettingPresenter drives; it adds nothing beyond
 * IView.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.ui.activity.inquiry.presenter.HealthInquirySettingPresenter;

public interface HealthInquirySettingView extends IView<HealthInquirySettingPresenter> {
}
