/*
 * Reads and updates the switch that controls the asset password, reporting results to
 * WalletSettingActivity.
 */
package com.nornevan.perinataldoctor.ui.wallet.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.wallet.WalletSettingActivity;

import java.util.Map;

public class WalletSettingPresenter extends XPresent<WalletSettingActivity> {
    public void updatePasswordSwitch(Integer assetsPasswordSwitch) {
        Api.getUserService().updatePasswordSwitch(assetsPasswordSwitch).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler()).subscribe(new ApiSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                // The requested switch value is echoed back with the success flag, because the
                // response carries no switch state of its own.
                getV().showUpdateSwitchResult(baseModel.isSuccess(),assetsPasswordSwitch);
            }

            @Override
            protected void onFail(NetError error) {
                getV().showMsg(error.getMessage());
            }
        });
    }

    public void getPwdStatus() {
        Api.getUserService().getPwdStatus().compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Map<String, Integer>>>() {
                    @Override
                    public void onNext(BaseModel<Map<String, Integer>> mapBaseModel) {
                        if (mapBaseModel.isSuccess()) {
                            // Reads the "passWordSwitchStatus" entry; if the map lacks that key,
                            // null is passed to the view.
                            Integer passwordSwitchStatus = mapBaseModel.data.get("passWordSwitchStatus");
                            getV().showPasswordStatus(passwordSwitchStatus);
                            return;
                        }
                        getV().showMsg(mapBaseModel.message);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                        // After the message, -1 is passed as the status, so the view learns that
                        // the fetch failed.
                        getV().showPasswordStatus(-1);
                    }
                });
    }
}
