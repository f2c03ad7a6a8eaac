/*
 * Declares the callback through which a view bound to HealthInquiryListPresenter receives a page
 * of ordinary inquiry questions to show.
 */
package com.nornevan.perinataldoctor.ui.inquiry.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.Question;
import com.nornevan.perinataldoctor.ui.inquiry.presenter.HealthInquiryListPresenter;

import java.util.List;

/**
 * 普通问诊 视图
 */
public interface HealthInquiryListView extends IView<HealthInquiryListPresenter> {

    void showInquiryList(List<Question> questionList);
}
