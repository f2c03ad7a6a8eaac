/*
 * Fetches the fetal monitoring statistics for the activity: getFetalStatics issues one request to
 * the fetal monitor service, a successful response goes to showFetalStatics and a network failure
 * goes to showMsg.
 */
package com.nornevan.perinataldoctor.ui.inquiry.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalStaticsBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.inquiry.FetalInquiryActivity;

/**
 * 胎心监护问诊
 */
public class FetalInquiryPresenter extends XPresent<FetalInquiryActivity> {

    public void getFetalStatics(){
        addRequest(Api.getFetalMonitorService()
                        .getFetalStatics(),
                new ApiSubscriber<BaseModel<FetalStaticsBean>>() {
                    @Override
                    public void onNext(BaseModel<FetalStaticsBean> listBaseModel) {
                        // An unsuccessful response reaches onNext but makes no call on the view,
                        // so the activity keeps whatever statistics it last showed.
                        if (listBaseModel.isSuccess()) {
                            getV().showFetalStatics(listBaseModel.data);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                    }
                });
    }
}
