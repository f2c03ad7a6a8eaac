/*
 * Single callback through which ServiceDetailPresenter delivers one loaded service package to its
 * screen.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.ServiceDetailBean;
import com.nornevan.perinataldoctor.ui.activity.inquiry.presenter.ServiceDetailPresenter;

/**
 * 服务包详情
 */
public interface ServiceDetailView extends IView<ServiceDetailPresenter> {
    /**
     * Receives the loaded detail bean for the screen to render.
     */
    void showServiceDetail(ServiceDetailBean serviceDetailBean);
}
