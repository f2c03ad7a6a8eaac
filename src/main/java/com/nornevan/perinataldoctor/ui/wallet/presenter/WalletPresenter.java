/*
 * Fetches the wallet summary and the wallet chart series as two independent requests, each shown
 * on WalletActivity when it succeeds.
 */
package com.nornevan.perinataldoctor.ui.wallet.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.wallet.WalletChartBean;
import com.nornevan.perinataldoctor.model.wallet.WalletInfoBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.wallet.WalletActivity;

import java.util.List;

public class WalletPresenter extends XPresent<WalletActivity> {
    public void getWalletInfo() {
        Api.getFetalMonitorService().getWalletInfo().
                compose(XApi.getApiTransformer()).
                compose(XApi.getScheduler()).
                subscribe(new ApiSubscriber<BaseModel<WalletInfoBean>>() {
                    @Override
                    public void onNext(BaseModel<WalletInfoBean> walletInfo) {
                        // A response that is not a success is dropped without any message; only
                        // network failures reach showMsg.
                        if (walletInfo.isSuccess()){
                            getV().showWalletInfo(walletInfo.data);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Each request reports its own failure, so when both fail the view
                        // receives two messages.
                        getV().showMsg(error.getMessage());
                    }
                });
    }


    public void getWalletChartData() {
        Api.getFetalMonitorService().getWalletChartData().
                compose(XApi.getApiTransformer()).
                compose(XApi.getScheduler()).
                subscribe(new ApiSubscriber<BaseModel<List<WalletChartBean>>>() {
                    @Override
                    public void onNext(BaseModel<List<WalletChartBean>> listBaseModel) {
                        if (listBaseModel.isSuccess()){
                            getV().showWalletChartData(listBaseModel.data);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                    }
                });
    }
}
