/*
 * Supplies the consult screen with its status filter options and a paged consult list.
 * getOptionList builds a fixed three-entry list locally with no request. getConsultList shows
 * loading, then sends the question-service call through addRequest. On success it hands the page
 * bean to setPagerParams before handing its list to showConsultList.
 */
package com.nornevan.perinataldoctor.ui.xicoo.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.inquiry.OptionBean;
import com.nornevan.perinataldoctor.model.xicoo.XicooConsultBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.xicoo.XicooConsultActivity;
import com.nornevan.perinataldoctor.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class XicooConsultPresenter extends XPresent<XicooConsultActivity> {

    public void getOptionList() {
        List<OptionBean> mData = new ArrayList<>();
        // Each option pairs a display label with a value; the two status options use the question
        // status constants for awaiting reply and replied.
        mData.add(new OptionBean("全部", ""));
        mData.add(new OptionBean("待回复", Constant.QUESTION_STATUS_ANSWER));
        mData.add(new OptionBean("已回复", Constant.QUESTION_STATUS_CLOSED));
        getV().showOptionList(mData);
    }

    public void getConsultList(String keyword, int pageNo, int pageSize) {
        // getV() is called here without a null check, so the view must be attached; both callbacks
        // dismiss this loading indicator.
        getV().showLoading();
        addRequest(Api.getQuestionService()
                .getConsultList(keyword, pageNo, pageSize), new ApiSubscriber<BaseModel<PageBean<XicooConsultBean>>>() {
            @Override
            public void onNext(BaseModel<PageBean<XicooConsultBean>> model) {
                if (getV() == null) return;
                getV().dismissLoading();
                if (model.isSuccess()) {
                    // Runs before showConsultList, so the view holds the page's data before it
                    // receives the list.
                    getV().setPagerParams(model.getData());
                    getV().showConsultList(model.data.list);
                }
            }

            @Override
            protected void onFail(NetError e) {
                if (getV() == null) return;
                getV().dismissLoading();
                getV().showMsg(e.getMessage());
            }
        });
    }

}
