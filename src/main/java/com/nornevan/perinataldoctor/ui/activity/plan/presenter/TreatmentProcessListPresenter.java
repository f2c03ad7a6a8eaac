/*
 * Loads one plan's treatment-process list and deletes single entries from it, reporting each
 * outcome with toasts. getData fetches the plan detail for the id field and hands its
 * treatment-process list to the attached TreatmentProcessListActivity. clearTreatmentProcessInfo
 * deletes one entry, then posts a PlanRefreshEvent rather than reloading directly. The id field
 * must be set before getData or addHistory is called.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.presenter;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.nornevan.perinataldoctor.eventbus.PlanRefreshEvent;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PlanDetailBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.EditTreatmentProcessActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.TreatmentProcessListActivity;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TreatmentProcessListPresenter extends XPresent<TreatmentProcessListActivity> {

    /**
     * Plan id shared by getData and addHistory; it is read on each call, not copied.
     */
    public String id;

    public void getData() {
        addRequest(Api.getPlanService().getPlanDetail(id), new OnResultListener<BaseModel<PlanDetailBean>>() {
            @Override
            public void onResult(BaseModel<PlanDetailBean> baseModel) {
                // On a null, unsuccessful or data-less response the toast is shown and the list is
                // left unchanged.
                if (baseModel == null || !baseModel.isSuccess() || baseModel.data == null) {
                    ToastUtil.showModelToast(baseModel);
                    return;
                }
                getV().loadData(baseModel.getData().getCaseTreatmentProcessList());
            }


            @Override
            public void onError(Throwable throwable) {
                ToastUtil.showErrorToast(throwable);
            }

            @Override
            public void onFinish() {
                // Runs after both success and error, so the refresh indicator is always cleared.
                getV().dismissRefresh();
            }
        });
    }

    public void addHistory() {
        EditTreatmentProcessActivity.start(getV(), id, null);
    }


    /**
     * The parameter shadows the plan id field, so the value deleted is the argument. An empty id
     * returns before the loading dialog is shown.
     */
    public void clearTreatmentProcessInfo(String id) {
        if (Kits.Empty.check(id)) {
            return;
        }
        // The delete endpoint takes a list, so the single id is wrapped in a one-element list.
        List<String> list = new ArrayList<>();
        list.add(id);
        getV().showLoading();
        addRequest(Api.getPlanService().clearTreatmentProcessInfo(list), new OnResultListener<BaseModel<Object>>() {
            @Override
            public void onResult(BaseModel<Object> model) {
                if (model.isSuccess()) {
                    ToastUtil.showToast("删除成功");
                    // Posting the event lets subscribers reload; this presenter does not call
                    // getData itself.
                    EventBus.getDefault().post(new PlanRefreshEvent());
                } else {
                    ToastUtil.showModelToast(model);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtil.showErrorToast(throwable);
            }

            @Override
            public void onFinish() {
                getV().dismissLoading();
            }
        });
    }

}
