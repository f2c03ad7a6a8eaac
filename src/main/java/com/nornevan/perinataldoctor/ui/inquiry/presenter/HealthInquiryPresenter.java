/*
 * Requests the ordinary inquiry statistics and shows them on the activity, or shows the error
 * message if the request fails; both callbacks return early when no view is attached.
 */
package com.nornevan.perinataldoctor.ui.inquiry.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalStaticsBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.inquiry.HealthInquiryActivity;

/**
 * 普通问诊
 */
public class HealthInquiryPresenter extends XPresent<HealthInquiryActivity> {

    /**
     * 问诊统计
     */
    public void getInquiryStatics() {
        // The statistics come from the fetal monitor service's getQuestionStatics and use the same
        // FetalStaticsBean type as the fetal statistics, so both screens share one result shape.
        addRequest(Api.getFetalMonitorService()
                        .getQuestionStatics(),
                new ApiSubscriber<BaseModel<FetalStaticsBean>>() {
                    @Override
                    public void onNext(BaseModel<FetalStaticsBean> listBaseModel) {
                        if (getV() == null) {
                            return;
                        }
                        // An unsuccessful response changes nothing on screen.
                        if (listBaseModel.isSuccess()) {
                            getV().showInquiryStatics(listBaseModel.data);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        if (getV() == null) {
                            return;
                        }
                        getV().showMsg(error.getMessage());
                    }
                });
    }

}
