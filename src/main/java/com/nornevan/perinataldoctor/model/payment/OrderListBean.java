/*
 * Serializable record of one course purchase order: order number, lesson name, paid amount, pay
 * time, pay status and doctor name. Amount and status are strings with no defaults, so a missing
 * value reads as null.
 */
package com.nornevan.perinataldoctor.model.payment;

import java.io.Serializable;

/**
 * Function:课程购买订单记录
 */
public class OrderListBean implements Serializable {

    private String orderNo;
    private String lessonName;
    private String payRevenue;
    /**
     * Pay time is a raw long; this class sets no unit or time zone for it.
     */
    private long payTime;
    private String payStatus;
    private String doctorName;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getPayRevenue() {
        return payRevenue;
    }

    public void setPayRevenue(String payRevenue) {
        this.payRevenue = payRevenue;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getDoctorName() {
        return doctorName;
    }
}
