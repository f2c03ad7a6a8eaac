/*
 * Declares the callback by which a view bound to FetalInquiryPresenter receives the fetal
 * monitoring statistics to display.
 */
package com.nornevan.perinataldoctor.ui.inquiry.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.fetalMonitor.FetalStaticsBean;
import com.nornevan.perinataldoctor.ui.inquiry.presenter.FetalInquiryPresenter;

/**
 * 胎心监护 会诊活动 的视图 view
 */
public interface FetalInquiryView extends IView<FetalInquiryPresenter> {

    void showFetalStatics(FetalStaticsBean staticsBean);
}
