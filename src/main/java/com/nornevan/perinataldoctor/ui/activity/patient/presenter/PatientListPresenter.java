/*
 * Fetches one page of the doctor's patient list and hands it to PatientListFragment. The request
 * passes through XApi's API transformer and then RxUtil.rxFlowableHelper(), shows a loading
 * indicator when subscribed, and dismisses it on every result or failure.
 */
package com.nornevan.perinataldoctor.ui.activity.patient.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.patient.PatientListBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.patient.PatientListFragment;
import com.nornevan.perinataldoctor.utils.RxUtil;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class PatientListPresenter extends XPresent<PatientListFragment> {

    public void getPatientList(int pageSize, int pageNumber){
        // pageSize and pageNumber go to the service unchanged, so the caller keeps track of
        // paging.
        Api.getQuestionService().getPatientList(pageSize,pageNumber)
                .compose(XApi.<BaseModel<PageBean<PatientListBean>>>getApiTransformer())
                .compose(RxUtil.<BaseModel<PageBean<PatientListBean>>>rxFlowableHelper())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        getV().showLoading();
                    }
                })
                .subscribe(new ApiSubscriber<BaseModel<PageBean<PatientListBean>>>() {
                    @Override
                    public void onNext(BaseModel<PageBean<PatientListBean>> pageBeanBaseModel) {
                        getV().dismissLoading();
                        // The page data goes to setPagerParams first, then its inner list to
                        // showPatientList; an unsuccessful model only dismisses the indicator and
                        // shows nothing.
                        if(pageBeanBaseModel.isSuccess()){
                            getV().setPagerParams(pageBeanBaseModel.getData());
                            getV().showPatientList(pageBeanBaseModel.getData().getList());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // On failure only the indicator is dismissed; no message is shown and the
                        // current list is left as it was.
                        getV().dismissLoading();
                    }
                });
    }



}
