/*
 * Drives the list of a case's monitoring records. getData uses zipData to combine the case detail
 * and an image key into one result, stores the key, and hands it with the record list to the view.
 * addHistory opens the editor for the case. clearMonitorInfo deletes one record by id and posts
 * PlanRefreshEvent on success. id is the case id used for the detail request and for new records.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.presenter;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.eventbus.PlanRefreshEvent;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.KeyBean;
import com.nornevan.perinataldoctor.model.PlanDetailBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.EditMonitorHistoryActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.MonitorHistoryListActivity;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MonitorHistoryListPresenter extends XPresent<MonitorHistoryListActivity> {
    /**
     * Image key from the last load whose key request succeeded, handed to the view together with
     * the records.
     */
    public String key;
    public String id;

    /**
     * 同时请求病例详情和图片 key，失败时以错误结果代替
     */
    public Flowable<Map<String, BaseModel<?>>> zipData() {
        // Each source turns its errors into a BaseModel with code -1 and the net_error message.
        // zip therefore still emits a pair when one request fails, and that failure never reaches
        // onError.
        return Flowable.zip(Api.getPlanService().getPlanDetail(id).onErrorReturn(throwable -> {
                    BaseModel<PlanDetailBean> baseModel = new BaseModel<>();
                    baseModel.setCode(-1);
                    baseModel.setMessage(getV().getString(R.string.net_error));
                    return baseModel;
                }), Api.getOnlineService().getImageKay().onErrorReturn(throwable -> {
                    BaseModel<KeyBean> baseModel = new BaseModel<>();
                    baseModel.setCode(-1);
                    baseModel.setMessage(getV().getString(R.string.net_error));
                    return baseModel;
                }),
                (planDetailBeanBaseModel, keyBeanBaseModel) -> {
                    Map<String, BaseModel<?>> map = new HashMap<>();
                    map.put("planDetailBeanBaseModel", planDetailBeanBaseModel);
                    map.put("keyBeanBaseModel", keyBeanBaseModel);
                    return map;
                });
    }


    public void getData() {
        addRequest(zipData(), new OnResultListener<Map<String, BaseModel<?>>>() {
            @Override
            public void onResult(Map<String, BaseModel<?>> result) {
                // The unchecked cast relies on zipData storing the key result under this name.
                BaseModel<KeyBean> keyBeanBaseModel = (BaseModel<KeyBean>) result.get("keyBeanBaseModel");
                // The key is checked first. If it failed, the detail is ignored even when it
                // succeeded, and the view is not updated.
                if (keyBeanBaseModel != null && keyBeanBaseModel.isSuccess()) {
                    key = keyBeanBaseModel.data.getKey();
                } else {
                    ToastUtil.showModelToast(keyBeanBaseModel);
                    return;
                }
                BaseModel<PlanDetailBean> planDetailBeanBaseModel = (BaseModel<PlanDetailBean>) result.get("planDetailBeanBaseModel");
                // Records are passed to the view only when the detail succeeded with non-null
                // data; otherwise its message is shown.
                if (planDetailBeanBaseModel != null && planDetailBeanBaseModel.isSuccess() && planDetailBeanBaseModel.data != null) {
                    getV().loadData(key, planDetailBeanBaseModel.getData().getCaseMonitoringRecordList());
                } else {
                    ToastUtil.showModelToast(planDetailBeanBaseModel);
                }
            }

            @Override
            public void onError(Throwable error) {
                ToastUtil.showErrorToast(error);
            }

            @Override
            public void onFinish() {
                // onFinish ends the view's refresh state.
                getV().dismissRefresh();
            }
        });
    }

    public void addHistory() {
        EditMonitorHistoryActivity.start(getV(), id, null);
    }

    public void clearMonitorInfo(String caseMonitoringRecordId) {
        // A null or empty id returns at once, with no loading shown and no request sent.
        if (Kits.Empty.check(caseMonitoringRecordId)) {
            return;
        }
        // The delete call takes a list of ids, so the single id is wrapped in a one-element list.
        List<String> list = new ArrayList<>();
        list.add(caseMonitoringRecordId);
        getV().showLoading();
        addRequest(Api.getPlanService().clearMonitorInfo(list), new OnResultListener<BaseModel<Object>>() {
            @Override
            public void onResult(BaseModel<Object> result) {
                if (result.isSuccess()) {
                    ToastUtil.showToast("删除成功");
                    // The list is not edited here. PlanRefreshEvent is posted, and any reload is
                    // left to its subscribers.
                    EventBus.getDefault().post(new PlanRefreshEvent());
                } else {
                    ToastUtil.showModelToast(result);
                }
            }

            @Override
            public void onError(Throwable error) {
                ToastUtil.showErrorToast(error);
            }

            @Override
            public void onFinish() {
                getV().dismissLoading();
            }
        });
    }
}
