/*
 * Callback the list presenter uses to give the fragment one page of consults; it is called only
 * for successful responses.
 */
package com.nornevan.perinataldoctor.ui.xicoo.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.xicoo.XicooConsultBean;
import com.nornevan.perinataldoctor.ui.xicoo.presenter.XicooConsultListPresenter;

import java.util.List;

/**
 * 描述 问诊列表
 */
public interface XicooConsultListView extends IView<XicooConsultListPresenter> {
    void showConsultList(List<XicooConsultBean> list);
}
