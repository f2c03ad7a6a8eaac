/*
 * View contract tied to InquiryServicePresenter, declaring the callback that receives one page's
 * list of personal inquiry items.
 */
package com.nornevan.perinataldoctor.ui.console.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.inquiry.PersonalInquiryBean;
import com.nornevan.perinataldoctor.ui.console.presenter.InquiryServicePresenter;

import java.util.List;

public interface InquiryServiceView extends IView<InquiryServicePresenter> {
    void showInquiryList(List<PersonalInquiryBean> list);
}
