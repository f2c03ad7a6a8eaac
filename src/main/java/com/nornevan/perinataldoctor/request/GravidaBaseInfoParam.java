/*
 * Carries a pregnant patient's base information for a doctor case as a Gson-mapped object: each
 * field is bound to a JSON key by @SerializedName, and the accessors only read and write those
 * fields. Every value, including age and gestational weeks, is held as a String, so any numeric
 * parsing or range check happens outside this class.
 */
package com.nornevan.perinataldoctor.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GravidaBaseInfoParam {

    @SerializedName(value = "doctorCaseId")
    private String doctorCaseId;
    @SerializedName(value = "age")
    private String age;
    @SerializedName(value = "gestationalWeeks")
    private String gestationalWeeks;
    @SerializedName(value = "pregnancyMode")
    private String pregnancyMode;
    /**
     * Gson leaves this null when the key is absent from the parsed JSON. The setter stores the
     * given list reference and the getter returns it, so later changes to that list show up here.
     */
    @SerializedName(value = "highRiskFactorIds")
    private List<String> highRiskFactorIds;
    @SerializedName(value = "gestationHistory")
    private String gestationHistory;
    @SerializedName(value = "pastHistory")
    private String pastHistory;
    @SerializedName(value = "highRiskFactorOther")
    private String highRiskFactorOther;
    @SerializedName(value = "casePregnantInfoId")
    private String casePregnantInfoId;

    public String getDoctorCaseId() {
        return doctorCaseId;
    }

    public void setDoctorCaseId(String doctorCaseId) {
        this.doctorCaseId = doctorCaseId;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGestationalWeeks() {
        return gestationalWeeks;
    }

    public void setGestationalWeeks(String gestationalWeeks) {
        this.gestationalWeeks = gestationalWeeks;
    }

    public String getPregnancyMode() {
        return pregnancyMode;
    }

    public void setPregnancyMode(String pregnancyMode) {
        this.pregnancyMode = pregnancyMode;
    }

    public List<String> getHighRiskFactorIds() {
        return highRiskFactorIds;
    }

    public void setHighRiskFactorIds(List<String> highRiskFactorIds) {
        this.highRiskFactorIds = highRiskFactorIds;
    }

    public String getGestationHistory() {
        return gestationHistory;
    }

    public void setGestationHistory(String gestationHistory) {
        this.gestationHistory = gestationHistory;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public String getHighRiskFactorOther() {
        return highRiskFactorOther;
    }

    public void setHighRiskFactorOther(String highRiskFactorOther) {
        this.highRiskFactorOther = highRiskFactorOther;
    }

    public String getCasePregnantInfoId() {
        return casePregnantInfoId;
    }

    public void setCasePregnantInfoId(String casePregnantInfoId) {
        this.casePregnantInfoId = casePregnantInfoId;
    }
}
