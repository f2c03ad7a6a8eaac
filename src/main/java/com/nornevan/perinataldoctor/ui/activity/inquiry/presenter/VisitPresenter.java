/*
 * Feeds VisitFragment with its status filter choices and with pages of follow-up patients
 * requested from the server.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.inquiry.FollowUpBean;
import com.nornevan.perinataldoctor.model.inquiry.OptionBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.inquiry.VisitFragment;

import java.util.ArrayList;
import java.util.List;

public class VisitPresenter extends XPresent<VisitFragment> {
    /**
     * Builds three fixed filter entries locally, coded 1 to 3, and passes them straight to the
     * view without a request.
     */
    public void getOptionList() {
        List<OptionBean> optionList = new ArrayList<>();
        optionList.add(new OptionBean("全部", 1));
        optionList.add(new OptionBean("咨询中", 2));
        optionList.add(new OptionBean("已结束", 3));
        getV().showOptionList(optionList);
    }

    /**
     * 获取复诊患者列表数据
     */
    public void getVisitList(int pageNum, int pageSize, int status) {
        // pageNum, pageSize and status are passed to the request unchanged.
        addRequest(Api.getQuestionService().getVisitList(pageNum, pageSize, status), new ApiSubscriber<BaseModel<PageBean<FollowUpBean>>>() {
            @Override
            protected void onFail(NetError error) {
                // A detached view makes both callbacks return early, since the response can arrive
                // after the fragment is gone.
                if (getV() == null) {
                    return;
                }
                getV().showMsg(error.getMessage());
            }

            @Override
            public void onNext(BaseModel<PageBean<FollowUpBean>> vistListModel) {
                if (getV() == null) {
                    return;
                }
                // On success the pager state is updated before the page's list is shown. Otherwise
                // the server's error message is displayed.
                if (vistListModel.isSuccess()) {
                    getV().setPagerParams(vistListModel.data);
                    getV().showVisitList(vistListModel.data.list);
                } else {
                    getV().showMsg(vistListModel.getErrorMsg());
                }
            }
        });
    }
}
