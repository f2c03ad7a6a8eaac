/*
 * View contract tied to InquiryQuestionPresenter, declaring the callback that receives one page's
 * list of consult records.
 */
package com.nornevan.perinataldoctor.ui.console.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.inquiry.ConsultBean;
import com.nornevan.perinataldoctor.ui.console.presenter.InquiryQuestionPresenter;

import java.util.List;

public interface InquiryQuestionView extends IView<InquiryQuestionPresenter> {
    void showHealthInquiryList(List<ConsultBean> list);
}
