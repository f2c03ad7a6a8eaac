/*
 * View contract for the template list screen, through which the presenter delivers the fetched
 * templates on a successful response.
 */
package com.nornevan.perinataldoctor.ui.template.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorReplyTemplate;
import com.nornevan.perinataldoctor.ui.template.presenter.TemplateListPresenter;

import java.util.List;

public interface TemplateListView extends IView<TemplateListPresenter> {

    void showTemplateList(List<FetalMonitorReplyTemplate> result);
}
