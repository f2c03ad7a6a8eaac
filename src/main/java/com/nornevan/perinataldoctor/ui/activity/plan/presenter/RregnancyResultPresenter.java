/*
 * Backs the pregnancy-outcome form with observable fields bound to the view. getKey must run
 * first: it loads the outcome and umbilical-cord option lists, then loadData copies any existing
 * outcome from bean into the fields and reveals the form. requestSave reads the fields back into
 * one request. It edits the outcome when bean already has an id and adds a new one otherwise, then
 * posts a PlanRefreshEvent and closes the screen.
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
import com.nornevan.perinataldoctor.request.RregnancyResultParam;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.RregnancyResultActivity;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import io.reactivex.Flowable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RregnancyResultPresenter extends XPresent<RregnancyResultActivity> {

    //送娩周数
    public StringObservableField weekText = new StringObservableField();
    //脐带血气PH值
    public StringObservableField animalSpiritsText = new StringObservableField();
    //脐带情况Check
    public BooleanObservableField umbilicalCordCheck = new BooleanObservableField();
    //脐带情况选项显示状态
    public ObservableField<Integer> umbilicalCordVis = new ObservableField<Integer>(umbilicalCordCheck) {
        @Nullable
        @Override
        public Integer get() {
            // Recomputes the value from umbilicalCordCheck on each read. Passing that field to the
            // constructor makes its changes notify observers of this one, so the options show and
            // hide with the check.
            return Boolean.TRUE.equals(umbilicalCordCheck.get()) ? View.VISIBLE : View.GONE;
        }
    };
    //妊娠结局
    public StringObservableField resultText = new StringObservableField();
    /**
     * Dictionary id of the chosen outcome, which is what gets sent on save. resultText holds the
     * matching value text.
     */
    public StringObservableField resultId = new StringObservableField();
    //新生儿Apgar评分
    public StringObservableField babyApgarText = new StringObservableField();
    //新生儿异常情况
    public StringObservableField babyOtherInfo = new StringObservableField();
    //出院诊断
    public StringObservableField dischargeInfo = new StringObservableField();
    //脐带情况list
    public List<PlanKeyBean.ValueListDTO> umbilicalCordList;
    //妊娠结局list
    public List<PlanKeyBean.ValueListDTO> resultList;
    //妊娠结局了列表弹框check角标
    public int resultCheckIndex = -1;
    //页面状态
    public IntObservableField contentVis = new IntObservableField(View.GONE);
    //数据
    public PlanDetailBean.CasePregnancyOutcomeDTO bean;
    //病例id
    public String id;

    //数据
    public void loadData() {
        // When bean is null the fields keep their defaults. Only the umbilical-cord options are
        // handed to the adapter below, so a new outcome still gets its choices.
        if (bean != null) {
            weekText.set(bean.getDeliverWeeks());
            animalSpiritsText.set(bean.getUmbilicalCordAnalysisPh());
            resultText.set(bean.getPregnancyOutcomeValue());
            resultId.set(bean.getPregnancyOutcome());
            babyApgarText.set(bean.getNeonateApgar());
            babyOtherInfo.set(bean.getNeonateInfo());
            dischargeInfo.set(bean.getDischargeDiagnosis());
            // The cord section is switched on only when the saved outcome already has cord values.
            umbilicalCordCheck.set(!Kits.Empty.check(bean.getUmbilicalCordInfoValue()));
            umbilicalCordVis.set(Boolean.TRUE.equals(umbilicalCordCheck.get()) ? View.VISIBLE : View.GONE);
            getV().setAdapterCheckData(bean.getUmbilicalCordInfoValue());
            // Finds the saved outcome's position by dictionary id. For example, if the second
            // entry matches, resultCheckIndex becomes 1. With no match it keeps its previous
            // value, starting at -1.
            for (PlanKeyBean.ValueListDTO dto : resultList) {
                if (dto.getDictionaryId().equals(bean.getPregnancyOutcome())) {
                    resultCheckIndex = resultList.indexOf(dto);
                }
            }
        }
        getV().setAdapterData(umbilicalCordList);
        // Registered only after the fields are filled from bean, so loading saved values does not
        // count as an edit. Any later change to one of these fields calls setEnabled(true) on the
        // view.
        new ObservableField<Boolean>(weekText, animalSpiritsText, resultText, resultId, babyApgarText, babyOtherInfo, dischargeInfo, umbilicalCordCheck) {
            @Nullable
            @Override
            public Boolean get() {
                return super.get();
            }
        }.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getV().setEnabled(true);
            }
        });
    }

    //妊娠结局弹框
    public void showResultDialog() {
        // Passes the remembered selection, which is -1 until loadData matches a saved outcome.
        getV().showFilterDialog(resultList, resultCheckIndex);
    }

    //拿Key
    public void getKey() {
        getV().showLoading();
        // Both option groups are requested in one call as a comma-separated list and told apart
        // below by group key.
        addRequest(Api.getPlanService().getPlanKey("CASE_PREGNANCY_OUTCOME,CASE_UMBILICAL_CORD_CONDITION"),
                new OnResultListener<BaseModel<List<PlanKeyBean>>>() {
                    @Override
                    public void onResult(BaseModel<List<PlanKeyBean>> data) {
                        if (!data.isSuccess()) {
                            ToastUtil.showModelToast(data);
                            return;
                        }
                        // An empty result returns here, leaving the form hidden.
                        if (Kits.Empty.check(data.data)) return;
                        for (PlanKeyBean bean : data.data) {
                            if (TextUtils.equals(bean.getGroupKey(), "CASE_UMBILICAL_CORD_CONDITION")) {
                                umbilicalCordList = bean.getValueList();
                            } else if (TextUtils.equals(bean.getGroupKey(), "CASE_PREGNANCY_OUTCOME")) {
                                resultList = bean.getValueList();
                            }
                        }
                        // loadData runs only after both lists are assigned, because it hands
                        // umbilicalCordList to the adapter and walks resultList.
                        loadData();
                        // contentVis starts as GONE, so the form stays hidden until both option
                        // lists have loaded.
                        contentVis.set(View.VISIBLE);
                        getV().postEnable();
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

    //保存
    public void requestSave() {
        // With the cord section on, at least one cord option must be checked before anything is
        // sent.
        if (Boolean.TRUE.equals(umbilicalCordCheck.get()) && getV().getCheckList().isEmpty()) {
            ToastUtil.showToast("请选择脐带情况");
            return;
        }
        Flowable<BaseModel<Object>> flowable;
        RregnancyResultParam param = new RregnancyResultParam();
        param.setDeliverWeeks(StringUtils.getStringOrNull(weekText.get()));
        param.setUmbilicalCordAnalysisPh(StringUtils.getStringOrNull(animalSpiritsText.get()));
        param.setPregnancyOutcome(StringUtils.getStringOrNull(resultId.get()));
        param.setNeonateApgar(StringUtils.getStringOrNull(babyApgarText.get()));
        param.setNeonateInfo(StringUtils.getStringOrNull(babyOtherInfo.get()));
        param.setDischargeDiagnosis(StringUtils.getStringOrNull(dischargeInfo.get()));
        // Cord ids are sent only when the section is on and has checked options. Otherwise that
        // field of the request is left unset.
        if (Boolean.TRUE.equals(umbilicalCordCheck.get()) && !getV().getCheckList().isEmpty())
            param.setUmbilicalCordInfoIds(getV().getCheckList());
        param.setDoctorCaseId(id);
        // A loaded outcome with a non-empty id is edited under that id. A null bean or an empty id
        // adds a new outcome instead.
        if (bean != null && bean.getCasePregnancyOutcomeId() != null && !Kits.Empty.check(bean.getCasePregnancyOutcomeId())) {
            param.setCasePregnancyOutcomeId(bean.getCasePregnancyOutcomeId());
            flowable = Api.getPlanService().editRregnancyResult(param);
        } else {
            flowable = Api.getPlanService().addRregnancyResult(param);
        }
        getV().showLoading();
        addRequest(flowable, new OnResultListener<BaseModel<Object>>() {
            @Override
            public void onResult(BaseModel<Object> data) {
                if (!data.isSuccess()) {
                    ToastUtil.showModelToast(data);
                    return;
                }
                // Only a successful save closes the screen. A failed one stays open and shows the
                // model's message.
                ToastUtil.showToast("保存成功");
                EventBus.getDefault().post(new PlanRefreshEvent());
                getV().finish();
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
