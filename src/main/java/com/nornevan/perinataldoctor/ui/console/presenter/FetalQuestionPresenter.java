/*
 * Fetches one page of fetal monitoring questions for FetalQuestionFragment. On success it gives
 * the whole page to setPagerParams and then its list to showQuestionList. A transport failure
 * becomes a message shown by the fragment. A reply that reports failure shows nothing.
 */
package com.nornevan.perinataldoctor.ui.console.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorQuestion;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.console.FetalQuestionFragment;

public class FetalQuestionPresenter extends XPresent<FetalQuestionFragment> {

    public void getFetalQuestionList(int type, int pageNum, int pageSize) {
        // The argument order differs: this method takes type first, while the service takes
        // pageNum, pageSize, then type.
        addRequest(Api.getFetalMonitorService().getFetalMonitorQuestionList(pageNum, pageSize, type),
                new ApiSubscriber<BaseModel<PageBean<FetalMonitorQuestion>>>() {
                    @Override
                    public void onNext(BaseModel<PageBean<FetalMonitorQuestion>> model) {
                        // Stops if the fragment is no longer attached when the reply arrives.
                        if (getV() == null) {
                            return;
                        }
                        if (model.isSuccess()) {
                            // The page object reaches setPagerParams before the list reaches
                            // showQuestionList, so the fragment gets the page data first.
                            getV().setPagerParams(model.data);
                            getV().showQuestionList(model.data.list);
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
