/*
 * View contract for the live video list: it is bound to LiveVideoListPresenter and takes a loaded
 * page's video items.
 */
package com.nornevan.perinataldoctor.ui.activity.liveVideo.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.liveVideo.LiveVideoBean;
import com.nornevan.perinataldoctor.ui.activity.liveVideo.presenter.LiveVideoListPresenter;

import java.util.List;

public interface LiveVideoListView extends IView<LiveVideoListPresenter> {
    void showLiveVideoList(List<LiveVideoBean> beanList);
}
