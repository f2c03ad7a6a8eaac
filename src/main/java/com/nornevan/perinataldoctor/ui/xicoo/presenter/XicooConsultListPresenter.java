/*
 * Fetches one page of consults for the list fragment, filtered by keyword, by handing the
 * question-service call and an ApiSubscriber to addRequest. A successful response passes only the
 * page's list to the view, and a network failure shows its message. No loading indicator is used
 * here.
 */
package com.nornevan.perinataldoctor.ui.xicoo.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.xicoo.XicooConsultBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.xicoo.XicooConsultListFragment;

public class XicooConsultListPresenter extends XPresent<XicooConsultListFragment> {
    public void getConsultList(String keyword,int pageNo,int pageSize){
        addRequest(Api.getQuestionService()
                .getConsultList(keyword,pageNo,pageSize),new ApiSubscriber<BaseModel<PageBean<XicooConsultBean>>>() {
            @Override
            public void onNext(BaseModel<PageBean<XicooConsultBean>> model) {
                if (getV() == null) return;
                // When isSuccess is false nothing reaches the view, so the fragment keeps its
                // previous list and shows no message.
                if (model.isSuccess()) {
                    getV().showConsultList(model.data.list);
                }
            }

            @Override
            protected void onFail(NetError e) {
                if (getV() == null) return;
                getV().showMsg(e.getMessage());
            }
        });
    }
}
