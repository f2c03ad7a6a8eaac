/*
 * Callbacks the consult presenter uses: one receives a page of consults, the other the fixed
 * status filter options built locally.
 */
package com.nornevan.perinataldoctor.ui.xicoo.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.inquiry.OptionBean;
import com.nornevan.perinataldoctor.model.xicoo.XicooConsultBean;
import com.nornevan.perinataldoctor.ui.xicoo.presenter.XicooConsultPresenter;

import java.util.List;

/**
 * 描述 问诊
 */
public interface XicooConsultView extends IView<XicooConsultPresenter> {

    void showConsultList(List<XicooConsultBean> list);

    void showOptionList(List<OptionBean> mData);
}
