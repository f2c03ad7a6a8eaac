/*
 * Gson-mapped holder for one certificate-bearing training activity. JSON keys fill the private
 * fields through @SerializedName, and the getters and setters only read and write those fields,
 * with no checks or conversion. Every field is a String, so a missing key leaves null.
 * Numeric-looking values such as sort or status are never parsed here.
 */
package com.nornevan.perinataldoctor.model;

import com.google.gson.annotations.SerializedName;

/**
 *  证书详情
 */
public class CertificateActivityBean {

    @SerializedName("trainActivityId")
    private String trainActivityId;
    @SerializedName("activityName")
    private String activityName;
    /**
     * Held as text rather than a number; comparing two values as Strings puts "10" before "9", so
     * any numeric ordering needs parsing first.
     */
    @SerializedName("sort")
    private String sort;
    @SerializedName("activityCoverImage")
    private String activityCoverImage;
    @SerializedName("activityBackgroundImage")
    private String activityBackgroundImage;
    @SerializedName("status")
    private String status;
    @SerializedName("activityIntroduceContent")
    private String activityIntroduceContent;
    @SerializedName("activityIntroduceUrl")
    private String activityIntroduceUrl;

    /**
     * The same JSON key and String type appear in CertificateListBean, so a list entry and a
     * detail record can be matched on this value.
     */
    @SerializedName("trainCertificateId")
    private String trainCertificateId;

    public String getTrainActivityId() {
        return trainActivityId;
    }

    public void setTrainActivityId(String trainActivityId) {
        this.trainActivityId = trainActivityId;
    }

    public String getTrainCertificateId() {
        return trainCertificateId;
    }

    public void setTrainCertificateId(String trainCertificateId) {
        this.trainCertificateId = trainCertificateId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getActivityCoverImage() {
        return activityCoverImage;
    }

    public void setActivityCoverImage(String activityCoverImage) {
        this.activityCoverImage = activityCoverImage;
    }

    public String getActivityBackgroundImage() {
        return activityBackgroundImage;
    }

    public void setActivityBackgroundImage(String activityBackgroundImage) {
        this.activityBackgroundImage = activityBackgroundImage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getActivityIntroduceContent() {
        return activityIntroduceContent;
    }

    public void setActivityIntroduceContent(String activityIntroduceContent) {
        this.activityIntroduceContent = activityIntroduceContent;
    }

    public String getActivityIntroduceUrl() {
        return activityIntroduceUrl;
    }

    public void setActivityIntroduceUrl(String activityIntroduceUrl) {
        this.activityIntroduceUrl = activityIntroduceUrl;
    }
}
