/*
 * Loads one case's detail together with an image key, flattens the detail into an ordered list of
 * section headers and records for the screen, and routes each section's edit and delete actions.
 * The id field must be set before getData runs. getData then fills key and planDetailBean, and the
 * edit and clear methods read planDetailBean, so they need a successful load first. Each write
 * that succeeds posts a PlanRefreshEvent rather than changing the shown list itself.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.presenter;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.eventbus.PlanRefreshEvent;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.KeyBean;
import com.nornevan.perinataldoctor.model.PlanDetailBean;
import com.nornevan.perinataldoctor.model.PlanTitleBean;
import com.nornevan.perinataldoctor.model.TitleBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.request.CreatePlanParam;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.EditMonitorHistoryActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.EditTreatmentProcessActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.GravidaBaseInfoActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.MonitorHistoryListActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.PlanEditListDetailActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.RregnancyResultActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.TreatmentProcessListActivity;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PlanEditListDetailPresenter extends XPresent<PlanEditListDetailActivity> {

    //病例id
    public String id;
    /**
     * Last successfully loaded detail. It is replaced on each successful getData and keeps its old
     * value when a load fails, because getData returns before assigning it.
     */
    public PlanDetailBean planDetailBean;
    /**
     * Image key from the second zipped request. It is stored before the detail is checked and
     * handed to the view together with the list.
     */
    public String key;

    /**
     * Runs the detail and key requests and pairs their results in one map under the two fixed
     * names that getData reads back. Each source turns its own error into a code -1 model carrying
     * the net_error text. A network failure on either side therefore arrives in onResult as an
     * unsuccessful model, instead of failing the zip and reaching onError.
     */
    public Flowable<Map<String, BaseModel<?>>> zipData() {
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

        return Flowable.zip(f1, f2, (baseModel, baseModel2) -> {
            Map<String, BaseModel<?>> map = new HashMap<>();
            map.put("planDetailBeanBaseModel", baseModel);
            map.put("keyBeanBaseModel", baseModel2);
            return map;
        });
    }


    public void getData() {
        addRequest(zipData(), new OnResultListener<Map<String, BaseModel<?>>>() {
            @Override
            public void onResult(Map<String, BaseModel<?>> mapValues) {
                BaseModel<KeyBean> KeyBeanBaseModel = (BaseModel<KeyBean>)
                        mapValues.get("keyBeanBaseModel");
                // The key is checked first. If it failed, the method stops with that model's toast
                // even when the detail loaded, and nothing is shown.
                if (KeyBeanBaseModel == null || !KeyBeanBaseModel.isSuccess()) {
                    ToastUtil.showModelToast(KeyBeanBaseModel);
                    return;
                }
                key = KeyBeanBaseModel.data.getKey();
                BaseModel<PlanDetailBean> keyBeanBaseModel =
                        (BaseModel<PlanDetailBean>)
                                mapValues.get("planDetailBeanBaseModel");
                // A successful response without data is also treated as a failure, since every
                // later step dereferences it.
                if (keyBeanBaseModel == null || !keyBeanBaseModel.isSuccess() || keyBeanBaseModel.data == null) {
                    ToastUtil.showModelToast(keyBeanBaseModel);

                    return;
                }

                //拼接数据
                planDetailBean = keyBeanBaseModel.data;
                // Builds one flat list: the case title (type 0) and the detail bean, then base
                // info (1), monitoring (2), treatment (3) and outcome (4), each header followed by
                // its data when present. For types 2 to 4 the edit and higher-line flags are true
                // only when data follows. Type 1 sets edit that way but always keeps higher-line
                // true. Example: no base info id, two monitoring records, an empty treatment list
                // and no outcome give eight items: title, detail, base title, monitoring title,
                // record, record, treatment title, outcome title.
                ArrayList<MultiItemEntity> list = new ArrayList<>();
                TitleBean titleBean = new TitleBean();
                titleBean.setTitle("案例标题");
                titleBean.setEdit(true);
                titleBean.setHigherLineModel(true);
                titleBean.setType(0);
                list.add(titleBean);
                list.add(keyBeanBaseModel.data);
                //孕产妇基本信息标题
                TitleBean titleBean1 = new TitleBean();
                titleBean1.setTitle("孕产妇基本信息");
                list.add(titleBean1);
                //孕产妇基本信息数据
                if (keyBeanBaseModel.data.getCasePregnantInfo() != null && !Kits.Empty.check(keyBeanBaseModel.data.getCasePregnantInfo().getCasePregnantInfoId())) {
                    // Base info counts as present only when the object exists and its id is
                    // non-empty. An object with an empty id is left out and its header is marked
                    // not editable.
                    list.add(keyBeanBaseModel.data.getCasePregnantInfo());
                    titleBean1.setEdit(true);
                } else {
                    titleBean1.setEdit(false);
                }
                titleBean1.setType(1);
                titleBean1.setHigherLineModel(true);
                //胎监监护过程标题
                TitleBean titleBean2 = new TitleBean();
                titleBean2.setTitle("胎监监护过程");
                titleBean2.setType(2);
                list.add(titleBean2);
                //胎监监护数据
                if (!Kits.Empty.check(keyBeanBaseModel.data.getCaseMonitoringRecordList())) {
                    // Every monitoring record is added in server order directly after its header.
                    list.addAll(keyBeanBaseModel.data.getCaseMonitoringRecordList());
                    titleBean2.setHigherLineModel(true);
                    titleBean2.setEdit(true);
                } else {
                    titleBean2.setEdit(false);
                    titleBean2.setHigherLineModel(false);
                }
                //就医过程标题
                TitleBean titleBean3 = new TitleBean();
                titleBean3.setTitle("就医过程");
                titleBean3.setType(3);
                list.add(titleBean3);
                //就医过程数据
                if (!Kits.Empty.check(keyBeanBaseModel.data.getCaseTreatmentProcessList())) {
                    // Treatment records follow the same rule as monitoring: all are added after
                    // the header, and the header is flagged only when at least one exists.
                    list.addAll(keyBeanBaseModel.data.getCaseTreatmentProcessList());
                    titleBean3.setEdit(true);
                    titleBean3.setHigherLineModel(true);
                } else {
                    titleBean3.setEdit(false);
                    titleBean3.setHigherLineModel(false);
                }
                //妊娠结局标题
                TitleBean titleBean4 = new TitleBean();
                titleBean4.setTitle("妊娠结局");
                titleBean4.setType(4);
                list.add(titleBean4);
                //妊娠结局数据
                if (keyBeanBaseModel.data.getCasePregnancyOutcome() != null && !Kits.Empty.check(keyBeanBaseModel.data.getCasePregnancyOutcome().getCasePregnancyOutcomeId())) {
                    // The outcome uses the same presence rule as base info: non-null with a
                    // non-empty id.
                    list.add(keyBeanBaseModel.data.getCasePregnancyOutcome());
                    titleBean4.setEdit(true);
                    titleBean4.setHigherLineModel(true);
                } else {
                    titleBean4.setEdit(false);
                    titleBean4.setHigherLineModel(false);

                }
                //设置adapter
                getV().loadList(key, list);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showErrorToast(e);
            }

            @Override
            public void onFinish() {
                getV().dismissRefresh();
            }
        });
    }

    //点击确定，请求修改病例标题
    public void createPlanRequest(String caseName) {
        // Renames the current case by sending the new title with id as the case id. Success only
        // posts a refresh event, leaving the visible title to whatever reloads on that event.
        getV().showLoading();
        CreatePlanParam param = new CreatePlanParam();
        param.setCaseName(caseName);
        param.setDoctorCaseId(id);
        addRequest(Api.getPlanService().editPlanTitle(param),
                new OnResultListener<BaseModel<PlanTitleBean>>() {

                    @Override
                    public void onResult(BaseModel<PlanTitleBean> data) {
                        if (!data.isSuccess()) {
                            ToastUtil.showModelToast(data);
                            return;
                        }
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

    //编辑孕妇基本信息
    public void editGravidaBaseInfo() {
        // The base info passed on may be null when the case has none yet, as the check in getData
        // allows.
        GravidaBaseInfoActivity.start(getV(), id, planDetailBean.getCasePregnantInfo());
    }

    //跳转胎监监护过程列表页或者编辑页
    public void editMonitorInfo() {
        // With existing monitoring records the list screen opens. With none, the edit screen opens
        // directly with null in place of a record.
        if (!Kits.Empty.check(planDetailBean.getCaseMonitoringRecordList())) {
            MonitorHistoryListActivity.start(getV(), id);
        } else {
            EditMonitorHistoryActivity.start(getV(), id, null);
        }
    }

    //跳转就医过程列表页或者编辑页
    public void editTreatmentProcessInfo() {
        // Same choice as editMonitorInfo, made for treatment records.
        if (!Kits.Empty.check(planDetailBean.getCaseTreatmentProcessList())) {
            TreatmentProcessListActivity.start(getV(), id);
        } else {
            EditTreatmentProcessActivity.start(getV(), id, null);
        }
    }

    //编辑妊娠结局
    public void editResult() {
        // The outcome passed on may be null when the case has none yet.
        RregnancyResultActivity.start(getV(), id, planDetailBean.getCasePregnancyOutcome());
    }

    //删除孕妇基本信息
    public void clearBaseInfo() {
        getV().showLoading();
        // Deletes by the loaded base-info id. On success it toasts and posts a refresh event
        // rather than editing the list here.
        addRequest(Api.getPlanService().clearPregnantInfo(planDetailBean.getCasePregnantInfo().getCasePregnantInfoId()), new OnResultListener<BaseModel<Object>>() {
            @Override
            public void onResult(BaseModel<Object> data) {
                if (!data.isSuccess()) {
                    ToastUtil.showModelToast(data);
                    return;
                }
                ToastUtil.showToast("删除成功");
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

    //删除胎监监护数据
    public void clearMonitorInfo() {
        // A missing or empty record list returns before the loading dialog is shown, so no request
        // is sent.
        if (Kits.Empty.check(planDetailBean.getCaseMonitoringRecordList())) {
            return;
        }
        // Collects every record id so all monitoring records go in one delete request. For
        // example, three records send a list of three ids.
        List<String> ids = new ArrayList<>();
        for (PlanDetailBean.CaseMonitoringRecordListDTO dto : planDetailBean.getCaseMonitoringRecordList()) {
            ids.add(dto.getCaseMonitoringRecordId());
        }
        getV().showLoading();
        addRequest(Api.getPlanService().clearMonitorInfo(ids), new OnResultListener<BaseModel<Object>>() {
            @Override
            public void onResult(BaseModel<Object> data) {
                if (!data.isSuccess()) {
                    ToastUtil.showModelToast(data);
                    return;
                }
                ToastUtil.showToast("删除成功");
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

    //删除就医过程
    public void clearTreatmentProcessInfo() {
        // Same pattern as clearMonitorInfo: nothing to delete returns early, otherwise all
        // treatment record ids go in a single request.
        if (Kits.Empty.check(planDetailBean.getCaseTreatmentProcessList())) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (PlanDetailBean.CaseTreatmentProcessListDTO dto : planDetailBean.getCaseTreatmentProcessList()) {
            ids.add(dto.getCaseTreatmentProcessId());
        }
        getV().showLoading();
        addRequest(Api.getPlanService().clearTreatmentProcessInfo(ids), new OnResultListener<BaseModel<Object>>() {
            @Override
            public void onResult(BaseModel<Object> data) {
                if (!data.isSuccess()) {
                    ToastUtil.showModelToast(data);
                    return;
                }
                ToastUtil.showToast("删除成功");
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

    //删除妊娠结局
    public void clearResultInfo() {
        getV().showLoading();
        // Deletes the outcome by its loaded id, with the same toast and refresh-event handling as
        // the other clear methods.
        addRequest(Api.getPlanService().clearResultInfo(planDetailBean.getCasePregnancyOutcome().getCasePregnancyOutcomeId()), new OnResultListener<BaseModel<Object>>() {
            @Override
            public void onResult(BaseModel<Object> data) {
                if (!data.isSuccess()) {
                    ToastUtil.showModelToast(data);
                    return;
                }
                ToastUtil.showToast("删除成功");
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
