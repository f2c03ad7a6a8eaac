/*
 * Supplies the online consultation list fragment with its status filter options and with
 * consultation records fetched from the server, pushing both into OnlineInquiryFragment.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.inquiry.OptionBean;
import com.nornevan.perinataldoctor.model.inquiry.PersonalInquiryBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.inquiry.OnlineInquiryFragment;

import java.util.ArrayList;
import java.util.List;

public class OnlineInquiryPresenter extends XPresent<OnlineInquiryFragment> {

    /**
     * 获取下拉框选项
     */
    public void getOptionList() {
        // The options are built locally with no request. Codes 1 to 5 follow the order the filter
        // lists them, starting with the all-records entry.
        List<OptionBean> optionList = new ArrayList<>();
        optionList.add(new OptionBean("全部", 1));
        optionList.add(new OptionBean("待首复", 2));
        optionList.add(new OptionBean("服务中", 3));
        optionList.add(new OptionBean("已结束", 4));
        optionList.add(new OptionBean("已取消", 5));

        getV().showOptionList(optionList);
    }
    /**
     * 获取 图文会话 列表数据
     */
    public void getHealthInquiryList(int inquiryType, int page, int pageSize) {
        addRequest(Api.getOnlineService().getInquiryList(inquiryType, 1, 500), new ApiSubscriber<BaseModel<PageBean<PersonalInquiryBean>>>() {
            @Override
            protected void onFail(NetError error) {
                // Both callbacks return early when the fragment has detached, because the response
                // can outlive it.
                if (getV() == null) {
                    return;
                }
                getV().showMsg(error.getMessage());
            }

            @Override
            public void onNext(BaseModel<PageBean<PersonalInquiryBean>> resultBean) {
                if (getV() == null) {
                    return;
                }
                if (resultBean.isSuccess()) {
                    // On success the pager state is set before the list is shown, so the fragment
                    // has the page data when it renders. An unsuccessful model shows its error
                    // message instead.
                    getV().setPagerParams(resultBean.data);
                    getV().showInquiryList(resultBean.data.list);
                } else {
                    getV().showMsg(resultBean.getErrorMsg());
                }
            }
        });
    }
}
