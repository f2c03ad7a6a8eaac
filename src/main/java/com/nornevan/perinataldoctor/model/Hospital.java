package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

/**
 * A hospital: its id and name.
 */
public class Hospital implements Serializable {

    private String hospitalId;
    private String name;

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
}
