/*
 * Drives the case list screen: it loads the doctor's cases, opens the create dialog, creates a
 * case and jumps to its detail, and deletes a selection of cases. Each request clears the view's
 * refresh or loading state in onFinish. Deleting also posts a PlanRefreshEvent after success.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.presenter;

import android.content.Context;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.nornevan.perinataldoctor.eventbus.PlanRefreshEvent;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.PlanListBean;
import com.nornevan.perinataldoctor.model.PlanTitleBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.request.CreatePlanParam;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.PlanEditListDetailActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.PlanListActivity;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlanListPresenter extends XPresent<PlanListActivity> {


    /**
     * Requests page 1 with a page size of 500, so this presenter loads at most the first 500 cases
     * in one call.
     */
    public void getPlanList() {

        addRequest(
                Api.getPlanService().getPlanList(1, 500),
                new OnResultListener<BaseModel<PageBean<PlanListBean>>>() {

                    @Override
                    public void onResult(BaseModel<PageBean<PlanListBean>> data) {
                        // The response is checked for success before its list is read.
                        if (!data.isSuccess()) {
                            ToastUtil.showModelToast(data);
                            return;
                        }
                        getV().loadData(data.data.list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showErrorToast(e);
                    }

                    @Override
                    public void onFinish() {
                        getV().finishRefresh();
                    }
                });
    }

    /**
     * Only opens the name dialog. The create request itself is sent by createPlanRequest with the
     * entered name.
     */
    public void createPlan() {
        getV().showCreateDialog();
    }


    //点击确定，请求创建病例
    public void createPlanRequest(String caseName) {
        // Creates a case from the entered name. On success the list is reloaded and the detail
        // screen opens with the new case id taken from the response.
        getV().showLoading();
        CreatePlanParam param = new CreatePlanParam();
        param.setCaseName(caseName);
        addRequest(Api.getPlanService().createPlan(param),
                new OnResultListener<BaseModel<PlanTitleBean>>() {

                    @Override
                    public void onResult(BaseModel<PlanTitleBean> data) {
                        if (!data.isSuccess()) {
                            ToastUtil.showModelToast(data);
                            return;
                        }
                        getPlanList();
                        // The view is cast to Context because the start method takes one.
                        PlanEditListDetailActivity.start((Context) getV(), data.data.getDoctorCaseId());

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showErrorToast(e);
                    }

                    @Override
                    public void onFinish() {
                        getV().dismissLoading();
                    }

                });
    }

    //请求删除案例
    public void deletePlan(List<PlanListBean> planListBeans) {
        // An empty selection returns before any loading state is shown, so no request is made.
        if (Kits.Empty.check(planListBeans)) {
            return;
        }
        getV().showLoading();
        List<String> planIdList = new ArrayList<>();
        // Sends the selected case ids in one request, in the order given. For example, selecting
        // two cases sends two ids.
        for (PlanListBean bean : planListBeans) planIdList.add(bean.getDoctorCaseId());
        addRequest(Api.getPlanService().deletePlan(planIdList),
                new OnResultListener<BaseModel<Object>>() {
                    @Override
                    public void onResult(BaseModel<Object> data) {
                        if (!data.isSuccess()) {
                            ToastUtil.showModelToast(data);
                            return;
                        }
                        ToastUtil.showToast("删除成功");
                        // On success the view is told the delete finished, and a refresh event is
                        // posted as well.
                        getV().loadDeleteSucceed();
                        EventBus.getDefault().post(new PlanRefreshEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showErrorToast(e);
                    }

                    @Override
                    public void onFinish() {
                        getV().dismissLoading();
                    }

                });
    }

}
