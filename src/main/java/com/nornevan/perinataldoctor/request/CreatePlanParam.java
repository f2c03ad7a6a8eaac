/*
 * Holds the case name and doctor case ID used when creating a pregnancy plan, exposed through
 * plain getters and setters with no validation.
 */
package com.nornevan.perinataldoctor.request;

/**
 * 创建孕期计划
 */
public class CreatePlanParam {

    private String caseName;
    private String doctorCaseId;



    public String getCaseName() {
        return caseName;
    }

    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }

    public String getDoctorCaseId() {
        return doctorCaseId;
    }

    public void setDoctorCaseId(String doctorCaseId) {
        this.doctorCaseId = doctorCaseId;
    }


}
