/*
 * Carries one monitoring record of a doctor case for Gson serialization: the record time, abnormal
 * type, result text and a list of image IDs, each bound to a JSON key by @SerializedName.
 * Accessors read and write the fields directly with no checks. A nested type pairs a record image
 * ID with an image string under its own keys.
 */
package com.nornevan.perinataldoctor.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonitorHistoryParam {

    @SerializedName(value = "doctorCaseId")
    private String doctorCaseId;
    @SerializedName(value = "recordTime")
    private String recordTime;
    @SerializedName(value = "abnormalType")
    private String abnormalType;
    @SerializedName(value = "caseMonitoringRecordId")
    private String caseMonitoringRecordId;
    @SerializedName(value = "recordResult")
    private String recordResult;
    /**
     * Serialized under the key recordImageIds; getImageBaseStr and setImageBaseStr are the
     * accessors for this list, and they hold the caller's list reference rather than a copy.
     */
    @SerializedName(value = "recordImageIds")
    private List<String> recordImageIds;

    public String getDoctorCaseId() {
        return doctorCaseId;
    }

    public void setDoctorCaseId(String doctorCaseId) {
        this.doctorCaseId = doctorCaseId;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getAbnormalType() {
        return abnormalType;
    }

    public void setAbnormalType(String abnormalType) {
        this.abnormalType = abnormalType;
    }

    public String getRecordResult() {
        return recordResult;
    }

    public void setRecordResult(String recordResult) {
        this.recordResult = recordResult;
    }

    public String getCaseMonitoringRecordId() {
        return caseMonitoringRecordId;
    }

    public void setCaseMonitoringRecordId(String caseMonitoringRecordId) {
        this.caseMonitoringRecordId = caseMonitoringRecordId;
    }

    /**
     * Returns the recordImageIds list, which stays null until it is set or filled from JSON.
     */
    public List<String> getImageBaseStr() {
        return recordImageIds;
    }

    public void setImageBaseStr(List<String> recordImageIds) {
        this.recordImageIds = recordImageIds;
    }

    /**
     * Static nested, so it can be created and deserialized without an enclosing
     * MonitorHistoryParam instance.
     */
    public static class ImageBaseStrDTO {

        @SerializedName(value = "caseMonitoringRecordImageId")
        private String caseMonitoringRecordImageId;
        @SerializedName(value = "imageBase")
        private String imageBase;

        public String getCaseMonitoringRecordImageId() {
            return caseMonitoringRecordImageId;
        }

        public void setCaseMonitoringRecordImageId(String caseMonitoringRecordImageId) {
            this.caseMonitoringRecordImageId = caseMonitoringRecordImageId;
        }

        public String getImageBase() {
            return imageBase;
        }

        public void setImageBase(String imageBase) {
            this.imageBase = imageBase;
        }
    }
}
