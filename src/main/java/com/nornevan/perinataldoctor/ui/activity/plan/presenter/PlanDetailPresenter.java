/*
 * Loads a plan's detail for display. It fetches the plan record and an image key in parallel, zips
 * both replies into one map, and then flattens the plan into an ordered list of mixed-type rows
 * for the view. zipData builds the combined stream and getData subscribes to it through
 * addRequest. id must be set before getData runs, because it is read when the request is built.
 * The key is stored and the list is built only when the key reply passes isSuccess.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.presenter;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.KeyBean;
import com.nornevan.perinataldoctor.model.PlanDetailBean;
import com.nornevan.perinataldoctor.model.TitleBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.PlanDetailActivity;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanDetailPresenter extends XPresent<PlanDetailActivity> {

    public String id;
    /**
     * Image key read from the key reply in getData and handed to the view with the list. When the
     * key reply fails, it keeps its earlier value.
     */
    public String key;

    public Flowable<Map<String,BaseModel<?>>> zipData(){

        // Each source turns a failure into a reply with code -1 and the network error text.
        // Neither stream ends in error, so zip still emits one map holding both replies.
        Flowable<BaseModel<PlanDetailBean>> f1 = Api.getPlanService().getPlanDetail(id)
                .onErrorReturn(throwable -> {
                    BaseModel<PlanDetailBean> model = new BaseModel<>();
                    model.setCode(-1);
                    model.setMessage(getV().getString(R.string.net_error));
                    return model;
                });
        Flowable<BaseModel<KeyBean>> f2 = Api.getOnlineService().getImageKay()
                .onErrorReturn(throwable -> {
                    BaseModel<KeyBean> model = new BaseModel<>();
                    model.setCode(-1);
                    model.setMessage(getV().getString(R.string.net_error));
                    return model;
                });

        // These two map keys are the ones getData reads back. If either is renamed on one side
        // only, the lookup returns null and getData takes its failure branch.
        return Flowable.zip(f1, f2, (planDetailBeanBaseModel, keyBeanBaseModel) -> {

            Map<String,BaseModel<?>> map = new HashMap<>();
            map.put("planDetailBeanBaseModel",planDetailBeanBaseModel);
            map.put("keyBeanBaseModel",keyBeanBaseModel);
            return map;
        });
    }

    public void getData(){

        addRequest(zipData(), new OnResultListener<Map<String, BaseModel<?>>>() {
            @Override
            public void onResult(Map<String, BaseModel<?>> stringBaseModelMap) {

                // The casts hold because zipData stores each reply under a fixed key. The plan
                // reply is examined only after the key reply has succeeded.
                BaseModel<KeyBean> keyBaseModel = (BaseModel<KeyBean>)
                        stringBaseModelMap.get("keyBeanBaseModel");
                if (keyBaseModel != null && keyBaseModel.isSuccess()){
                    key = keyBaseModel.data.getKey();

                    BaseModel<PlanDetailBean> baseModel = (BaseModel<PlanDetailBean>)
                            stringBaseModelMap.get("planDetailBeanBaseModel");

                    if (baseModel != null && baseModel.isSuccess() && baseModel.data != null){
                        // Rows are added in display order: the plan, then pregnancy info when
                        // present, then each non-empty section behind its own title row. For
                        // example, pregnancy info, two monitoring records, no treatment steps and
                        // an outcome give: plan, info, title, record, record, title, outcome.
                        ArrayList<MultiItemEntity> objectList = new ArrayList<>();
                        objectList.add(baseModel.data);
                        if (baseModel.data.getCasePregnantInfo() != null){
                            objectList.add(baseModel.data.getCasePregnantInfo());
                        }

                        TitleBean titleBean = new TitleBean();
                        if (!Kits.Empty.check(baseModel.data.getCaseMonitoringRecordList())){
                            titleBean.setTitle("-胎监监护过程-");
                            objectList.add(titleBean);
                            objectList.addAll(baseModel.data.getCaseMonitoringRecordList());
                        }
                        if (!Kits.Empty.check(baseModel.data.getCaseTreatmentProcessList())){
                            TitleBean titleBean1 = new TitleBean();
                            titleBean1.setTitle("-就医过程-");
                            objectList.add(titleBean1);
                            objectList.addAll(baseModel.data.getCaseTreatmentProcessList());
                        }
                        if (baseModel.data.getCasePregnancyOutcome() != null){
                            TitleBean titleBean1 = new TitleBean();
                            titleBean1.setTitle("-妊娠结局-");
                            objectList.add(titleBean1);
                            objectList.add(baseModel.data.getCasePregnancyOutcome());
                        }

                        getV().loadList(key,objectList);

                    }else {
                        ToastUtil.showModelToast(baseModel);
                    }

                }else {
                    ToastUtil.showModelToast(keyBaseModel);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtil.showErrorToast(throwable);
            }

            @Override
            public void onFinish() {
                getV().dismissRefresh();
            }
        });
    }
}
