/*
 * View contract paired with BillListPresenter; an implementer receives each loaded page of bills
 * through showBillList.
 */
package com.nornevan.perinataldoctor.ui.activity.payment.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.payment.BillListBean;
import com.nornevan.perinataldoctor.ui.activity.payment.presenter.BillListPresenter;

import java.util.List;

public interface BillListView extends IView<BillListPresenter> {
    void showBillList(List<BillListBean> list);
}
