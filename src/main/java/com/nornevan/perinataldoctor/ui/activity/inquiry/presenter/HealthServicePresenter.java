/*
 * Gives HealthServiceActivity four fixed filter options and a paged list of health service
 * packages. getHealthServiceList forwards type, pageNo and pageSize to the online service and
 * applies RxUtil's shared transformer. It shows a loading indicator when the subscription starts
 * and dismisses it in both the success and failure callbacks. On success the page data goes to
 * setPagerParams and the items to showHealthServiceList.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.HealthServiceBean;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.inquiry.OptionBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.inquiry.HealthServiceActivity;
import com.nornevan.perinataldoctor.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscription;

/**
 * description: 健康服务包列表
 */

public class HealthServicePresenter extends XPresent<HealthServiceActivity> {

    /**
     * Builds four options with codes 1 to 4 in display order. The view is null-checked here, so a
     * detached activity simply receives nothing.
     */
    public void getOptionList(){
        List<OptionBean> optionBeanList = new ArrayList<>();
        optionBeanList.add(new OptionBean("全部", 1));
        optionBeanList.add(new OptionBean("服务中", 2));
        optionBeanList.add(new OptionBean("已完结", 3));
        optionBeanList.add(new OptionBean("已退款", 4));

        if(getV() != null){
            getV().showOptionList(optionBeanList);
        }
    }

    /**
     * 获取健康服务包列表
     */
    public void getHealthServiceList(int type, int pageNo, int pageSize) {
        // All three arguments are passed to the request unchanged; paging is driven entirely by
        // the caller's pageNo and pageSize.
        Api.getOnlineService().getHealthServiceList(type, pageNo, pageSize)
                .compose(RxUtil.rxFlowableHelper())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // This runs when the subscription starts and calls getV() without a check,
                        // so the request must be started while the activity is attached.
                        getV().showLoading();
                    }
                })
                .subscribe(new ApiSubscriber<BaseModel<PageBean<HealthServiceBean>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        if(getV() == null) {
                            return;
                        }
                        // Loading is dismissed before the message is shown, so the indicator never
                        // outlives a failed request.
                        getV().dismissLoading();
                        getV().showMsg(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<PageBean<HealthServiceBean>> model) {
                        if(getV() == null) {
                            return;
                        }
                        // Loading is dismissed whatever isSuccess returns. A response that is not
                        // successful therefore clears the indicator and changes nothing else.
                        getV().dismissLoading();
                        if (model.isSuccess()) {
                            getV().setPagerParams(model.getData());
                            getV().showHealthServiceList(model.getData().list);
                        }
                    }
                });
    }
}
