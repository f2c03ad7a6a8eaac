/*
 * Declares the callback by which a view bound to HealthInquiryPresenter receives inquiry
 * statistics, carried in a FetalStaticsBean.
 */
package com.nornevan.perinataldoctor.ui.inquiry.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.fetalMonitor.FetalStaticsBean;
import com.nornevan.perinataldoctor.ui.inquiry.presenter.HealthInquiryPresenter;

/**
 * 普通问诊 视图
 */
public interface HealthInquiryView extends IView<HealthInquiryPresenter> {

    void showInquiryStatics(FetalStaticsBean staticsBean);
}
