/*
 * Declares the callbacks for wallet settings: a boxed password status that can be null, a boolean
 * result for setting the password, and a switch update's success with its status.
 */
package com.nornevan.perinataldoctor.ui.wallet.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.ui.wallet.presenter.WalletSettingPresenter;

public interface WalletSettingView extends IView<WalletSettingPresenter> {
    void showPasswordStatus(Integer passwordStatus);

    void showSetPasswordResult(boolean isSuccess);

    void showUpdateSwitchResult(boolean isSuccess, int status);

}
