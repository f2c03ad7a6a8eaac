/*
 * Fetches the team list for a service id and shows it in TeamListActivity, with the activity's
 * loading indicator visible while the request runs.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.inquiry.TeamListBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.inquiry.TeamListActivity;
import com.nornevan.perinataldoctor.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.reactivestreams.Subscription;

public class TeamListPresenter extends XPresent<TeamListActivity> {
    /**
     * 获取团队列表
     *
     * @param serviceId 服务id
     */
    public void getTeamList(String serviceId) {
        Api.getMessageService().getTeamList(serviceId)
                .compose(RxUtil.rxFlowableHelper())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        getV().showLoading();
                    }
                })
                .subscribe(new ApiSubscriber<BaseModel<List<TeamListBean>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Nothing is done once the view is detached. Otherwise loading is
                        // dismissed before the error text is shown.
                        if (getV() == null) {
                            return;
                        }
                        getV().dismissLoading();
                        getV().showMsg(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<List<TeamListBean>> resultBean) {
                        if (getV() == null) {
                            return;
                        }
                        // Loading is dismissed for every response. The list reaches showTeamList
                        // only when the model reports success, and an unsuccessful one shows
                        // nothing more.
                        getV().dismissLoading();
                        if (resultBean.isSuccess()) {
                            getV().showTeamList(resultBean.data);
                        }
                    }
                });
    }
}
