/*
 * Declares one callback through which an implementer is handed a doctor id string.
 */
package com.nornevan.perinataldoctor.dao;

public interface CanSetUserIdImpl {

    void setDoctorId(String id);
}
