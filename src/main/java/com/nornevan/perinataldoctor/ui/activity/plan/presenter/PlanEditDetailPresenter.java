/*
 * Drives the plan edit screen. getData fetches the plan detail and turns it into observable text
 * and visibility fields that the view binds to, and the edit methods open the screen suited to
 * each section. Renaming goes through createPlan, which opens a dialog with the current title, and
 * then createPlanRequest, which sends the new name. id must be set before loading. The edit
 * methods read planDetailBean, so they need a finished, successful load first.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.presenter;

import android.text.TextUtils;
import android.view.View;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.databinding.IntObservableField;
import com.nornevan.perinataldoctor.databinding.StringObservableField;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PlanDetailBean;
import com.nornevan.perinataldoctor.model.PlanTitleBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.request.CreatePlanParam;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.EditMonitorHistoryActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.EditTreatmentProcessActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.GravidaBaseInfoActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.MonitorHistoryListActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.PlanEditDetailActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.RregnancyResultActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.TreatmentProcessListActivity;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.util.List;

public class PlanEditDetailPresenter extends XPresent<PlanEditDetailActivity> {

    /**
     * Title shown on the screen. It is set from the loaded case name and again after a successful
     * rename.
     */
    public StringObservableField titleText = new StringObservableField();

    /**
     * Each text field below is paired with a visibility field that starts as GONE, so every row
     * stays hidden until a successful load fills it.
     */
    public StringObservableField age = new StringObservableField();
    public IntObservableField ageVis = new IntObservableField(View.GONE);
    public StringObservableField week = new StringObservableField();
    public IntObservableField weekVis = new IntObservableField(View.GONE);

    public StringObservableField mode = new StringObservableField();
    public IntObservableField modeVis = new IntObservableField(View.GONE);
    public StringObservableField maternityHistory = new StringObservableField();
    public IntObservableField maternityHistoryVis = new IntObservableField(View.GONE);
    public StringObservableField pastHistory = new StringObservableField();
    public IntObservableField pastHistoryVis = new IntObservableField(View.GONE);
    public StringObservableField highRiskFactors = new StringObservableField();
    public IntObservableField highRiskFactorsVis = new IntObservableField(View.GONE);
    public StringObservableField otherFactors = new StringObservableField();
    public IntObservableField otherFactorsVis = new IntObservableField(View.GONE);
    public StringObservableField gravidaInfoEdit = new StringObservableField();
    public IntObservableField gravidaInfoVis = new IntObservableField(View.GONE);

    /**
     * Visibility of the whole content area, switched to VISIBLE only after a successful detail
     * load.
     */
    public IntObservableField contentVis = new IntObservableField(View.GONE);

    /**
     * Edit labels for the three record sections. Each holds the add_edit string when its section
     * has data and null otherwise.
     */
    public StringObservableField monitorInfoEdit = new StringObservableField();
    public StringObservableField treatmentInfoEdit = new StringObservableField();
    public StringObservableField resultInfoEdit = new StringObservableField();

    public String id;
    /**
     * Plan from the last successful load. editMonitorInfo, editTreatmentProcessInfo and editResult
     * dereference it, so it must be loaded before they run.
     */
    private PlanDetailBean planDetailBean;
    /**
     * Pregnancy info passed to the base-info editor. It is assigned only when loaded info has a
     * non-empty id, so it stays null until such info arrives.
     */
    private PlanDetailBean.CasePregnantInfoDTO casePregnantInfoDTO;

    public void createPlan(){

        getV().showCreateDialog(titleText.get());
    }

    public void getData(){
        getV().showLoading();

        addRequest(Api.getPlanService().getPlanDetail(id), new OnResultListener<BaseModel<PlanDetailBean>>() {
            @Override
            public void onResult(BaseModel<PlanDetailBean> planDetailBeanBaseModel) {
                // A failed code or missing data leaves every field as it was and shows the reply's
                // message instead.
                if (planDetailBeanBaseModel.isSuccess() && planDetailBeanBaseModel.data != null){
                    planDetailBean = planDetailBeanBaseModel.data;
                    titleText.set(planDetailBean.getCaseName());

                    loadCasePregnantInfo(planDetailBean);
                    loadCaseMonitoringRecord(planDetailBean.getCaseMonitoringRecordList());
                    loadTreatmentProcessRecord(planDetailBean.getCaseTreatmentProcessList());
                    // The outcome argument selects the overload that takes a single outcome, which
                    // sets resultInfoEdit rather than treatmentInfoEdit.
                    loadTreatmentProcessRecord(planDetailBean.getCasePregnancyOutcome());

                    contentVis.set(View.VISIBLE);
                }else {
                    ToastUtil.showModelToast(planDetailBeanBaseModel);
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

    private void loadCasePregnantInfo(PlanDetailBean resultInfoBean){
        PlanDetailBean.CasePregnantInfoDTO casePregnantInfo = resultInfoBean.getCasePregnantInfo();
        // Info counts as present only when it exists and carries a non-empty id. Otherwise the
        // block is hidden and its edit label is cleared.
        if (casePregnantInfo != null && !TextUtils.isEmpty(resultInfoBean.getCasePregnantInfo().getCasePregnantInfoId())){
            gravidaInfoVis.set(View.VISIBLE);
            casePregnantInfoDTO = resultInfoBean.getCasePregnantInfo();
            age.set(casePregnantInfoDTO.getAge());
            // Each field is shown only when its text is non-empty. For example, an empty age gives
            // GONE and any age value gives VISIBLE.
            ageVis.set(age.get().isEmpty() ? View.GONE : View.VISIBLE);
            week.set(casePregnantInfoDTO.getGestationalWeeks());
            weekVis.set(week.get().isEmpty() ? View.GONE : View.VISIBLE);
            maternityHistory.set(casePregnantInfoDTO.getGestationHistory());
            maternityHistoryVis.set(maternityHistory.get().isEmpty() ? View.GONE : View.VISIBLE);
            pastHistory.set(casePregnantInfoDTO.getPastHistory());
            pastHistoryVis.set(pastHistory.get().isEmpty() ? View.GONE : View.VISIBLE);
            mode.set(casePregnantInfoDTO.getPregnancyModeValue());
            modeVis.set(mode.get().isEmpty() ? View.GONE : View.VISIBLE);

            gravidaInfoEdit.set(getV().getString(R.string.add_edit));

            if (!Kits.Empty.check(casePregnantInfoDTO.getHighRiskFactorValue())){
                // Joins each factor's item value followed by one space, so values A and B become
                // "A B ". With no factors the text is the fixed 无, and this row is always visible.
                StringBuilder sb = new StringBuilder();
                for (PlanDetailBean.CasePregnantInfoDTO.HighRiskFactorValueDTO highRiskFactorValueDTO : casePregnantInfoDTO.getHighRiskFactorValue()) {
                    sb.append(highRiskFactorValueDTO.getItemValue()).append(" ");
                }
                highRiskFactors.set(sb.toString());
            }else {
                highRiskFactors.set("无");
            }
            highRiskFactorsVis.set(View.VISIBLE);
            otherFactors.set(casePregnantInfoDTO.getHighRiskFactorOther());
            otherFactorsVis.set(otherFactors.get().isEmpty() ? View.GONE : View.VISIBLE);

            if (age.get().isEmpty() && week.get().isEmpty() && maternityHistory.get().isEmpty()
                    && pastHistory.get().isEmpty() && highRiskFactors.get().isEmpty() && otherFactors.get().isEmpty())
            {
                gravidaInfoVis.set(View.GONE);
                gravidaInfoEdit.set(null);
            }
        }else {

            gravidaInfoVis.set(View.GONE);
            gravidaInfoEdit.set(null);
        }

    }

    public void loadCaseMonitoringRecord(List<PlanDetailBean.CaseMonitoringRecordListDTO> list){
        if (!Kits.Empty.check(list)){
            // A non-empty record list gives the add_edit label; otherwise the label is cleared.
            monitorInfoEdit.set(getV().getString(R.string.add_edit));
        }else {
            monitorInfoEdit.set(null);
        }
    }

    public void loadTreatmentProcessRecord(List<PlanDetailBean.CaseTreatmentProcessListDTO> list){
        if (!Kits.Empty.check(list)){
            treatmentInfoEdit.set(getV().getString(R.string.add_edit));
        }else {
            treatmentInfoEdit.set(null);
        }
    }

    public void loadTreatmentProcessRecord(PlanDetailBean.CasePregnancyOutcomeDTO list){
        // An outcome without an id counts as absent, the same as a null outcome, and clears the
        // result label.
        if (list == null || Kits.Empty.check(list.getCasePregnancyOutcomeId())){
            resultInfoEdit.set(null);
        }else {
            resultInfoEdit.set(getV().getString(R.string.add_edit));
        }
    }

    public void createPlanRequest(String title){

        getV().showLoading();
        // The request carries the new name and this plan's id. titleText changes only after the
        // server reports success, so a failed rename keeps the old title.
        CreatePlanParam createPlanParam = new CreatePlanParam();
        createPlanParam.setCaseName(title);
        createPlanParam.setDoctorCaseId(id);
        addRequest(Api.getPlanService().editPlanTitle(createPlanParam), new OnResultListener<BaseModel<PlanTitleBean>>() {
            @Override
            public void onResult(BaseModel<PlanTitleBean> planTitleBeanBaseModel) {
                if (planTitleBeanBaseModel.isSuccess()){

                    titleText.set(title);

                }else {
                    ToastUtil.showModelToast(planTitleBeanBaseModel);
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

    public void editGravidaBaseInfo(){
        // Passes the last loaded pregnancy info, which is null when no info with an id has been
        // loaded.
        GravidaBaseInfoActivity.start(getV(),id,casePregnantInfoDTO);
    }

    public void editMonitorInfo(){
        // With existing records the user goes to the record list. With none, the user goes
        // straight to the editor with a null record.
        if (!Kits.Empty.check(planDetailBean.getCaseMonitoringRecordList())){
            MonitorHistoryListActivity.start(getV(),id);
        }else {
            EditMonitorHistoryActivity.start(getV(),id,null);
        }
    }

    public void editTreatmentProcessInfo(){
        // Same routing as editMonitorInfo, applied to the treatment process list.
        if (!Kits.Empty.check(planDetailBean.getCaseTreatmentProcessList())){
            TreatmentProcessListActivity.start(getV(),id);
        }else {
            EditTreatmentProcessActivity.start(getV(),id, null);
        }
    }

    public void editResult(){
        // Passes the current outcome, which may be null or may lack an id when none has been
        // recorded.
        RregnancyResultActivity.start(getV(),id,planDetailBean.getCasePregnancyOutcome());
    }
}
