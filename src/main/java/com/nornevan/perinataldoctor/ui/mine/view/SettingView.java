/*
 * The single callback SettingPresenter calls once a logout request gets a server response.
 */
package com.nornevan.perinataldoctor.ui.mine.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.ui.mine.presenter.SettingPresenter;

public interface SettingView extends IView<SettingPresenter> {

    void showLogoutResult();
}
