/*
 * Holds a set of income figures as a plain bean with no logic. Only serviceCharge is numeric. The
 * money amounts, withdrawals and createTime are strings, so any arithmetic or date handling needs
 * the caller to parse them, and a null or non-numeric string reaches that parse unchanged.
 */
package com.nornevan.perinataldoctor.model;

public class MyIncome {

    /**
     * A primitive double, so it reads 0.0 when never set, while the string fields read null.
     */
    private double serviceCharge;
    private String aliPayAccount;

    /**
     * Kept as a String here, whereas MyIncomeDetail stores its createTime as a long.
     */
    private String createTime;
    private String totalMoney;
    private String useableMoney;

    private String withdrawalMoney;
    private String withdrawals;

    public double getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getAliPayAccount() {
        return aliPayAccount;
    }

    public void setAliPayAccount(String aliPayAccount) {
        this.aliPayAccount = aliPayAccount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getUseableMoney() {
        return useableMoney;
    }

    public void setUseableMoney(String useableMoney) {
        this.useableMoney = useableMoney;
    }

    public String getWithdrawalMoney() {
        return withdrawalMoney;
    }

    public void setWithdrawalMoney(String withdrawalMoney) {
        this.withdrawalMoney = withdrawalMoney;
    }

    public String getWithdrawals() {
        return withdrawals;
    }

    public void setWithdrawals(String withdrawals) {
        this.withdrawals = withdrawals;
    }
}
