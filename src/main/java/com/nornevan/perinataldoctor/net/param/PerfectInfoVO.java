/*
 * Holds the four values of the complete-information request, each with a getter and a setter, so
 * the object can be filled one field at a time. Any field never set stays null, since nothing here
 * checks the values.
 */
package com.nornevan.perinataldoctor.net.param;

import java.io.Serializable;

/**
 * Body of the complete-information request.
 */
public class PerfectInfoVO implements Serializable {

    private String doctorName;
    /**
     * Apart from the doctor's name, these fields hold ids or a key as Strings rather than display
     * text.
     */
    private String hospitalId;
    private String departmentId;
    private String titleKey;

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getTitleKey() {
        return titleKey;
    }

    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }
}
