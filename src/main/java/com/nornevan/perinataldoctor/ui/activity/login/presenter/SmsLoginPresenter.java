/*
 * Presenter for the SMS login screen. It requests a verification code through a VerifyCodeHelper
 * and submits logins to the user service, handing each outcome to the attached SmsLoginActivity.
 * attachV must run before getSmsCode, because it creates the helper that getSmsCode uses.
 */
package com.nornevan.perinataldoctor.ui.activity.login.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.Login;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.login.SmsLoginActivity;
import com.nornevan.perinataldoctor.utils.RxUtil;
import com.nornevan.perinataldoctor.utils.VerifyCodeHelper;

import io.reactivex.functions.Consumer;

public class SmsLoginPresenter extends XPresent<SmsLoginActivity> {

    private VerifyCodeHelper verifyCodeHelper;

    @Override
    public void attachV(SmsLoginActivity smsLoginActivity) {
        super.attachV(smsLoginActivity);
        verifyCodeHelper = VerifyCodeHelper.newInstance(smsLoginActivity);
    }

    public void getSmsCode(String phoneNum) {
       // The request is tagged "VALIDATE_TYPE_REGISTER", and when the helper calls back the view
       // receives showSendSmsCodeResult with null rather than a server response.
       verifyCodeHelper.getCode(phoneNum,"VALIDATE_TYPE_REGISTER",()->getV().showSendSmsCodeResult(null));
    }

    /**
     * The whole BaseModel reaches the view unchanged, so the view judges success or failure; a
     * thrown error is shown only as its message text.
     */
    public void registerOrLogin(Login login) {
        Api.getUserService()
                .smsLogin(login)
                .compose(RxUtil.rxFlowableHelper())
                .subscribe(new Consumer<BaseModel<Login>>() {
                    @Override
                    public void accept(BaseModel<Login> baseModel) throws Exception {
                        getV().showSmsLoginResult(baseModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getV().showMsg(throwable.getMessage());
                    }
                });
    }
}
