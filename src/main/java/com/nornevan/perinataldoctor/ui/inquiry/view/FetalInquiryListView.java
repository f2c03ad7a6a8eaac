/*
 * Declares the callback through which a view bound to FetalInquiryListPresenter receives a page of
 * fetal monitoring questions to display.
 */
package com.nornevan.perinataldoctor.ui.inquiry.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorQuestion;
import com.nornevan.perinataldoctor.ui.inquiry.presenter.FetalInquiryListPresenter;

import java.util.List;

/**
 * 胎心监护问诊 视图
 */
public interface FetalInquiryListView extends IView<FetalInquiryListPresenter> {

    void showInquiryList(List<FetalMonitorQuestion> questions);
}
