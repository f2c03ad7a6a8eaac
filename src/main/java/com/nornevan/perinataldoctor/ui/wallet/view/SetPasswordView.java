/*
 * Declares a single callback through which its presenter reports, as a boolean, whether setting
 * the password succeeded.
 */
package com.nornevan.perinataldoctor.ui.wallet.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.ui.wallet.presenter.SetPasswordPresenter;

public interface SetPasswordView extends IView<SetPasswordPresenter> {
    void showSetPasswordResult(boolean isSuccess);
}
