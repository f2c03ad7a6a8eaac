/*
 * Public two-field holder pairing a question ID with the doctor's advice text.
 */
package com.nornevan.perinataldoctor.model;

public class DoctorAdviceInfo {
    public String questionId;//问题ID
    public String doctorAdvice;//医生意见
}
