/*
 * Fetches one page of health inquiry consults for InquiryQuestionFragment and shows either the
 * page's list or the reply's error message. The request is not passed through addRequest. It is
 * subscribed directly after RxUtil.rxFlowableHelper is applied, and a transport failure is shown
 * as a message too. Both callbacks stop if the fragment is detached.
 */
package com.nornevan.perinataldoctor.ui.console.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.inquiry.ConsultBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.console.InquiryQuestionFragment;
import com.nornevan.perinataldoctor.utils.RxUtil;

public class InquiryQuestionPresenter extends XPresent<InquiryQuestionFragment> {
    public void getQuestionList(int pageNum, int pageSize) {
        // The first argument is always 6. The service takes pageSize before pageNum, the reverse
        // of this method's parameter order.
        Api.getQuestionService().getHealthInquiryList(6, pageSize, pageNum)
                .compose(RxUtil.rxFlowableHelper())
                .subscribe(new ApiSubscriber<BaseModel<PageBean<ConsultBean>>>() {
                    @Override
                    public void onNext(BaseModel<PageBean<ConsultBean>> pageBeanBaseModel) {
                        if (getV() == null) {
                            return;
                        }
                        if (pageBeanBaseModel.isSuccess()) {
                            // Only the list is passed on; the page object itself is not given to
                            // the view.
                            getV().showHealthInquiryList(pageBeanBaseModel.data.list);
                        } else {
                            // A reply that arrives but reports failure shows the server's error
                            // text instead of a list.
                            getV().showMsg(pageBeanBaseModel.getErrorMsg());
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
