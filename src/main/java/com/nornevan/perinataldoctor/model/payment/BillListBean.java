/*
 * Serializable holder for one bill entry: a creation time, an order number, a record type code and
 * a revenue amount, each read and written through a plain getter and setter with no conversion or
 * default.
 */
package com.nornevan.perinataldoctor.model.payment;

import java.io.Serializable;

public class BillListBean implements Serializable {

    private long createTime;
    private String orderNo;
    private int recordType;
    /**
     * Revenue is kept as text, so callers format or parse it themselves.
     */
    private String revenue;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public String getRevenue() {
        return revenue;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }
}
