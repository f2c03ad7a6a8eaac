/*
 * Callbacks through which HealthServicePresenter hands loaded results back to its screen, one
 * method per kind of data.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.HealthServiceBean;
import com.nornevan.perinataldoctor.model.inquiry.OptionBean;
import com.nornevan.perinataldoctor.ui.activity.inquiry.presenter.HealthServicePresenter;

import java.util.List;

/**
 * 服务记录列表
 */
public interface HealthServiceView extends IView<HealthServicePresenter> {
    /**
     * Receives the service records for the screen to display.
     */
    void showHealthServiceList(List<HealthServiceBean> data);

    /**
     * Receives the option entries for the screen to display.
     */
    void showOptionList(List<OptionBean> optionList);
}
