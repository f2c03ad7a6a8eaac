/*
 * Loads one service's detail for ServiceDetailActivity. It shows a loading indicator while the
 * request runs and hands a successful result to the activity.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.ServiceDetailBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.inquiry.ServiceDetailActivity;
import com.nornevan.perinataldoctor.utils.RxUtil;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class ServiceDetailPresenter extends XPresent<ServiceDetailActivity> {
    /**
     * 获取服务详情
     *
     * @param serviceId 服务id
     */
    public void getServiceDetail(String serviceId) {
        Api.getOnlineService().getServiceDetail(serviceId)
                .compose(RxUtil.rxFlowableHelper())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        getV().showLoading();
                    }
                })
                .subscribe(new ApiSubscriber<BaseModel<ServiceDetailBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Both callbacks stop when the view has detached. Otherwise they dismiss
                        // the loading indicator first, so it closes on failure and on every
                        // response.
                        if (getV() == null) {
                            return;
                        }
                        getV().dismissLoading();
                        getV().showMsg(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<ServiceDetailBean> resultBean) {
                        if (getV() == null) {
                            return;
                        }
                        getV().dismissLoading();
                        // An unsuccessful model only closes the loading indicator, and no message
                        // is shown for it.
                        if (resultBean.isSuccess()) {
                            getV().showServiceDetail(resultBean.data);
                        }
                    }
                });
    }
}
