/*
 * Holds the training activity, certificate category and certificate IDs sent when claiming a
 * training certificate. With no @SerializedName, the JSON keys follow the field names under the
 * serializer's naming settings.
 */
package com.nornevan.perinataldoctor.request;

/**
 * 领取证书
 */
public class ReceiveCertificateParam {

    /**
     * All three IDs are Strings and start null; nothing here checks that they are set.
     */
    private String trainActivityId;
    private String trainCertificateCategoryId;
    private String trainCertificateId;

    public String getTrainActivityId() {
        return trainActivityId;
    }

    public void setTrainActivityId(String trainActivityId) {
        this.trainActivityId = trainActivityId;
    }

    public String getTrainCertificateCategoryId() {
        return trainCertificateCategoryId;
    }

    public void setTrainCertificateCategoryId(String trainCertificateCategoryId) {
        this.trainCertificateCategoryId = trainCertificateCategoryId;
    }

    public String getTrainCertificateId() {
        return trainCertificateId;
    }

    public void setTrainCertificateId(String trainCertificateId) {
        this.trainCertificateId = trainCertificateId;
    }
}
