/*
 * Holds one patient's name, age, phone number and sex, all as Strings, with setters for everything
 * except the name.
 */
package com.nornevan.perinataldoctor.model.patient;

import java.io.Serializable;

/**
 * A patient of the doctor's patient list.
 */
public class PatientListBean implements Serializable {

    private String patientName;
    private String age;
    private String phoneNumber;
    /**
     * Stored as a String, so callers must compare it as text and not as an int; it stays null
     * until set.
     */
    private String sex;    //"0" 男

    public String getPatientName() {
        return patientName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
