/*
 * Serializable payload for a top-up screen: explanatory texts, a total amount and a list of
 * selectable amount options, each option carried by the nested AmountConfigsBean. Top-level money
 * is kept as text while option amounts are doubles, so callers convert between the two. Accessors
 * store and return values unchanged, and the option list stays null until it is set.
 */
package com.nornevan.perinataldoctor.model.payment;

import java.io.Serializable;
import java.util.List;

public class ChargeAmountBean implements Serializable {

    private String explanation;
    private String rechargeIssue;
    /**
     * Text, unlike the double amounts on each option; nothing in this class checks it against the
     * options.
     */
    private String totalMoney;
    private List<AmountConfigsBean> amountConfigs;

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getRechargeIssue() {
        return rechargeIssue;
    }

    public void setRechargeIssue(String rechargeIssue) {
        this.rechargeIssue = rechargeIssue;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public List<AmountConfigsBean> getAmountConfigs() {
        return amountConfigs;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getAmountConfigs.
     */
    public void setAmountConfigs(List<AmountConfigsBean> amountConfigs) {
        this.amountConfigs = amountConfigs;
    }

    /**
     * Static so an option holds no hidden reference to an outer instance, and Serializable because
     * serializing the outer bean writes each element of amountConfigs, which fails with a
     * NotSerializableException for a non-serializable element.
     */
    public static class AmountConfigsBean implements Serializable {
        /**
         * Selection flag exposed as isChecked() and setChecked(boolean); no other member of this
         * class reads it.
         */
        private boolean isChecked;
        private String appleProductId;
        private int appType;
        private String configTitle;
        private long createTime;
        /**
         * Amounts are doubles, so a value like 0.1 is held only approximately and prints the way
         * Java formats the double.
         */
        private double payAmount;
        private String pregnantTopupAmountConfigId;
        private double revenue;
        /**
         * The sort value is only stored; this class never orders the list by it.
         */
        private int sort;
        private int sourceType;
        private long updateTime;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public int getAppType() {
            return appType;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public String getAppleProductId() {
            return appleProductId;
        }

        public void setAppleProductId(String appleProductId) {
            this.appleProductId = appleProductId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public String getPregnantTopupAmountConfigId() {
            return pregnantTopupAmountConfigId;
        }

        public void setPregnantTopupAmountConfigId(String pregnantTopupAmountConfigId) {
            this.pregnantTopupAmountConfigId = pregnantTopupAmountConfigId;
        }

        public double getRevenue() {
            return revenue;
        }

        public void setRevenue(double revenue) {
            this.revenue = revenue;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getConfigTitle() {
            return configTitle;
        }

        public void setConfigTitle(String configTitle) {
            this.configTitle = configTitle;
        }
    }
}
