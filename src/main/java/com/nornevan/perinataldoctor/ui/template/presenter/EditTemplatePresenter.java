/*
 * Sends template deletions and edits to the fetal monitor service and reports the outcome to the
 * attached EditTemplateActivity. Both requests run through the same API transformer and scheduler
 * chain. A response's success flag goes to the matching result callback, and a network failure
 * goes to showMsg with the error's message.
 */
package com.nornevan.perinataldoctor.ui.template.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorReplyTemplate;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.template.EditTemplateActivity;

public class EditTemplatePresenter extends XPresent<EditTemplateActivity> {

    public void deleteTemplate(String templateId) {
        Api.getFetalMonitorService().deleteTemplate(templateId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {
                    @Override
                    public void onNext(BaseModel<Object> baseModel) {
                        // A response that arrives but reports failure still reaches the view, as
                        // false.
                        getV().showDeleteTemplateResult(baseModel.isSuccess());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                    }
                });
    }

    public void editTemplate(FetalMonitorReplyTemplate t) {
        Api.getFetalMonitorService().editTemplate(t)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {
                    @Override
                    public void onNext(BaseModel<Object> baseModel) {
                        // Edits report through showAddTemplateResult; the view has no separate
                        // edit callback.
                        getV().showAddTemplateResult(baseModel.isSuccess());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                    }
                });
    }
}
