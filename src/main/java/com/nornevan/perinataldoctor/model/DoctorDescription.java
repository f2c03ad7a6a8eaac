/*
 * Single public field holding the clinic room's description text.
 */
package com.nornevan.perinataldoctor.model;

public class DoctorDescription {
    public String description;//诊室说明
}
