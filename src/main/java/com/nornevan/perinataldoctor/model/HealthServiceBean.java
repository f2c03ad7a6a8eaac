/*
 * Serializable record of one line in a bundled service-package order, so it can be carried
 * wherever Java serialization is accepted, such as an Intent extra. All accessors just read and
 * write their field except getDurationCompanyCn. That getter rewrites the stored Chinese unit into
 * a display form, so what you set is not always what you get back.
 */
package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

public class HealthServiceBean implements Serializable{

    private String bundlePackageOrderId;//打包订单Id
    private String bundlePackageOrderDetailId;//打包订单明细Id
    private String orderPackageName;//订单套餐名称
    private String orderPackageMenuName;//订单套餐菜单名称
    /**
     * Stored as raw long values. This class applies no unit and no ordering rule between beginTime
     * and endTime.
     */
    private long beginTime;//订单开始时间
    private long endTime;//订单结束时间
    private String patientName;//用户姓名
    private String phoneNumber;//用户手机号
    private String orderStatus;//订单状态
    /**
     * A bare number; its unit comes from durationCompany or durationCompanyCn.
     */
    private int serviceDuration;//服务时长
    private String durationCompany;//时长单位
    private String doctorTeamName;//分组名称
    /**
     * Raw unit text as received; the conversion happens only in the getter below.
     */
    private String durationCompanyCn;

    public String getBundlePackageOrderId() {
        return bundlePackageOrderId;
    }

    public void setBundlePackageOrderId(String bundlePackageOrderId) {
        this.bundlePackageOrderId = bundlePackageOrderId;
    }

    public String getBundlePackageOrderDetailId() {
        return bundlePackageOrderDetailId;
    }

    public void setBundlePackageOrderDetailId(String bundlePackageOrderDetailId) {
        this.bundlePackageOrderDetailId = bundlePackageOrderDetailId;
    }

    public String getOrderPackageName() {
        return orderPackageName;
    }

    public void setOrderPackageName(String orderPackageName) {
        this.orderPackageName = orderPackageName;
    }

    public String getOrderPackageMenuName() {
        return orderPackageMenuName;
    }

    public void setOrderPackageMenuName(String orderPackageMenuName) {
        this.orderPackageMenuName = orderPackageMenuName;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getServiceDuration() {
        return serviceDuration;
    }

    public void setServiceDuration(int serviceDuration) {
        this.serviceDuration = serviceDuration;
    }

    public String getDurationCompany() {
        return durationCompany;
    }

    public void setDurationCompany(String durationCompany) {
        this.durationCompany = durationCompany;
    }

    public String getDoctorTeamName() {
        return doctorTeamName;
    }

    public void setDoctorTeamName(String doctorTeamName) {
        this.doctorTeamName = doctorTeamName;
    }

    /**
     * Maps the unit for display: "日" becomes "天" and "月" becomes "个月", so a duration of 3 joined
     * with it reads 3天 or 3个月. Any other value, including null, is returned unchanged. Calling
     * equals on the literal keeps a null field from throwing.
     */
    public String getDurationCompanyCn() {
        if("日".equals(durationCompanyCn)){
            return "天";
        }else if("月".equals(durationCompanyCn)){
            return "个月";
        }
        return durationCompanyCn;
    }

    /**
     * Stores the value without converting it. So setting "月" and reading it back gives "个月",
     * whereas setting "天" gives "天".
     */
    public void setDurationCompanyCn(String durationCompanyCn) {
        this.durationCompanyCn = durationCompanyCn;
    }
}
