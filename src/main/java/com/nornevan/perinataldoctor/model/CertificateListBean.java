/*
 * Gson-mapped holder for one certificate receipt record: ids linking it to an activity, a
 * certificate and a category, plus receive, apply and review details. Accessors just read and
 * write fields. The types differ, though: terminalType and status are boxed Integer and can be
 * null, while reviewStatus is a primitive int. Every time field is a raw String, so no date
 * parsing or format check happens here.
 */
package com.nornevan.perinataldoctor.model;

import com.google.gson.annotations.SerializedName;

/**
 * 证书列表
 */
public class CertificateListBean {

    /**
     * trainActivityId and trainCertificateId below share keys with CertificateActivityBean, and
     * trainCertificateCategoryId shares its key with CertificateTypeBean, so these ids join
     * records across the three beans.
     */
    @SerializedName("trainCertificateReceiveId")
    private String trainCertificateReceiveId;
    @SerializedName("trainActivityId")
    private String trainActivityId;
    @SerializedName("trainCertificateId")
    private String trainCertificateId;
    @SerializedName("certificateUrl")
    private String certificateUrl;
    /**
     * Boxed: an absent key leaves null, so callers that unbox this value must check for null
     * first.
     */
    @SerializedName("terminalType")
    private Integer terminalType;
    @SerializedName("terminalId")
    private String terminalId;
    /**
     * Also boxed Integer, unlike reviewStatus; a null here means the key was absent, not zero.
     */
    @SerializedName("status")
    private Integer status;
    @SerializedName("receiveType")
    private String receiveType;
    /**
     * Kept as raw text exactly as received; nothing here parses it or enforces a format, and the
     * same holds for applyTime and reviewTime.
     */
    @SerializedName("receiveTime")
    private String receiveTime;
    @SerializedName("reviewReason")
    private String reviewReason;
    /**
     * Primitive int: when the key is absent the field keeps its default 0, so 0 cannot be told
     * apart from a missing value.
     */
    @SerializedName("reviewStatus")
    private int reviewStatus;
    @SerializedName("reviewTime")
    private String reviewTime;
    @SerializedName("reviewerId")
    private String reviewerId;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("grantorId")
    private String grantorId;
    @SerializedName("instanceType")
    private String instanceType;
    @SerializedName("instanceId")
    private String instanceId;
    @SerializedName("trainCertificateCategoryId")
    private String trainCertificateCategoryId;
    @SerializedName("applyTime")
    private String applyTime;
    @SerializedName("activityName")
    private String activityName;

    public String getTrainCertificateReceiveId() {
        return trainCertificateReceiveId;
    }

    public void setTrainCertificateReceiveId(String trainCertificateReceiveId) {
        this.trainCertificateReceiveId = trainCertificateReceiveId;
    }

    public String getTrainCertificateId() {
        return trainCertificateId;
    }

    public void setTrainCertificateId(String trainCertificateId) {
        this.trainCertificateId = trainCertificateId;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public Integer getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(Integer terminalType) {
        this.terminalType = terminalType;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(String receiveType) {
        this.receiveType = receiveType;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getGrantorId() {
        return grantorId;
    }

    public void setGrantorId(String grantorId) {
        this.grantorId = grantorId;
    }

    public String getInstanceType() {
        return instanceType;
    }

    public void setInstanceType(String instanceType) {
        this.instanceType = instanceType;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getTrainCertificateCategoryId() {
        return trainCertificateCategoryId;
    }

    public void setTrainCertificateCategoryId(String trainCertificateCategoryId) {
        this.trainCertificateCategoryId = trainCertificateCategoryId;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    /**
     * Takes Integer but stores into an int, so passing null throws NullPointerException on
     * unboxing; as a result getReviewStatus never returns null.
     */
    public void setReviewStatus(Integer reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getReviewReason() {
        return reviewReason;
    }

    public void setReviewReason(String reviewReason) {
        this.reviewReason = reviewReason;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public String getReviewerId() {
        return reviewerId;
    }

    public void setReviewerId(String reviewerId) {
        this.reviewerId = reviewerId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getTrainActivityId() {
        return trainActivityId;
    }

    public void setTrainActivityId(String trainActivityId) {
        this.trainActivityId = trainActivityId;
    }
}
