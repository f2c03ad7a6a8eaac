/*
 * View contract tied to ConsolePresenter, with a single callback that receives the loaded home
 * data.
 */
package com.nornevan.perinataldoctor.ui.console.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.home.HomeDataBean;
import com.nornevan.perinataldoctor.ui.console.presenter.ConsolePresenter;

public interface ConsoleView extends IView<ConsolePresenter> {

    void showHomeData(HomeDataBean data);
}
