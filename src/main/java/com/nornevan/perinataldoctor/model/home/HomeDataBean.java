/*
 * Serializable snapshot that combines the doctor's profile, feature switches, pending and unread
 * counts, and a list of banners. Each field has a plain getter and setter with no checks. Both
 * nested types are static and Serializable, so the whole object graph can pass through Java
 * serialization together.
 */
package com.nornevan.perinataldoctor.model.home;

import java.io.Serializable;
import java.util.List;

public class HomeDataBean implements Serializable {

    /**
     * Null until it is set. getDoctorInfo returns it as is, so readers must handle a missing
     * profile.
     */
    private DoctorInfoBean doctorInfo;
    /**
     * Booleans default to false and ints to 0, so an unset field reads as switched off or as
     * nothing pending.
     */
    private boolean fetalMonitorSwitch;
    private int fetalMonitorPending;
    private int xicooReadPointCount;
    /**
     * Kept as an int, not a boolean; this class gives its values no meaning.
     */
    private int xicooAnswerAuth;
    private boolean assetModuleSwitch;
    private int personalConsultPending;
    private int inquiryPending;
    /**
     * Serializing this object serializes the list as well. The list implementation itself must
     * therefore be Serializable, not only its BusinessBannersBean elements.
     */
    private List<BusinessBannersBean> businessBanners;
    private int diagnosisConsultPending;
    private boolean redPoint;

    public int getXicooReadPointCount() {
        return xicooReadPointCount;
    }

    public void setXicooReadPointCount(int xicooReadPointCount) {
        this.xicooReadPointCount = xicooReadPointCount;
    }

    public int getXicooAnswerAuth() {
        return xicooAnswerAuth;
    }

    public void setXicooAnswerAuth(int xicooAnswerAuth) {
        this.xicooAnswerAuth = xicooAnswerAuth;
    }

    public int getPersonalConsultPending() {
        return personalConsultPending;
    }

    public void setPersonalConsultPending(int personalConsultPending) {
        this.personalConsultPending = personalConsultPending;
    }

    /**
     * Plain getter; nothing here derives it from the pending counts.
     */
    public boolean isRedPoint() {
        return redPoint;
    }

    public void setRedPoint(boolean redPoint) {
        this.redPoint = redPoint;
    }

    public int getDiagnosisConsultPending() {
        return diagnosisConsultPending;
    }

    public void setDiagnosisConsultPending(int diagnosisConsultPending) {
        this.diagnosisConsultPending = diagnosisConsultPending;
    }

    public boolean isAssetModuleSwitch() {
        return assetModuleSwitch;
    }

    public void setAssetModuleSwitch(boolean assetModuleSwitch) {
        this.assetModuleSwitch = assetModuleSwitch;
    }

    public DoctorInfoBean getDoctorInfo() {
        return doctorInfo;
    }

    /**
     * No copy is taken; the stored bean is the same object the caller passed.
     */
    public void setDoctorInfo(DoctorInfoBean doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public int getFetalMonitorPending() {
        return fetalMonitorPending;
    }

    public void setFetalMonitorPending(int fetalMonitorPending) {
        this.fetalMonitorPending = fetalMonitorPending;
    }

    public boolean isFetalMonitorSwitch() {
        return fetalMonitorSwitch;
    }

    public void setFetalMonitorSwitch(boolean fetalMonitorSwitch) {
        this.fetalMonitorSwitch = fetalMonitorSwitch;
    }

    public int getInquiryPending() {
        return inquiryPending;
    }

    public void setInquiryPending(int inquiryPending) {
        this.inquiryPending = inquiryPending;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<BusinessBannersBean> getBusinessBanners() {
        return businessBanners;
    }

    /**
     * Stores the given reference without copying it; null is accepted and then returned by the
     * getter.
     */
    public void setBusinessBanners(List<BusinessBannersBean> businessBanners) {
        this.businessBanners = businessBanners;
    }

    /**
     * Declared static so it can be created and deserialized without an enclosing HomeDataBean. It
     * must stay Serializable, or serializing a HomeDataBean that holds one throws
     * NotSerializableException.
     */
    public static class DoctorInfoBean implements Serializable{

        /**
         * accountStatus, infoIsPerfect and status are raw Strings; nothing here checks or converts
         * their values.
         */
        private String accountStatus;
        private String department;
        private String doctorName;
        private String hospital;
        private String imageUrl;
        private String infoIsPerfect;
        private String jobTitle;
        private String status;

        public String getAccountStatus() {
            return accountStatus;
        }

        public void setAccountStatus(String accountStatus) {
            this.accountStatus = accountStatus;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getInfoIsPerfect() {
            return infoIsPerfect;
        }

        public void setInfoIsPerfect(String infoIsPerfect) {
            this.infoIsPerfect = infoIsPerfect;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Static and Serializable for the same reason as DoctorInfoBean, so every element of
     * businessBanners can be written out.
     */
    public static class BusinessBannersBean implements Serializable{

        private String bannerId;
        private String bannerPictureUrl;
        private String bannerTitle;
        /**
         * resource and resourceType are independent Strings; nothing here checks that they match.
         */
        private String resource;
        private String resourceType;

        public String getBannerId() {
            return bannerId;
        }

        public void setBannerId(String bannerId) {
            this.bannerId = bannerId;
        }

        public String getBannerPictureUrl() {
            return bannerPictureUrl;
        }

        public void setBannerPictureUrl(String bannerPictureUrl) {
            this.bannerPictureUrl = bannerPictureUrl;
        }

        public String getBannerTitle() {
            return bannerTitle;
        }

        public void setBannerTitle(String bannerTitle) {
            this.bannerTitle = bannerTitle;
        }

        public String getResource() {
            return resource;
        }

        public void setResource(String resource) {
            this.resource = resource;
        }

        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }
    }
}
