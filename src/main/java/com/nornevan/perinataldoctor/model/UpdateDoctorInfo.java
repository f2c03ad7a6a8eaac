/*
 * Collects the doctor's edited profile fields so that a screen can fill them through the setters
 * and send the object as the request body. Hospital, department and title are given by id or key,
 * not by display name.
 */
package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

/**
 * Body of the update-doctor-info request.
 */
public class UpdateDoctorInfo implements Serializable {

    /**
     * The setters store values exactly as given. No trimming, null check or format check happens
     * in this class.
     */
    private String doctorName;
    private String sex;
    /**
     * The birthday is a String, so the caller must produce the date format the server expects.
     */
    private String birthday;
    /**
     * Kept as a String so that leading zeros and a trailing letter such as X survive.
     */
    private String idCardNumber;
    private String hospitalId;
    private String departmentId;
    private String titleKey;

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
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
