/*
 * Callbacks through which the SMS login presenter hands the code-request result and the login
 * response back to the screen.
 */
package com.nornevan.perinataldoctor.ui.activity.login.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.Login;
import com.nornevan.perinataldoctor.ui.activity.login.presenter.SmsLoginPresenter;

public interface SmsLoginView extends IView<SmsLoginPresenter> {
    void showSendSmsCodeResult(BaseModel baseModel);
    void showSmsLoginResult(BaseModel<Login> baseModel);
}
