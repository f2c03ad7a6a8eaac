/*
 * Drives the forgotten-asset-password flow: sending an SMS code through VerifyCodeHelper and
 * checking the code the user enters with the server.
 */
package com.nornevan.perinataldoctor.ui.wallet.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.PerinatalApplication;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.net.param.VerifyCodeVo;
import com.nornevan.perinataldoctor.ui.wallet.ForgetPasswordActivity;
import com.nornevan.perinataldoctor.utils.SharedPrefUtil;
import com.nornevan.perinataldoctor.utils.VerifyCodeHelper;

public class ForgetPasswordPresenter extends XPresent<ForgetPasswordActivity> {
    private VerifyCodeHelper verifyCodeHelper;

    @Override
    public void attachV(ForgetPasswordActivity forgetPasswordActivity) {
        super.attachV(forgetPasswordActivity);
        // The helper is created from the attached activity, so sendSmsCode must only run after
        // attachV.
        verifyCodeHelper = VerifyCodeHelper.newInstance(forgetPasswordActivity);
    }

    public void verifySMSCode(String verifyCode) {
        // The phone number comes from shared preferences, not from the caller, so verification
        // always targets the stored number.
        String phoneNum = SharedPrefUtil.getPhoneNumber(PerinatalApplication.context);
        VerifyCodeVo verifyCodeVo = new VerifyCodeVo(phoneNum, verifyCode);
        Api.getUserService().verifySMSCode(verifyCodeVo).compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().showVerifyCodeResult(baseModel);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                        // On failure a BaseModel with code -1 is built so the view handles success
                        // and failure through the same showVerifyCodeResult path.
                        BaseModel baseModel = new BaseModel();
                        baseModel.code=-1;
                        getV().showVerifyCodeResult(baseModel);
                    }
                });

    }

    public void sendSmsCode(String phone) {
        // The callback only ever reports true; nothing in this method reports a false result.
        verifyCodeHelper.getCode(phone, "VALIDATE_TYPE_UPDATE_ASSETS_PASSWORD",
                () -> {
                    getV().showSendSmsCodeResult(true);
                });
    }

    /**
     * Reports the response's isSuccess flag to the view; on a network failure it only shows the
     * message.
     */
    class SendSmsCodeSubscriber extends ApiSubscriber<BaseModel> {

        @Override
        public void onNext(BaseModel baseModel) {
            getV().showSendSmsCodeResult(baseModel.isSuccess());
        }

        @Override
        protected void onFail(NetError error) {
            getV().showMsg(error.getMessage());
        }
    }
}
