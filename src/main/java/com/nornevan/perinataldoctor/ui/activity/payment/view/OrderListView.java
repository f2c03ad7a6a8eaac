/*
 * View contract paired with OrderListPresenter; an implementer receives each loaded page of orders
 * through showOrderList.
 */
package com.nornevan.perinataldoctor.ui.activity.payment.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.payment.OrderListBean;
import com.nornevan.perinataldoctor.ui.activity.payment.presenter.OrderListPresenter;

import java.util.List;

public interface OrderListView extends IView<OrderListPresenter> {
    void showOrderList(List<OrderListBean> list);
}
