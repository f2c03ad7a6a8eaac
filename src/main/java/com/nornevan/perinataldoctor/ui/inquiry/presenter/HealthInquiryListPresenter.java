/*
 * Loads one page of ordinary inquiry questions filtered by a status string and feeds it to the
 * list fragment, which receives the pager data and then the question list, or else an error
 * message. Unlike the other inquiry presenters, it subscribes to the request chain directly
 * instead of handing it to addRequest.
 */
package com.nornevan.perinataldoctor.ui.inquiry.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.Question;
import com.nornevan.perinataldoctor.model.QuestionPage;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.inquiry.HealthInquiryListFragment;

/**
 * 普通问诊 的Presenter
 */
public class HealthInquiryListPresenter extends XPresent<HealthInquiryListFragment> {

    /**
     * 列表
     *
     * @param pageSize
     * @param pageIndex
     * @param status
     */
    public void getQuestionList(int pageSize, int pageIndex, String status) {
        // Arguments go status, index, size, so the method's pageSize and pageIndex are reordered
        // here.
        Api.getQuestionService().getQeustionsByStatus(status, pageIndex, pageSize)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<QuestionPage<Question>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (getV() == null) return;
                        getV().showMsg(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<QuestionPage<Question>> baseModel) {
                        if (getV() == null) return;
                        if (baseModel.isSuccess()) {
                            // Both calls read the same page object out of data, and pager
                            // parameters are set before the list is shown.
                            getV().setPagerParams(baseModel.data.getPageBean());
                            getV().showInquiryList(baseModel.data.getPageBean().list);
                        }
                    }
                });
    }


}
