/*
 * Callbacks through which HealthInquiryPresenter hands loaded results back to its screen, one
 * method per kind of data.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.inquiry.ConsultBean;
import com.nornevan.perinataldoctor.model.inquiry.OptionBean;
import com.nornevan.perinataldoctor.ui.activity.inquiry.presenter.HealthInquiryPresenter;

import java.util.List;

/**
 * 问诊
 */
public interface HealthInquiryView extends IView<HealthInquiryPresenter> {
    /**
     * Receives the consult records for the screen to display.
     */
    void showHealthInquiryList(List<ConsultBean> data);

    /**
     * Receives the option entries for the screen to display.
     */
    void showOptionList(List<OptionBean> optionList);
}
