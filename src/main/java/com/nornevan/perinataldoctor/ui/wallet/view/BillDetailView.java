/*
 * Declares the callbacks its presenter uses to push bill data to the screen: a list of date
 * strings alongside a map from string to BillDateBean, and a list of bill detail beans.
 */
package com.nornevan.perinataldoctor.ui.wallet.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.wallet.BillDateBean;
import com.nornevan.perinataldoctor.model.wallet.BillDetailBean;
import com.nornevan.perinataldoctor.ui.wallet.presenter.BillDetailPresenter;

import java.util.List;
import java.util.Map;

public interface BillDetailView extends IView<BillDetailPresenter> {
    void showBillDate(List<String> billDateList, Map<String, BillDateBean> stringBillDateBeanMap);

    void showBillDetailList(List<BillDetailBean> billDetailBeans);
}
