/*
 * Serializable wallet summary holding five amounts as strings: fetal monitor money, inquiry money,
 * last month's money, this week's money and a total. Getters return stored values unchanged, so
 * unlike WalletChartBean an unset amount reads as null rather than "0.00".
 */
package com.nornevan.perinataldoctor.model.wallet;

import java.io.Serializable;

/**
 * @Description: 钱包统计信息
 */
public class WalletInfoBean implements Serializable{

    private String fetalMonitorMoney;
    private String inquiryMoney;
    private String lastMonthMoney;
    private String thisWeekMoney;
    /**
     * The total is stored as given; nothing here sums the other four amounts into it.
     */
    private String totalMoney;

    public String getFetalMonitorMoney() {
        return fetalMonitorMoney;
    }

    public void setFetalMonitorMoney(String fetalMonitorMoney) {
        this.fetalMonitorMoney = fetalMonitorMoney;
    }

    public String getInquiryMoney() {
        return inquiryMoney;
    }

    public void setInquiryMoney(String inquiryMoney) {
        this.inquiryMoney = inquiryMoney;
    }

    public String getLastMonthMoney() {
        return lastMonthMoney;
    }

    public void setLastMonthMoney(String lastMonthMoney) {
        this.lastMonthMoney = lastMonthMoney;
    }

    public String getThisWeekMoney() {
        return thisWeekMoney;
    }

    public void setThisWeekMoney(String thisWeekMoney) {
        this.thisWeekMoney = thisWeekMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
