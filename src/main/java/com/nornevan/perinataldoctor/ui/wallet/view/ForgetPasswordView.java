/*
 * Declares two callbacks through which its presenter reports results: sending an SMS code comes
 * back as a plain boolean, while code verification hands over the whole BaseModel response.
 */
package com.nornevan.perinataldoctor.ui.wallet.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.ui.wallet.presenter.ForgetPasswordPresenter;

public interface ForgetPasswordView extends IView<ForgetPasswordPresenter> {
    void showSendSmsCodeResult(boolean isSuccess);

    void showVerifyCodeResult(BaseModel baseModel);
}
