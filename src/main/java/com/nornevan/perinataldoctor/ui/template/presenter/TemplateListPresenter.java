/*
 * Fetches the reply template list from the fetal monitor service and hands it to the attached
 * TemplateListActivity. A network failure is shown as a message. A response carrying a failure
 * flag is dropped without any call to the view.
 */
package com.nornevan.perinataldoctor.ui.template.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorReplyTemplate;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.template.TemplateListActivity;

import java.util.List;

public class TemplateListPresenter extends XPresent<TemplateListActivity> {

    public void getTemplateList() {
        Api.getFetalMonitorService().getReplyTemplates().
                compose(XApi.getApiTransformer()).
                compose(XApi.getScheduler()).
                subscribe(new ApiSubscriber<BaseModel<List<FetalMonitorReplyTemplate>>>() {
                    @Override
                    public void onNext(BaseModel<List<FetalMonitorReplyTemplate>> baseModel) {
                        // If the call completes but isSuccess is false, the screen gets neither a
                        // list nor a message, so it keeps whatever it showed before.
                        if (baseModel.isSuccess()) {
                            getV().showTemplateList(baseModel.data);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                    }
                });
    }
}
