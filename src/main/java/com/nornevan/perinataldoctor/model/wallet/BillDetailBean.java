/*
 * Holds one income entry: a title, an amount and a creation time, with no setter for the amount.
 */
package com.nornevan.perinataldoctor.model.wallet;

import java.io.Serializable;

/**
 * One income entry of the bill detail list.
 */
public class BillDetailBean implements Serializable {

    private String title;
    /**
     * The amount is a String, so it displays as received but must be parsed before any arithmetic.
     */
    private String revenueMoney;
    private long createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRevenueMoney() {
        return revenueMoney;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
