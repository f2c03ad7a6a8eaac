/*
 * Loads one page of fetal monitoring questions for a list fragment. getFetalInquiryList sends the
 * query to the fetal monitor service. A successful page goes first to the fragment's pager setup
 * and then to its list display, and a failure shows the error message. Both callbacks return early
 * when no view is attached.
 */
package com.nornevan.perinataldoctor.ui.inquiry.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorQuestion;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.inquiry.FetalInquiryListFragment;

public class FetalInquiryListPresenter extends XPresent<FetalInquiryListFragment> {


    public void getFetalInquiryList(int pageSize, int pageIndex, int status) {
        // The service takes the index before the size, the reverse of this method's parameters;
        // e.g. getFetalInquiryList(20, 1, s) sends pageIndex 1 and pageSize 20.
        addRequest(Api.getFetalMonitorService()
                        .getFetalMonitorQuestionList(pageIndex, pageSize, status),
                new ApiSubscriber<BaseModel<PageBean<FetalMonitorQuestion>>>() {
                    @Override
                    public void onNext(BaseModel<PageBean<FetalMonitorQuestion>> listBaseModel) {
                        if (getV() == null) {
                            return;
                        }
                        if (listBaseModel.isSuccess()) {
                            getV().setPagerParams(listBaseModel.data);
                            getV().showInquiryList(listBaseModel.data.list);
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
