/*
 * Handles the reply to a password-reset code request for PasswordForgetActivity. A failure toasts
 * the error message, and a success toasts that the SMS was sent and starts the activity's
 * countdown button.
 */
package com.nornevan.perinataldoctor.ui.activity;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.Verification;
import com.nornevan.perinataldoctor.utils.ToastUtil;

class PasswordForgetVerificationSubscriber extends ApiSubscriber<BaseModel<Verification>> {

    final PasswordForgetActivity activity;
    PasswordForgetVerificationSubscriber(PasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onFail(NetError error) {
        ToastUtil.showToast(error.getMessage());
    }

    @Override
    public void onNext(BaseModel<Verification> baseModel) {
        ToastUtil.showToast("验证码短信已发送至您的手机，请查收");
        // Uses the same disabled and enabled backgrounds as getVerificationCode.
        activity.btn_verification.startCountWithCustomRes(R.drawable.shape_btn_disable_orange_big_radius,
                R.drawable.selector_btn_big_radius_orange_horizontal_gradient);
    }
}
