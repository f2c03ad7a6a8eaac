/*
 * Single callback through which TeamListPresenter delivers the loaded team list to its screen.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.inquiry.TeamListBean;
import com.nornevan.perinataldoctor.ui.activity.inquiry.presenter.TeamListPresenter;

import java.util.List;

/**
 * 专属团队
 */
public interface TeamListView extends IView<TeamListPresenter> {
    /**
     * Receives the team entries for the screen to display.
     */
    void showTeamList(List<TeamListBean> data);
}
