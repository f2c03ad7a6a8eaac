/*
 * Sends a new asset password to the server, through either the reset endpoint or the set endpoint,
 * and reports the outcome to SetPasswordActivity. The password is wrapped in AssetsPasswordVo as
 * given, with no encryption here.
 */
package com.nornevan.perinataldoctor.ui.wallet.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.net.param.AssetsPasswordVo;
import com.nornevan.perinataldoctor.ui.wallet.SetPasswordActivity;

public class SetPasswordPresenter extends XPresent<SetPasswordActivity> {

    public void resetPassword(String password) {
        AssetsPasswordVo passwordVo = new AssetsPasswordVo(password);
        // The view always gets exactly one showSetPasswordResult call, with isSuccess on a
        // response and false on a network failure.
        Api.getUserService().resetPassword(passwordVo).compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().showSetPasswordResult(baseModel.isSuccess());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                        // The result callback runs after the message, so the view can react to the
                        // failure even though a message was already shown.
                        getV().showSetPasswordResult(false);
                    }
                });
    }

    public void setPassword(String password) {
        AssetsPasswordVo passwordVo = new AssetsPasswordVo(password);
        Api.getUserService().setPassword(passwordVo).compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().showSetPasswordResult(baseModel.isSuccess());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                        getV().showSetPasswordResult(false);
                    }
                });
    }
}
