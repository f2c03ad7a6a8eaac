/*
 * Models a pregnancy's outcome for a doctor case as a Gson-mapped object, binding each field to
 * its JSON key with @SerializedName. Delivery weeks, umbilical cord pH and the Apgar value are all
 * Strings, so numeric conversion and range checks sit with whoever reads them. Getters and setters
 * pass values straight through without validation.
 */
package com.nornevan.perinataldoctor.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//转归结局
public class RregnancyResultParam {

    @SerializedName(value = "doctorCaseId")
    private String doctorCaseId;
    @SerializedName(value = "casePregnancyOutcomeId")
    private String casePregnancyOutcomeId;
    @SerializedName(value = "deliverWeeks")
    private String deliverWeeks;
    /**
     * Held as text rather than a number, so a value like "7.25" round-trips exactly as entered,
     * with no floating-point conversion.
     */
    @SerializedName(value = "umbilicalCordAnalysisPh")
    private String umbilicalCordAnalysisPh;
    @SerializedName(value = "pregnancyOutcome")
    private String pregnancyOutcome;
    /**
     * The setter keeps the caller's list reference, so later edits to that list change what is
     * serialized. The field is null until it is set or read from JSON.
     */
    @SerializedName(value = "umbilicalCordInfoIds")
    private List<String> umbilicalCordInfoIds;
    /**
     * Also a String, so Gson writes it as a JSON string even when it holds digits, for example "8"
     * rather than 8.
     */
    @SerializedName(value = "neonateApgar")
    private String neonateApgar;
    @SerializedName(value = "neonateInfo")
    private String neonateInfo;
    @SerializedName(value = "dischargeDiagnosis")
    private String dischargeDiagnosis;

    public String getDoctorCaseId() {
        return doctorCaseId;
    }

    public void setDoctorCaseId(String doctorCaseId) {
        this.doctorCaseId = doctorCaseId;
    }

    public String getCasePregnancyOutcomeId() {
        return casePregnancyOutcomeId;
    }

    public void setCasePregnancyOutcomeId(String casePregnancyOutcomeId) {
        this.casePregnancyOutcomeId = casePregnancyOutcomeId;
    }

    public String getDeliverWeeks() {
        return deliverWeeks;
    }

    public void setDeliverWeeks(String deliverWeeks) {
        this.deliverWeeks = deliverWeeks;
    }

    public String getUmbilicalCordAnalysisPh() {
        return umbilicalCordAnalysisPh;
    }

    public void setUmbilicalCordAnalysisPh(String umbilicalCordAnalysisPh) {
        this.umbilicalCordAnalysisPh = umbilicalCordAnalysisPh;
    }

    public String getPregnancyOutcome() {
        return pregnancyOutcome;
    }

    public void setPregnancyOutcome(String pregnancyOutcome) {
        this.pregnancyOutcome = pregnancyOutcome;
    }

    public List<String> getUmbilicalCordInfoIds() {
        return umbilicalCordInfoIds;
    }

    public void setUmbilicalCordInfoIds(List<String> umbilicalCordInfoIds) {
        this.umbilicalCordInfoIds = umbilicalCordInfoIds;
    }

    public String getNeonateApgar() {
        return neonateApgar;
    }

    public void setNeonateApgar(String neonateApgar) {
        this.neonateApgar = neonateApgar;
    }

    public String getNeonateInfo() {
        return neonateInfo;
    }

    public void setNeonateInfo(String neonateInfo) {
        this.neonateInfo = neonateInfo;
    }

    public String getDischargeDiagnosis() {
        return dischargeDiagnosis;
    }

    public void setDischargeDiagnosis(String dischargeDiagnosis) {
        this.dischargeDiagnosis = dischargeDiagnosis;
    }
}
