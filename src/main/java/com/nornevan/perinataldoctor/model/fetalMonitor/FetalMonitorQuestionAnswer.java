/*
 * Wraps one answer; its only data is the replying doctor.
 */
package com.nornevan.perinataldoctor.model.fetalMonitor;

public class FetalMonitorQuestionAnswer {
    //回复医生
    public FetalMonitorQuestionAnswerDoctor doctor;
}
