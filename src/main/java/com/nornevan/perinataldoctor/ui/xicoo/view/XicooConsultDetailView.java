/*
 * Callbacks the consult detail presenter uses: one receives the fetched detail bean, the other
 * receives the full reply response including its success status.
 */
package com.nornevan.perinataldoctor.ui.xicoo.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.XicooConsultDetailBean;
import com.nornevan.perinataldoctor.ui.xicoo.presenter.XicooConsultDetailPresenter;

/**
 * 描述 问诊详情
 */
public interface XicooConsultDetailView extends IView<XicooConsultDetailPresenter> {
    void showConsultDetail(XicooConsultDetailBean model);

    void showReplyResult(BaseModel model);
}
