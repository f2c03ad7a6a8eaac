/*
 * Callbacks through which OnlineInquiryPresenter hands loaded results back to its screen, one
 * method per kind of data.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.inquiry.OptionBean;
import com.nornevan.perinataldoctor.model.inquiry.PersonalInquiryBean;
import com.nornevan.perinataldoctor.ui.activity.inquiry.presenter.OnlineInquiryPresenter;

import java.util.List;

/**
 * 问诊
 */
public interface OnlineInquiryView extends IView<OnlineInquiryPresenter> {
    /**
     * Receives the personal inquiry records for the screen to display.
     */
    void showInquiryList(List<PersonalInquiryBean> data);

    /**
     * Receives the option entries for the screen to display.
     */
    void showOptionList(List<OptionBean> optionList);
}
