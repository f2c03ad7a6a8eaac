/*
 * Gson model for one row of a doctor's case list: its id, name and last update time, mapped from
 * JSON keys of the same names.
 */
package com.nornevan.perinataldoctor.model;

import com.google.gson.annotations.SerializedName;

public class PlanListBean {


    @SerializedName("doctorCaseId")
    private String doctorCaseId;
    @SerializedName("caseName")
    private String caseName;
    /**
     * Long rather than long, so a missing updateTime is null instead of 0.
     */
    @SerializedName("updateTime")
    private Long updateTime;

    public String getDoctorCaseId() {
        return doctorCaseId;
    }

    public void setDoctorCaseId(String doctorCaseId) {
        this.doctorCaseId = doctorCaseId;
    }

    public String getCaseName() {
        return caseName;
    }

    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
