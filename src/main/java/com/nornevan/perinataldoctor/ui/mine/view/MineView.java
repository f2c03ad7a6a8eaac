/*
 * Callbacks through which MinePresenter gives the mine screen its verify status, its password
 * status, and its contact list.
 */
package com.nornevan.perinataldoctor.ui.mine.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.Contact;
import com.nornevan.perinataldoctor.model.home.HomeDataBean;
import com.nornevan.perinataldoctor.ui.mine.presenter.MinePresenter;

import java.util.List;

public interface MineView extends IView<MinePresenter> {

    void showVerifyStatus(HomeDataBean model);

    /**
     * Receives -1 after a network failure and may receive null.
     */
    void showPasswordStatus(Integer status);

    void showContactList(List<Contact> result);
}
