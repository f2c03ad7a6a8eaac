/*
 * Creates or edits one treatment-process entry of a case through two bound fields, treatment time
 * and treatment text. loadData fills them from bean and registers a change callback that re-runs
 * checkSaveEnable. requestSave builds a TreatmentProcessParam and sends either the add or the edit
 * call, depending on whether bean carries a non-empty process id. On success it posts
 * PlanRefreshEvent and finishes the view.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.presenter;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.nornevan.perinataldoctor.databinding.StringObservableField;
import com.nornevan.perinataldoctor.eventbus.PlanRefreshEvent;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PlanDetailBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.request.TreatmentProcessParam;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.EditTreatmentProcessActivity;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import io.reactivex.Flowable;

import org.greenrobot.eventbus.EventBus;

public class EditTreatmentProcessPresenter extends XPresent<EditTreatmentProcessActivity> {
    public StringObservableField treatmentProcessTime = new StringObservableField();
    public StringObservableField treatmentProcessText = new StringObservableField();
    public String id;
    /**
     * Entry being edited; null when a new entry is being created.
     */
    public PlanDetailBean.CaseTreatmentProcessListDTO bean;

    public void loadData() {
        if (bean != null) {
            treatmentProcessTime.set(bean.getTreatmentTime());
            treatmentProcessText.set(bean.getTreatmentInfo());
        }
        // 任一输入变化时重新判断保存按钮是否可用
        ObservableField<String> field = new ObservableField<>(treatmentProcessTime, treatmentProcessText);
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                checkSaveEnable();
            }
        });
    }

    public void checkSaveEnable() {
        // Enabled when at least one of the two fields is non-empty, for example when only the time
        // is filled.
        getV().setSaveEnable(!TextUtils.isEmpty(treatmentProcessTime.get()) || !TextUtils.isEmpty(treatmentProcessText.get()));
    }

    public void requestSave() {
        TreatmentProcessParam param = new TreatmentProcessParam();
        // The process id is copied only when editing. The two texts are sent exactly as the fields
        // hold them.
        if (bean != null) {
            param.setCaseTreatmentProcessId(bean.getCaseTreatmentProcessId());
        }
        param.setTreatmentInfo(treatmentProcessText.get());
        param.setTreatmentTime(treatmentProcessTime.get());
        param.setDoctorCaseId(id);
        Flowable<BaseModel<Object>> request;
        // A bean whose process id is empty still goes to the add call, even though that empty id
        // was copied into param above.
        if (bean == null || Kits.Empty.check(bean.getCaseTreatmentProcessId())) {
            request = Api.getPlanService().addTreatmentHistory(param);
        } else {
            request = Api.getPlanService().editTreatmentHistory(param);
        }
        // Loading is shown only after the request has been built, and onFinish dismisses it.
        getV().showLoading();
        addRequest(request, new OnResultListener<BaseModel<Object>>() {
            @Override
            public void onResult(BaseModel<Object> result) {
                if (result.isSuccess()) {
                    EventBus.getDefault().post(new PlanRefreshEvent());
                    ToastUtil.showToast("保存成功");
                    getV().finish();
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
