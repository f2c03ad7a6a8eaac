/*
 * Callbacks through which VisitPresenter hands loaded follow-up results back to its screen.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.inquiry.FollowUpBean;
import com.nornevan.perinataldoctor.model.inquiry.OptionBean;
import com.nornevan.perinataldoctor.ui.activity.inquiry.presenter.VisitPresenter;

import java.util.List;

/**
 * 随访
 */
public interface VisitView extends IView<VisitPresenter> {
    /**
     * Receives the follow-up records for the screen to display.
     */
    void showVisitList(List<FollowUpBean> followUpList);

    /**
     * Receives the option entries for the screen to display.
     */
    void showOptionList(List<OptionBean> optionList);
}
