/*
 * Holds a hospital's id, name and insurance flag. The flag has a getter only, so it keeps the
 * value it arrived with.
 */
package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

/**
 * A hospital: its id, name and medical-insurance flag (1 = covered).
 */
public class Hospital implements Serializable {

    private String hospitalId;
    private String name;
    /**
     * An int, not a boolean, so test it against 1 rather than for non-zero.
     */
    private int medicalInsurance;

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMedicalInsurance() {
        return medicalInsurance;
    }
}
