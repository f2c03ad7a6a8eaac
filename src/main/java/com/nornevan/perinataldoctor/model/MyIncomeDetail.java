/*
 * Describes one income entry as a plain bean. It holds a title, status and type as strings, an
 * amount as a double, a creation time as a long and two identifiers. No field is validated or
 * derived from another, so each value is exactly what the caller last set.
 */
package com.nornevan.perinataldoctor.model;

public class MyIncomeDetail {
    private String revenueStatus;
    private String title;
    private String pregnantRevenueDetailId;
    /**
     * Stored as a double, so fractional amounts are subject to binary floating-point rounding. For
     * example, 0.1 + 0.2 sums to 0.30000000000000004.
     */
    private double revenueMoney;

    /**
     * A long that defaults to 0 when unset.
     */
    private long createTime;
    private String revenueType;
    private String terminalUserId;

    public String getRevenueStatus() {
        return revenueStatus;
    }

    public void setRevenueStatus(String revenueStatus) {
        this.revenueStatus = revenueStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPregnantRevenueDetailId() {
        return pregnantRevenueDetailId;
    }

    public void setPregnantRevenueDetailId(String pregnantRevenueDetailId) {
        this.pregnantRevenueDetailId = pregnantRevenueDetailId;
    }

    public double getRevenueMoney() {
        return revenueMoney;
    }

    public void setRevenueMoney(double revenueMoney) {
        this.revenueMoney = revenueMoney;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getRevenueType() {
        return revenueType;
    }

    public void setRevenueType(String revenueType) {
        this.revenueType = revenueType;
    }

    public String getTerminalUserId() {
        return terminalUserId;
    }

    public void setTerminalUserId(String terminalUserId) {
        this.terminalUserId = terminalUserId;
    }
}
