/*
 * Pairs a high-risk factor's id with its display text.
 */
package com.nornevan.perinataldoctor.model.fetalMonitor;

public class HighRiskFactor {

    public String content;
    public String highRiskFactorId;
}
