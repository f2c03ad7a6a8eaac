/*
 * Holds one treatment-process entry for a doctor case: its record ID, treatment time and treatment
 * text, each mapped to a same-named JSON key by @SerializedName.
 */
package com.nornevan.perinataldoctor.request;

import com.google.gson.annotations.SerializedName;

public class TreatmentProcessParam {

    @SerializedName(value = "doctorCaseId")
    private String doctorCaseId;
    @SerializedName(value = "caseTreatmentProcessId")
    private String caseTreatmentProcessId;
    /**
     * The time is a free String. This class neither parses it nor enforces any format, so sender
     * and receiver must agree on one.
     */
    @SerializedName(value = "treatmentTime")
    private String treatmentTime;
    @SerializedName(value = "treatmentInfo")
    private String treatmentInfo;

    public String getDoctorCaseId() {
        return doctorCaseId;
    }

    public void setDoctorCaseId(String doctorCaseId) {
        this.doctorCaseId = doctorCaseId;
    }

    public String getCaseTreatmentProcessId() {
        return caseTreatmentProcessId;
    }

    public void setCaseTreatmentProcessId(String caseTreatmentProcessId) {
        this.caseTreatmentProcessId = caseTreatmentProcessId;
    }

    public String getTreatmentTime() {
        return treatmentTime;
    }

    public void setTreatmentTime(String treatmentTime) {
        this.treatmentTime = treatmentTime;
    }

    public String getTreatmentInfo() {
        return treatmentInfo;
    }

    public void setTreatmentInfo(String treatmentInfo) {
        this.treatmentInfo = treatmentInfo;
    }
}
