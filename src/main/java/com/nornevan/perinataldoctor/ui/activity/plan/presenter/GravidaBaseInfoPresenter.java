/*
 * Handles the pregnancy base-info form of a case: age, gestational weeks, a pregnancy mode picked
 * from a dictionary, histories, and optional high-risk factors. getKey fetches the two dictionary
 * groups and then calls loadData. loadData fills the fields from casePregnantInfoDTO, maps the
 * stored mode id to its display text and list index, and hands the factor list and the checked
 * factors to the view. After that, any field change enables saving. loadData and showModeDialog
 * read the lists that getKey assigns. requestSave validates the high-risk section, builds
 * GravidaBaseInfoParam and sends add or edit depending on whether an info id exists.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.nornevan.perinataldoctor.databinding.BooleanObservableField;
import com.nornevan.perinataldoctor.databinding.IntObservableField;
import com.nornevan.perinataldoctor.databinding.StringObservableField;
import com.nornevan.perinataldoctor.eventbus.PlanRefreshEvent;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PlanDetailBean;
import com.nornevan.perinataldoctor.model.PlanKeyBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.request.GravidaBaseInfoParam;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.GravidaBaseInfoActivity;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GravidaBaseInfoPresenter extends XPresent<GravidaBaseInfoActivity> {
    public StringObservableField ageText = new StringObservableField();
    public StringObservableField gestationalWeek = new StringObservableField();
    public StringObservableField pregnancyMode = new StringObservableField();
    public StringObservableField maternityHistory = new StringObservableField();
    public StringObservableField pastHistory = new StringObservableField();
    public StringObservableField otherFactors = new StringObservableField();

    public BooleanObservableField highRiskFactorsChecked = new BooleanObservableField();
    /**
     * Starts as GONE and becomes VISIBLE only after the dictionaries load successfully with
     * non-empty data.
     */
    public IntObservableField contentVis = new IntObservableField(View.GONE);
    /**
     * Derived field that depends on highRiskFactorsChecked. Its get() returns VISIBLE only when
     * the checkbox value is TRUE, and GONE for false or null, so visibility follows the checkbox.
     */
    public ObservableField<Integer> highRiskFactorsVis = new ObservableField<Integer>(highRiskFactorsChecked) {
        @Nullable
        @Override
        public Integer get() {
            return Boolean.TRUE.equals(highRiskFactorsChecked.get()) ? View.VISIBLE : View.GONE;
        }
    };
    private List<String> ids = new ArrayList<>();
    public PlanDetailBean.CasePregnantInfoDTO casePregnantInfoDTO;
    public String id;
    public List<PlanKeyBean.ValueListDTO> pregnancyModeList;
    public List<PlanKeyBean.ValueListDTO> highRiskFactors;
    /**
     * Position of the selected mode in pregnancyModeList, or -1 when none is selected. It is
     * passed to showFilterDialog.
     */
    public int modelCheckIndex = -1;
    /**
     * Holds the dictionary id that is sent to the server, while pregnancyMode holds the text that
     * is displayed.
     */
    public StringObservableField pregnancyModeParam = new StringObservableField();

    public void loadData() {
        if (casePregnantInfoDTO != null) {
            ageText.set(casePregnantInfoDTO.getAge());
            gestationalWeek.set(casePregnantInfoDTO.getGestationalWeeks());
            // Linear search by dictionary id. If several entries match, the last one wins; if none
            // match, mode text, index and param keep their previous values.
            for (PlanKeyBean.ValueListDTO bean : pregnancyModeList) {
                if (bean.getDictionaryId().equals(casePregnantInfoDTO.getPregnancyMode())) {
                    pregnancyMode.set(bean.getItemValue());
                    modelCheckIndex = pregnancyModeList.indexOf(bean);
                    pregnancyModeParam.set(bean.getDictionaryId());
                }
            }
            maternityHistory.set(casePregnantInfoDTO.getGestationHistory());
            pastHistory.set(casePregnantInfoDTO.getPastHistory());
            otherFactors.set(casePregnantInfoDTO.getHighRiskFactorOther());
            // Checked when stored factor values exist or the other-factors text is non-empty. For
            // example, no selected factors but other text "x" still gives checked.
            highRiskFactorsChecked.set(!Kits.Empty.check(casePregnantInfoDTO.getHighRiskFactorValue()) || !Kits.Empty.check(otherFactors.get()));
            // The set notifies observers of the derived field, whose get() recomputes the value
            // from highRiskFactorsChecked in any case.
            highRiskFactorsVis.set(Boolean.TRUE.equals(highRiskFactorsChecked.get()) ? View.VISIBLE : View.GONE);
            getV().setAdapterCheckData(casePregnantInfoDTO.getHighRiskFactorValue());
        }
        // The adapter receives the factor list even when there is no stored record.
        getV().setAdapterData(highRiskFactors);
        // 任一输入变化时启用保存
        new ObservableField<Boolean>(ageText, gestationalWeek, pregnancyMode, maternityHistory, pastHistory, otherFactors, highRiskFactorsChecked) {
            @Nullable
            @Override
            public Boolean get() {
                return super.get();
            }
        }.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                getV().setEnabled(true);
            }
        });
    }

    public void getKey() {
        getV().showLoading();
        // Both dictionary groups are requested in one call, as comma-separated group keys.
        addRequest(Api.getPlanService().getPlanKey("CASE_HIGH_RISK_FACTORS_GROUP,CASE_PREGNANCY_MODE_GROUP"), new OnResultListener<BaseModel<List<PlanKeyBean>>>() {
            @Override
            public void onResult(BaseModel<List<PlanKeyBean>> result) {
                if (result.isSuccess()) {
                    // A success with empty data returns early, so loadData is not run and the
                    // content stays hidden.
                    if (Kits.Empty.check(result.data)) {
                        return;
                    }
                    for (PlanKeyBean bean : result.data) {
                        if (TextUtils.equals(bean.getGroupKey(), "CASE_HIGH_RISK_FACTORS_GROUP")) {
                            highRiskFactors = bean.getValueList();
                        } else if (TextUtils.equals(bean.getGroupKey(), "CASE_PREGNANCY_MODE_GROUP")) {
                            pregnancyModeList = bean.getValueList();
                        }
                    }
                    // loadData runs only after the loop has assigned whichever lists the response
                    // contained.
                    loadData();
                    contentVis.set(View.VISIBLE);
                    getV().postEnable();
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

    /**
     * Shows the mode list with the current index, so the list must already have been loaded by
     * getKey.
     */
    public void showModeDialog() {
        getV().showFilterDialog(pregnancyModeList, modelCheckIndex);
    }

    public void requestSave() {
        // When high-risk is checked, at least one checked factor or some other-factors text is
        // required. Otherwise a toast is shown and no request is sent.
        if (Boolean.TRUE.equals(highRiskFactorsChecked.get()) && getV().getCheckList().isEmpty() && otherFactors.get().isEmpty()) {
            ToastUtil.showToast("请选择或填写高危因素");
            return;
        }
        GravidaBaseInfoParam param = new GravidaBaseInfoParam();
        param.setAge(StringUtils.getStringOrNull(ageText.get()));
        param.setGestationalWeeks(StringUtils.getStringOrNull(gestationalWeek.get()));
        param.setPastHistory(StringUtils.getStringOrNull(pastHistory.get()));
        param.setGestationHistory(StringUtils.getStringOrNull(maternityHistory.get()));
        param.setPregnancyMode(StringUtils.getStringOrNull(pregnancyModeParam.get()));
        // Factor ids and other text are sent only while high-risk is checked; when it is unchecked
        // they stay unset in param.
        if (Boolean.TRUE.equals(highRiskFactorsChecked.get())) {
            if (!getV().getCheckList().isEmpty()) {
                // With no checked factors the ids stay unset instead of being sent as an empty
                // list.
                param.setHighRiskFactorIds(getV().getCheckList());
            }
            param.setHighRiskFactorOther(StringUtils.getStringOrNull(otherFactors.get()));
        }
        param.setDoctorCaseId(id);
        Flowable<BaseModel<Object>> request;
        // A missing DTO or info id means the record does not exist yet, so the add call is used;
        // otherwise the id is attached and the edit call is used.
        if (casePregnantInfoDTO == null || casePregnantInfoDTO.getCasePregnantInfoId() == null) {
            request = Api.getPlanService().addGravidaInfo(param);
        } else {
            param.setCasePregnantInfoId(casePregnantInfoDTO.getCasePregnantInfoId());
            request = Api.getPlanService().editGravidaInfo(param);
        }
        getV().showLoading();
        addRequest(request, new OnResultListener<BaseModel<Object>>() {
            @Override
            public void onResult(BaseModel<Object> result) {
                if (result.isSuccess()) {
                    ToastUtil.showToast("保存成功");
                    EventBus.getDefault().post(new PlanRefreshEvent());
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
