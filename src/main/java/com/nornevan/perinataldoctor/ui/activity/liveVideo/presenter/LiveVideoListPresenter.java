/*
 * Loads one page of live videos for LiveVideoListActivity by calling the payment service with the
 * given page number and size. The response is adapted by RxUtil.rxFlowableHelper and XApi's
 * transformer before reaching the subscriber, which passes paging data and items to the activity
 * or shows the error message.
 */
package com.nornevan.perinataldoctor.ui.activity.liveVideo.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.liveVideo.LiveVideoBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.liveVideo.LiveVideoListActivity;
import com.nornevan.perinataldoctor.utils.RxUtil;

public class LiveVideoListPresenter extends XPresent<LiveVideoListActivity> {

    /**
     * On a successful response, paging parameters are set before the list is shown, so the
     * activity sees the page state first. A response that is not successful is dropped with no
     * message. Only network failures reach onFail and display their message.
     */
    public void getLiveVideoList(int pageNum, int pageSize) {
        Api.getPaymentService().getLiveVideoList(pageNum,pageSize)
                .compose(RxUtil.rxFlowableHelper())
                .compose(XApi.<BaseModel<PageBean<LiveVideoBean>>>getApiTransformer())
                .subscribe(new ApiSubscriber<BaseModel<PageBean<LiveVideoBean>>>(){

                    @Override
                    public void onNext(BaseModel<PageBean<LiveVideoBean>> model) {
                        if (model.isSuccess()) {
                            getV().setPagerParams(model.data);
                            getV().showLiveVideoList(model.data.list);
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().showMsg(e.getMessage());
                    }
                });

    }
}
