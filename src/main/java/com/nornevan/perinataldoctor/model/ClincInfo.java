/*
 * Data holder for a doctor's clinic settings plus the labels attached to that doctor, with plain
 * getters and setters and no checks. cost is a String, so amounts are neither parsed nor validated
 * here. doctorLabelVos is null, not empty, until it is set. An empty list and a missing list are
 * therefore different states that callers must handle.
 */
package com.nornevan.perinataldoctor.model;

import java.util.List;

public class ClincInfo {

    private String status;
    private String description;
    private String cost;
    private String registeredDoctorId;
    /**
     * Exposed by reference through the getter and setter, so changes a caller makes to the
     * returned list show up in this object.
     */
    private List<DoctorLabelVosBean> doctorLabelVos;

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRegisteredDoctorId() {
        return registeredDoctorId;
    }

    public void setRegisteredDoctorId(String registeredDoctorId) {
        this.registeredDoctorId = registeredDoctorId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DoctorLabelVosBean> getDoctorLabelVos() {
        return doctorLabelVos;
    }

    public void setDoctorLabelVos(List<DoctorLabelVosBean> doctorLabelVos) {
        this.doctorLabelVos = doctorLabelVos;
    }

    /**
     * Static nested class, so instances need no enclosing ClincInfo and a mapper can create them
     * on their own. Each label has its own registeredDoctorId, which can be compared with the
     * outer ClincInfo's value.
     */
    public static class DoctorLabelVosBean {

        private String context;
        private String registeredDoctorId;
        private String specialtyLabelId;
        private String doctorName;
        private String doctorLabelId;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getRegisteredDoctorId() {
            return registeredDoctorId;
        }

        public void setRegisteredDoctorId(String registeredDoctorId) {
            this.registeredDoctorId = registeredDoctorId;
        }

        public String getSpecialtyLabelId() {
            return specialtyLabelId;
        }

        public void setSpecialtyLabelId(String specialtyLabelId) {
            this.specialtyLabelId = specialtyLabelId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getDoctorLabelId() {
            return doctorLabelId;
        }

        public void setDoctorLabelId(String doctorLabelId) {
            this.doctorLabelId = doctorLabelId;
        }
    }
}
