/*
 * Declares the callbacks through which its presenter delivers wallet data: one WalletInfoBean for
 * the info display and a list of WalletChartBean entries for the chart.
 */
package com.nornevan.perinataldoctor.ui.wallet.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.wallet.WalletChartBean;
import com.nornevan.perinataldoctor.model.wallet.WalletInfoBean;
import com.nornevan.perinataldoctor.ui.wallet.presenter.WalletPresenter;

import java.util.List;

public interface WalletView extends IView<WalletPresenter> {
    void showWalletInfo(WalletInfoBean walletInfoBean);

    void showWalletChartData(List<WalletChartBean> walletChartBeans);
}
