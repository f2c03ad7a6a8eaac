/*
 * Serializable daily revenue figure for a chart: consulting money, fetal monitor money and a date
 * value, where both amount getters replace a missing amount with "0.00".
 */
package com.nornevan.perinataldoctor.model.wallet;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * @Description: 每天的收益统计
 */
public class WalletChartBean implements Serializable {

    private String consultingMoney;
    private String fetalMonitorMoney;
    private long usualDate;

    public String getConsultingMoney() {
        // TextUtils.isEmpty is true for null and for "", so either one reads as "0.00"; a stored
        // "12.50" comes back unchanged.
        return TextUtils.isEmpty(consultingMoney)?"0.00":consultingMoney;
    }

    public void setConsultingMoney(String consultingMoney) {
        this.consultingMoney = consultingMoney;
    }

    public String getFetalMonitorMoney() {
        return TextUtils.isEmpty(fetalMonitorMoney)?"0.00":fetalMonitorMoney;
    }

    public void setFetalMonitorMoney(String fetalMonitorMoney) {
        this.fetalMonitorMoney = fetalMonitorMoney;
    }

    public long getUsualDate() {
        return usualDate;
    }

    public void setUsualDate(long usualDate) {
        this.usualDate = usualDate;
    }
}
