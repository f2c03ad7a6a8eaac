/*
 * Gives HealthInquiryFragment its fixed filter options and the consultation list. getOptionList
 * builds five labelled options with codes 1 to 5 and passes them to the view synchronously.
 * getHealthInquiryList registers the list request through addRequest. When the response succeeds,
 * the page data goes to setPagerParams and then its list goes to showHealthInquiryList; otherwise
 * the server's error message is shown.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.inquiry.ConsultBean;
import com.nornevan.perinataldoctor.model.inquiry.OptionBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.inquiry.HealthInquiryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 健康咨询列表
 */

public class HealthInquiryPresenter extends XPresent<HealthInquiryFragment> {

    /**
     * Unlike the list callbacks, this method calls getV() with no null check, so it must only run
     * while the fragment is attached.
     */
    public void getOptionList() {
        List<OptionBean> optionBeanList = new ArrayList<>();
        optionBeanList.add(new OptionBean("全部", 1));
        optionBeanList.add(new OptionBean("待首复", 2));
        optionBeanList.add(new OptionBean("服务中", 3));
        optionBeanList.add(new OptionBean("已结束", 4));
        optionBeanList.add(new OptionBean("已取消", 5));

        getV().showOptionList(optionBeanList);
    }

    /**
     * 获取健康咨询列表
     */
    public void getHealthInquiryList(int type, int pageNo, int pageSize) {
        // The type filter from the caller is forwarded to the question service's list endpoint.
        addRequest(Api.getQuestionService().getHealthInquiryList(type, 1, 500), new ApiSubscriber<BaseModel<PageBean<ConsultBean>>>() {
            @Override
            protected void onFail(NetError error) {
                // The response can arrive after the fragment has detached; without this check
                // showMsg would be called on a null view.
                if(getV() == null) {
                    return;
                }
                getV().showMsg(error.getMessage());
            }

            @Override
            public void onNext(BaseModel<PageBean<ConsultBean>> followUpListModel) {
                if(getV() == null) {
                    return;
                }
                if (followUpListModel.isSuccess()) {
                    // The page data is handed over before its list, and both come from the same
                    // getData() result.
                    getV().setPagerParams(followUpListModel.getData());
                    getV().showHealthInquiryList(followUpListModel.getData().list);
                } else {
                    // A response that arrives but is not successful surfaces the server's error
                    // text rather than a network error message.
                    getV().showMsg(followUpListModel.getErrorMsg());
                }
            }
        });
    }
}
