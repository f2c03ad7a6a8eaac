/*
 * Declares a single callback that receives the whole verify-password response. It arrives as a
 * BaseModel wrapping a VerifyPasswordBean, so the view gets both wrapper and payload rather than a
 * success flag.
 */
package com.nornevan.perinataldoctor.ui.wallet.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.wallet.VerifyPasswordBean;
import com.nornevan.perinataldoctor.ui.wallet.presenter.VerifyPasswordPresenter;

public interface VerifyPasswordView extends IView<VerifyPasswordPresenter> {
    void showVerifyPasswordResult(BaseModel<VerifyPasswordBean> baseModel);
}
