/*
 * View contract tied to FetalQuestionPresenter, declaring the callback that receives one page's
 * list of fetal monitoring questions.
 */
package com.nornevan.perinataldoctor.ui.console.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorQuestion;
import com.nornevan.perinataldoctor.ui.console.presenter.FetalQuestionPresenter;

import java.util.List;

public interface FetalQuestionView extends IView<FetalQuestionPresenter> {
    void showQuestionList(List<FetalMonitorQuestion> list);
}
