/*
 * Carries the details of one package order: ids, names, four long time values, a patient name and
 * phone number, a duration with its unit strings, support contacts, a status string and a list of
 * rights entries. Almost every accessor reads or writes its field unchanged. The one exception is
 * getDurationCompanyCn, which rewrites two unit strings as they are read. Both the outer class and
 * the nested rights class implement Serializable, so a whole instance, list included, can go
 * through Java serialization.
 */
package com.nornevan.perinataldoctor.model;

import java.io.Serializable;
import java.util.List;

public class ServiceDetailBean implements Serializable {

    private String bundlePackageOrderDetailId;
    private String orderPackageName;
    private String orderPackageMenuName;
    /**
     * The four time fields are plain longs that read 0 until set. No unit conversion or validation
     * happens in this class.
     */
    private long beginTime;
    private long endTime;
    private long payTime;
    private long returnTime;
    private String doctorTeamId;
    private String doctorTeamName;
    private String patientName;
    private String phoneNumber;
    /**
     * An int, so an unset duration reads as 0.
     */
    private int serviceDuration;
    private String durationCompany;
    /**
     * Stored exactly as set and only translated by the getter, so Java serialization writes the
     * raw value.
     */
    private String durationCompanyCn;
    private String customerServicePhoneNumber;
    private String customerServiceWechat;
    private String orderStatus;
    /**
     * Null until set. The getter hands back this same list reference, so a caller that modifies it
     * changes this bean's list.
     */
    private List<OrderRightsListBean> orderRightsList;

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

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public long getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(long returnTime) {
        this.returnTime = returnTime;
    }

    public String getDoctorTeamId() {
        return doctorTeamId;
    }

    public void setDoctorTeamId(String doctorTeamId) {
        this.doctorTeamId = doctorTeamId;
    }

    public String getDoctorTeamName() {
        return doctorTeamName;
    }

    public void setDoctorTeamName(String doctorTeamName) {
        this.doctorTeamName = doctorTeamName;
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

    /**
     * Maps 日 to 天 and 月 to 个月, and returns any other value, null included, unchanged. Example: a
     * stored 月 with a duration of 3 reads as 3个月 when the two are joined, while an unlisted unit
     * such as 周 passes through as 周. equals is called on the literals, so a null field causes no
     * exception.
     */
    public String getDurationCompanyCn() {
        if ("日".equals(durationCompanyCn)) {
            return "天";
        } else if ("月".equals(durationCompanyCn)) {
            return "个月";
        }
        return durationCompanyCn;
    }

    public void setDurationCompanyCn(String durationCompanyCn) {
        this.durationCompanyCn = durationCompanyCn;
    }

    public String getCustomerServicePhoneNumber() {
        return customerServicePhoneNumber;
    }

    public void setCustomerServicePhoneNumber(String customerServicePhoneNumber) {
        this.customerServicePhoneNumber = customerServicePhoneNumber;
    }

    public String getCustomerServiceWechat() {
        return customerServiceWechat;
    }

    public void setCustomerServiceWechat(String customerServiceWechat) {
        this.customerServiceWechat = customerServiceWechat;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public List<OrderRightsListBean> getOrderRightsList() {
        return orderRightsList;
    }

    public void setOrderRightsList(List<OrderRightsListBean> orderRightsList) {
        this.orderRightsList = orderRightsList;
    }

    /**
     * One rights entry of the order. It must stay Serializable: serializing the outer bean also
     * serializes every element of orderRightsList, and a non-serializable element would make that
     * fail with NotSerializableException.
     */
    public static class OrderRightsListBean implements Serializable {

        private String bundlePackageOrderRightsId;
        private String rightsType;
        private String rightsTitle;
        private String rightsDescribe;
        /**
         * Declared as Object, so it holds whatever value is assigned or deserialized. The getter
         * returns it without conversion, and callers must check its runtime type before use.
         */
        private Object rightsTimes;

        public String getBundlePackageOrderRightsId() {
            return bundlePackageOrderRightsId;
        }

        public void setBundlePackageOrderRightsId(String bundlePackageOrderRightsId) {
            this.bundlePackageOrderRightsId = bundlePackageOrderRightsId;
        }

        public String getRightsType() {
            return rightsType;
        }

        public void setRightsType(String rightsType) {
            this.rightsType = rightsType;
        }

        public String getRightsTitle() {
            return rightsTitle;
        }

        public void setRightsTitle(String rightsTitle) {
            this.rightsTitle = rightsTitle;
        }

        public String getRightsDescribe() {
            return rightsDescribe;
        }

        public void setRightsDescribe(String rightsDescribe) {
            this.rightsDescribe = rightsDescribe;
        }

        public Object getRightsTimes() {
            return rightsTimes;
        }

        public void setRightsTimes(Object rightsTimes) {
            this.rightsTimes = rightsTimes;
        }
    }
}
