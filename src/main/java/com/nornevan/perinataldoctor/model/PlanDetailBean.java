/*
 * Holds one case record as returned from JSON and lets it travel between Android components as a
 * Parcel. Gson fills the fields through the @SerializedName keys. The outer bean owns a
 * pregnant-info block, a list of monitoring records (each with images), a list of treatment steps
 * and an outcome block (with cord-info entries). Each type writes its fields to a Parcel in one
 * fixed order and reads them back in that same order, either through its Parcel constructor (used
 * by CREATOR) or through readFromParcel. The outer bean and its four direct nested blocks also
 * report a distinct item type, which a multi-type list adapter uses to pick a row layout for each
 * block.
 */
package com.nornevan.perinataldoctor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the case tree. Each nested block below is parcelled through its own CREATOR, so a change
 * to any nested field order must be made in that nested class's write and both of its read paths.
 */
public class PlanDetailBean implements Parcelable, MultiItemEntity {

    /**
     * Gson sets this only when the JSON carries the exact key shown; a missing key leaves the
     * field null, and null then round-trips through the Parcel as null.
     */
    @SerializedName("doctorCaseId")
    private String doctorCaseId;
    @SerializedName("caseName")
    private String caseName;
    /**
     * Sent with writeParcelable, so the Parcel records the concrete class name next to the data,
     * and a null block comes back as null.
     */
    @SerializedName("casePregnantInfo")
    private CasePregnantInfoDTO casePregnantInfo;
    /**
     * The only list in the root that is written with writeList rather than writeTypedList, which
     * changes how null behaves after a round trip (see the read side).
     */
    @SerializedName("caseMonitoringRecordList")
    private List<CaseMonitoringRecordListDTO> caseMonitoringRecordList;
    /**
     * Written with writeTypedList; a null list writes a length of -1, and createTypedArrayList
     * turns that back into null instead of an empty list.
     */
    @SerializedName("caseTreatmentProcessList")
    private List<CaseTreatmentProcessListDTO> caseTreatmentProcessList;
    /**
     * Parcelled the same way as casePregnantInfo, through writeParcelable and readParcelable with
     * this class's loader.
     */
    @SerializedName("casePregnancyOutcome")
    private CasePregnancyOutcomeDTO casePregnancyOutcome;

    public String getDoctorCaseId() {
        return doctorCaseId;
    }

    public void setDoctorCaseId(String doctorCaseId) {
        this.doctorCaseId = doctorCaseId;
    }

    public String getCaseName() {
        return caseName;
    }

    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }

    public CasePregnantInfoDTO getCasePregnantInfo() {
        return casePregnantInfo;
    }

    public void setCasePregnantInfo(CasePregnantInfoDTO casePregnantInfo) {
        this.casePregnantInfo = casePregnantInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this bean's contents directly.
     */
    public List<CaseMonitoringRecordListDTO> getCaseMonitoringRecordList() {
        return caseMonitoringRecordList;
    }

    public void setCaseMonitoringRecordList(List<CaseMonitoringRecordListDTO> caseMonitoringRecordList) {
        this.caseMonitoringRecordList = caseMonitoringRecordList;
    }

    public List<CaseTreatmentProcessListDTO> getCaseTreatmentProcessList() {
        return caseTreatmentProcessList;
    }

    public void setCaseTreatmentProcessList(List<CaseTreatmentProcessListDTO> caseTreatmentProcessList) {
        this.caseTreatmentProcessList = caseTreatmentProcessList;
    }

    public CasePregnancyOutcomeDTO getCasePregnancyOutcome() {
        return casePregnancyOutcome;
    }

    public void setCasePregnancyOutcome(CasePregnancyOutcomeDTO casePregnancyOutcome) {
        this.casePregnancyOutcome = casePregnancyOutcome;
    }

    /**
     * Pregnancy details block; getItemType reports it as type 1 when placed in an adapter list
     * next to the other blocks.
     */
    public static class CasePregnantInfoDTO implements Parcelable, MultiItemEntity {

        @SerializedName("casePregnantInfoId")
        private String casePregnantInfoId;
        @SerializedName("age")
        private String age;
        @SerializedName("gestationalWeeks")
        private String gestationalWeeks;
        @SerializedName("pregnancyMode")
        private String pregnancyMode;
        @SerializedName("pregnancyModeValue")
        private String pregnancyModeValue;
        /**
         * Kept as one raw string from JSON; this class never splits it or checks it against the
         * parsed list in highRiskFactorValue, so the two may disagree.
         */
        @SerializedName("highRiskFactorIds")
        private String highRiskFactorIds;
        /**
         * Parsed entries as dictionaryId and itemValue pairs; it is the only non-String field in
         * this block and is parcelled as a typed list.
         */
        @SerializedName("highRiskFactorValue")
        private List<HighRiskFactorValueDTO> highRiskFactorValue;
        @SerializedName("gestationHistory")
        private String gestationHistory;
        @SerializedName("pastHistory")
        private String pastHistory;
        @SerializedName("highRiskFactorOther")
        private String highRiskFactorOther;

        public String getCasePregnantInfoId() {
            return casePregnantInfoId;
        }

        public void setCasePregnantInfoId(String casePregnantInfoId) {
            this.casePregnantInfoId = casePregnantInfoId;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getGestationalWeeks() {
            return gestationalWeeks;
        }

        public void setGestationalWeeks(String gestationalWeeks) {
            this.gestationalWeeks = gestationalWeeks;
        }

        public String getPregnancyMode() {
            return pregnancyMode;
        }

        public void setPregnancyMode(String pregnancyMode) {
            this.pregnancyMode = pregnancyMode;
        }

        public String getPregnancyModeValue() {
            return pregnancyModeValue;
        }

        public void setPregnancyModeValue(String pregnancyModeValue) {
            this.pregnancyModeValue = pregnancyModeValue;
        }

        public String getHighRiskFactorIds() {
            return highRiskFactorIds;
        }

        public void setHighRiskFactorIds(String highRiskFactorIds) {
            this.highRiskFactorIds = highRiskFactorIds;
        }

        /**
         * Returns the live list, so edits by the caller show up in the next writeToParcel.
         */
        public List<HighRiskFactorValueDTO> getHighRiskFactorValue() {
            return highRiskFactorValue;
        }

        public void setHighRiskFactorValue(List<HighRiskFactorValueDTO> highRiskFactorValue) {
            this.highRiskFactorValue = highRiskFactorValue;
        }

        public String getGestationHistory() {
            return gestationHistory;
        }

        public void setGestationHistory(String gestationHistory) {
            this.gestationHistory = gestationHistory;
        }

        public String getPastHistory() {
            return pastHistory;
        }

        public void setPastHistory(String pastHistory) {
            this.pastHistory = pastHistory;
        }

        public String getHighRiskFactorOther() {
            return highRiskFactorOther;
        }

        public void setHighRiskFactorOther(String highRiskFactorOther) {
            this.highRiskFactorOther = highRiskFactorOther;
        }


        /**
         * Zero means the written data holds no file descriptors; none of the fields here are of
         * such a type.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.casePregnantInfoId);
            parcel.writeString(this.age);
            parcel.writeString(this.gestationalWeeks);
            parcel.writeString(this.pregnancyMode);
            parcel.writeString(this.pregnancyModeValue);
            parcel.writeString(this.highRiskFactorIds);
            // Sits between two strings; if it were moved, every later readString would land on the
            // wrong bytes on the read side.
            parcel.writeTypedList(this.highRiskFactorValue);
            parcel.writeString(this.gestationHistory);
            parcel.writeString(this.pastHistory);
            parcel.writeString(this.highRiskFactorOther);
        }

        /**
         * Refills an existing instance; it repeats the Parcel constructor step for step, so both
         * must be edited together whenever writeToParcel changes.
         */
        public void readFromParcel(Parcel source) {
            this.casePregnantInfoId = source.readString();
            this.age = source.readString();
            this.gestationalWeeks = source.readString();
            this.pregnancyMode = source.readString();
            this.pregnancyModeValue = source.readString();
            this.highRiskFactorIds = source.readString();
            // Reads the length written by writeTypedList and builds each entry through
            // HighRiskFactorValueDTO.CREATOR; a stored length of -1 yields null, 0 yields an empty
            // list.
            this.highRiskFactorValue = source.createTypedArrayList(HighRiskFactorValueDTO.CREATOR);
            this.gestationHistory = source.readString();
            this.pastHistory = source.readString();
            this.highRiskFactorOther = source.readString();
        }

        /**
         * Empty constructor used for plain creation; Gson can build the object through it and then
         * set fields by reflection.
         */
        public CasePregnantInfoDTO() {
        }

        /**
         * Reads in exactly the order of writeToParcel; for example the sixth read fills
         * highRiskFactorIds and the seventh builds the list, matching the sixth and seventh
         * writes.
         */
        protected CasePregnantInfoDTO(Parcel in) {
            this.casePregnantInfoId = in.readString();
            this.age = in.readString();
            this.gestationalWeeks = in.readString();
            this.pregnancyMode = in.readString();
            this.pregnancyModeValue = in.readString();
            this.highRiskFactorIds = in.readString();
            this.highRiskFactorValue = in.createTypedArrayList(HighRiskFactorValueDTO.CREATOR);
            this.gestationHistory = in.readString();
            this.pastHistory = in.readString();
            this.highRiskFactorOther = in.readString();
        }

        /**
         * Android looks up this static field to rebuild the block from a Parcel; the outer bean
         * reaches it indirectly through readParcelable.
         */
        public static final Parcelable.Creator<CasePregnantInfoDTO> CREATOR = new Parcelable.Creator<CasePregnantInfoDTO>() {
            @Override
            public CasePregnantInfoDTO createFromParcel(Parcel source) {
                return new CasePregnantInfoDTO(source);
            }

            @Override
            public CasePregnantInfoDTO[] newArray(int size) {
                return new CasePregnantInfoDTO[size];
            }
        };

        /**
         * Layout key read by the multi-item adapter; it must differ from the other blocks' keys so
         * each block gets its own row type.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        /**
         * Single selected-factor pair; it is not a MultiItemEntity, so it is shown only inside its
         * parent block and never as a row of its own.
         */
        public static class HighRiskFactorValueDTO implements Parcelable {

            @SerializedName("dictionaryId")
            private String dictionaryId;
            @SerializedName("itemValue")
            private String itemValue;

            public String getDictionaryId() {
                return dictionaryId;
            }

            public void setDictionaryId(String dictionaryId) {
                this.dictionaryId = dictionaryId;
            }

            public String getItemValue() {
                return itemValue;
            }

            public void setItemValue(String itemValue) {
                this.itemValue = itemValue;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Two strings in a fixed order; the constructor and readFromParcel below read
             * dictionaryId first and itemValue second.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(this.dictionaryId);
                parcel.writeString(this.itemValue);
            }

            public void readFromParcel(Parcel source) {
                this.dictionaryId = source.readString();
                this.itemValue = source.readString();
            }

            public HighRiskFactorValueDTO() {
            }

            /**
             * Used by CREATOR when the parent list is rebuilt with createTypedArrayList.
             */
            protected HighRiskFactorValueDTO(Parcel in) {
                this.dictionaryId = in.readString();
                this.itemValue = in.readString();
            }

            /**
             * Needed by createTypedArrayList in the parent; without it the parent's Parcel read
             * would not compile.
             */
            public static final Parcelable.Creator<HighRiskFactorValueDTO> CREATOR = new Parcelable.Creator<HighRiskFactorValueDTO>() {
                @Override
                public HighRiskFactorValueDTO createFromParcel(Parcel source) {
                    return new HighRiskFactorValueDTO(source);
                }

                @Override
                public HighRiskFactorValueDTO[] newArray(int size) {
                    return new HighRiskFactorValueDTO[size];
                }
            };
        }
    }

    /**
     * One monitoring entry with its images; reports item type 3 to the adapter.
     */
    public static class CaseMonitoringRecordListDTO implements Parcelable, MultiItemEntity {

        @SerializedName("caseMonitoringRecordId")
        private String caseMonitoringRecordId;
        /**
         * Carries the case id again at entry level; nothing in this file links it to the root's
         * doctorCaseId or keeps the two in sync.
         */
        @SerializedName("doctorCaseId")
        private String doctorCaseId;
        /**
         * Kept as the raw JSON string; no date parsing or formatting happens in this class.
         */
        @SerializedName("recordTime")
        private String recordTime;
        @SerializedName("abnormalType")
        private String abnormalType;
        @SerializedName("recordResult")
        private String recordResult;
        @SerializedName("imageList")
        private List<ImageListDTO> imageList;

        public String getCaseMonitoringRecordId() {
            return caseMonitoringRecordId;
        }

        public void setCaseMonitoringRecordId(String caseMonitoringRecordId) {
            this.caseMonitoringRecordId = caseMonitoringRecordId;
        }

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

        /**
         * Live reference to the image list; a null value here survives a Parcel round trip as
         * null.
         */
        public List<ImageListDTO> getImageList() {
            return imageList;
        }

        public void setImageList(List<ImageListDTO> imageList) {
            this.imageList = imageList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Five strings, then the image list as a typed list; the flags argument is ignored.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.caseMonitoringRecordId);
            parcel.writeString(this.doctorCaseId);
            parcel.writeString(this.recordTime);
            parcel.writeString(this.abnormalType);
            parcel.writeString(this.recordResult);
            // A null imageList is written as length -1 and read back as null by
            // createTypedArrayList.
            parcel.writeTypedList(this.imageList);
        }

        /**
         * Mirrors the Parcel constructor; both read the five strings before the list, as written.
         */
        public void readFromParcel(Parcel source) {
            this.caseMonitoringRecordId = source.readString();
            this.doctorCaseId = source.readString();
            this.recordTime = source.readString();
            this.abnormalType = source.readString();
            this.recordResult = source.readString();
            // Builds each image through ImageListDTO.CREATOR, so ImageListDTO must keep its own
            // write and read order matched.
            this.imageList = source.createTypedArrayList(ImageListDTO.CREATOR);
        }

        public CaseMonitoringRecordListDTO() {
        }

        /**
         * Used through CREATOR when the root's readList meets an entry of this class.
         */
        protected CaseMonitoringRecordListDTO(Parcel in) {
            this.caseMonitoringRecordId = in.readString();
            this.doctorCaseId = in.readString();
            this.recordTime = in.readString();
            this.abnormalType = in.readString();
            this.recordResult = in.readString();
            this.imageList = in.createTypedArrayList(ImageListDTO.CREATOR);
        }

        /**
         * Found by the Parcel machinery when readList in the root rebuilds each element of the
         * monitoring list.
         */
        public static final Parcelable.Creator<CaseMonitoringRecordListDTO> CREATOR = new Parcelable.Creator<CaseMonitoringRecordListDTO>() {
            @Override
            public CaseMonitoringRecordListDTO createFromParcel(Parcel source) {
                return new CaseMonitoringRecordListDTO(source);
            }

            @Override
            public CaseMonitoringRecordListDTO[] newArray(int size) {
                return new CaseMonitoringRecordListDTO[size];
            }
        };

        /**
         * Row type 3 for the adapter; this value has to stay different from 0, 1, 4 and 5 used by
         * the other blocks.
         */
        @Override
        public int getItemType() {
            return 3;
        }

        /**
         * Image reference of a monitoring entry, holding an id and an image address string; this
         * class only stores the address and never loads it.
         */
        public static class ImageListDTO implements Parcelable {

            @SerializedName("caseMonitoringRecordImageId")
            private String caseMonitoringRecordImageId;
            @SerializedName("imageUrl")
            private String imageUrl;

            public String getCaseMonitoringRecordImageId() {
                return caseMonitoringRecordImageId;
            }

            public void setCaseMonitoringRecordImageId(String caseMonitoringRecordImageId) {
                this.caseMonitoringRecordImageId = caseMonitoringRecordImageId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the id before the address; both read paths expect that order.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(this.caseMonitoringRecordImageId);
                parcel.writeString(this.imageUrl);
            }

            public void readFromParcel(Parcel source) {
                this.caseMonitoringRecordImageId = source.readString();
                this.imageUrl = source.readString();
            }

            public ImageListDTO() {
            }

            /**
             * Rebuilds an image from two strings in write order; a null string stays null.
             */
            protected ImageListDTO(Parcel in) {
                this.caseMonitoringRecordImageId = in.readString();
                this.imageUrl = in.readString();
            }

            public static final Parcelable.Creator<ImageListDTO> CREATOR = new Parcelable.Creator<ImageListDTO>() {
                @Override
                public ImageListDTO createFromParcel(Parcel source) {
                    return new ImageListDTO(source);
                }

                @Override
                public ImageListDTO[] newArray(int size) {
                    return new ImageListDTO[size];
                }
            };
        }
    }

    /**
     * One treatment step with time and free text; reports item type 4 and holds no nested lists.
     */
    public static class CaseTreatmentProcessListDTO implements Parcelable, MultiItemEntity {

        @SerializedName("caseTreatmentProcessId")
        private String caseTreatmentProcessId;
        /**
         * Stored as received; ordering of steps is whatever the JSON list gave.
         */
        @SerializedName("treatmentTime")
        private String treatmentTime;
        @SerializedName("treatmentInfo")
        private String treatmentInfo;

        public String getCaseTreatmentProcessId() {
            return caseTreatmentProcessId;
        }

        public void setCaseTreatmentProcessId(String caseTreatmentProcessId) {
            this.caseTreatmentProcessId = caseTreatmentProcessId;
        }

        public String getTreatmentTime() {
            return treatmentTime;
        }

        public void setTreatmentTime(String treatmentTime) {
            this.treatmentTime = treatmentTime;
        }

        public String getTreatmentInfo() {
            return treatmentInfo;
        }

        public void setTreatmentInfo(String treatmentInfo) {
            this.treatmentInfo = treatmentInfo;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Three strings in field order; the flags argument is unused.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.caseTreatmentProcessId);
            parcel.writeString(this.treatmentTime);
            parcel.writeString(this.treatmentInfo);
        }

        /**
         * Same order as the constructor below; for example a written triple (id, time, info) is
         * read back as id, time, info.
         */
        public void readFromParcel(Parcel source) {
            this.caseTreatmentProcessId = source.readString();
            this.treatmentTime = source.readString();
            this.treatmentInfo = source.readString();
        }

        public CaseTreatmentProcessListDTO() {
        }

        protected CaseTreatmentProcessListDTO(Parcel in) {
            this.caseTreatmentProcessId = in.readString();
            this.treatmentTime = in.readString();
            this.treatmentInfo = in.readString();
        }

        /**
         * Used directly by the root's createTypedArrayList for caseTreatmentProcessList.
         */
        public static final Parcelable.Creator<CaseTreatmentProcessListDTO> CREATOR = new Parcelable.Creator<CaseTreatmentProcessListDTO>() {
            @Override
            public CaseTreatmentProcessListDTO createFromParcel(Parcel source) {
                return new CaseTreatmentProcessListDTO(source);
            }

            @Override
            public CaseTreatmentProcessListDTO[] newArray(int size) {
                return new CaseTreatmentProcessListDTO[size];
            }
        };

        /**
         * Row type 4 for the adapter.
         */
        @Override
        public int getItemType() {
            return 4;
        }
    }

    /**
     * Delivery and newborn outcome block; reports item type 5 and carries a list of cord-info
     * pairs.
     */
    public static class CasePregnancyOutcomeDTO implements Parcelable, MultiItemEntity {

        @SerializedName("casePregnancyOutcomeId")
        private String casePregnancyOutcomeId;
        /**
         * Another copy of the case id at block level, parcelled as the second string.
         */
        @SerializedName("doctorCaseId")
        private String doctorCaseId;
        @SerializedName("deliverWeeks")
        private String deliverWeeks;
        /**
         * Kept as text, not a number, so no parsing or range check happens here.
         */
        @SerializedName("umbilicalCordAnalysisPh")
        private String umbilicalCordAnalysisPh;
        /**
         * Raw id string beside the parsed umbilicalCordInfoValue list, with the same pairing as
         * the risk-factor fields in the pregnancy block.
         */
        @SerializedName("umbilicalCordInfoIds")
        private String umbilicalCordInfoIds;
        @SerializedName("umbilicalCordInfoValue")
        private List<UmbilicalCordInfoValueDTO> umbilicalCordInfoValue;
        /**
         * Paired with pregnancyOutcomeValue as two separate strings; this class neither derives
         * one from the other nor checks them against each other.
         */
        @SerializedName("pregnancyOutcome")
        private String pregnancyOutcome;
        @SerializedName("pregnancyOutcomeValue")
        private String pregnancyOutcomeValue;
        @SerializedName("neonateApgar")
        private String neonateApgar;
        @SerializedName("neonateInfo")
        private String neonateInfo;
        @SerializedName("dischargeDiagnosis")
        private String dischargeDiagnosis;

        public String getCasePregnancyOutcomeId() {
            return casePregnancyOutcomeId;
        }

        public void setCasePregnancyOutcomeId(String casePregnancyOutcomeId) {
            this.casePregnancyOutcomeId = casePregnancyOutcomeId;
        }

        public String getDoctorCaseId() {
            return doctorCaseId;
        }

        public void setDoctorCaseId(String doctorCaseId) {
            this.doctorCaseId = doctorCaseId;
        }

        public String getDeliverWeeks() {
            return deliverWeeks;
        }

        public void setDeliverWeeks(String deliverWeeks) {
            this.deliverWeeks = deliverWeeks;
        }

        public String getUmbilicalCordAnalysisPh() {
            return umbilicalCordAnalysisPh;
        }

        public void setUmbilicalCordAnalysisPh(String umbilicalCordAnalysisPh) {
            this.umbilicalCordAnalysisPh = umbilicalCordAnalysisPh;
        }

        public String getUmbilicalCordInfoIds() {
            return umbilicalCordInfoIds;
        }

        public void setUmbilicalCordInfoIds(String umbilicalCordInfoIds) {
            this.umbilicalCordInfoIds = umbilicalCordInfoIds;
        }

        public List<UmbilicalCordInfoValueDTO> getUmbilicalCordInfoValue() {
            return umbilicalCordInfoValue;
        }

        public void setUmbilicalCordInfoValue(List<UmbilicalCordInfoValueDTO> umbilicalCordInfoValue) {
            this.umbilicalCordInfoValue = umbilicalCordInfoValue;
        }

        public String getPregnancyOutcome() {
            return pregnancyOutcome;
        }

        public void setPregnancyOutcome(String pregnancyOutcome) {
            this.pregnancyOutcome = pregnancyOutcome;
        }

        public String getPregnancyOutcomeValue() {
            return pregnancyOutcomeValue;
        }

        public void setPregnancyOutcomeValue(String pregnancyOutcomeValue) {
            this.pregnancyOutcomeValue = pregnancyOutcomeValue;
        }

        public String getNeonateApgar() {
            return neonateApgar;
        }

        public void setNeonateApgar(String neonateApgar) {
            this.neonateApgar = neonateApgar;
        }

        public String getNeonateInfo() {
            return neonateInfo;
        }

        public void setNeonateInfo(String neonateInfo) {
            this.neonateInfo = neonateInfo;
        }

        public String getDischargeDiagnosis() {
            return dischargeDiagnosis;
        }

        public void setDischargeDiagnosis(String dischargeDiagnosis) {
            this.dischargeDiagnosis = dischargeDiagnosis;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Eleven values: five strings, the cord list, then five strings; the list's place in the
         * middle fixes where every later read starts.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.casePregnancyOutcomeId);
            parcel.writeString(this.doctorCaseId);
            parcel.writeString(this.deliverWeeks);
            parcel.writeString(this.umbilicalCordAnalysisPh);
            parcel.writeString(this.umbilicalCordInfoIds);
            // A null list becomes length -1 and comes back as null, not as an empty list.
            parcel.writeTypedList(this.umbilicalCordInfoValue);
            parcel.writeString(this.pregnancyOutcome);
            parcel.writeString(this.pregnancyOutcomeValue);
            parcel.writeString(this.neonateApgar);
            parcel.writeString(this.neonateInfo);
            parcel.writeString(this.dischargeDiagnosis);
        }

        /**
         * Repeats the constructor's reads one for one; keep the two in step with writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.casePregnancyOutcomeId = source.readString();
            this.doctorCaseId = source.readString();
            this.deliverWeeks = source.readString();
            this.umbilicalCordAnalysisPh = source.readString();
            this.umbilicalCordInfoIds = source.readString();
            // Rebuilds the cord entries through UmbilicalCordInfoValueDTO.CREATOR, which reads two
            // strings per entry.
            this.umbilicalCordInfoValue = source.createTypedArrayList(UmbilicalCordInfoValueDTO.CREATOR);
            this.pregnancyOutcome = source.readString();
            this.pregnancyOutcomeValue = source.readString();
            this.neonateApgar = source.readString();
            this.neonateInfo = source.readString();
            this.dischargeDiagnosis = source.readString();
        }

        public CasePregnancyOutcomeDTO() {
        }

        /**
         * Used via CREATOR when the root calls readParcelable for casePregnancyOutcome.
         */
        protected CasePregnancyOutcomeDTO(Parcel in) {
            this.casePregnancyOutcomeId = in.readString();
            this.doctorCaseId = in.readString();
            this.deliverWeeks = in.readString();
            this.umbilicalCordAnalysisPh = in.readString();
            this.umbilicalCordInfoIds = in.readString();
            this.umbilicalCordInfoValue = in.createTypedArrayList(UmbilicalCordInfoValueDTO.CREATOR);
            this.pregnancyOutcome = in.readString();
            this.pregnancyOutcomeValue = in.readString();
            this.neonateApgar = in.readString();
            this.neonateInfo = in.readString();
            this.dischargeDiagnosis = in.readString();
        }

        public static final Parcelable.Creator<CasePregnancyOutcomeDTO> CREATOR = new Parcelable.Creator<CasePregnancyOutcomeDTO>() {
            @Override
            public CasePregnancyOutcomeDTO createFromParcel(Parcel source) {
                return new CasePregnancyOutcomeDTO(source);
            }

            @Override
            public CasePregnancyOutcomeDTO[] newArray(int size) {
                return new CasePregnancyOutcomeDTO[size];
            }
        };

        /**
         * Row type 5 for the adapter.
         */
        @Override
        public int getItemType() {
            return 5;
        }

        /**
         * Same shape as HighRiskFactorValueDTO but a separate class, so each one's CREATOR must be
         * used for its own list.
         */
        public static class UmbilicalCordInfoValueDTO implements Parcelable {

            @SerializedName("dictionaryId")
            private String dictionaryId;
            @SerializedName("itemValue")
            private String itemValue;

            public String getDictionaryId() {
                return dictionaryId;
            }

            public void setDictionaryId(String dictionaryId) {
                this.dictionaryId = dictionaryId;
            }

            public String getItemValue() {
                return itemValue;
            }

            public void setItemValue(String itemValue) {
                this.itemValue = itemValue;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * dictionaryId first, itemValue second; both read paths follow this order.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(this.dictionaryId);
                parcel.writeString(this.itemValue);
            }

            public void readFromParcel(Parcel source) {
                this.dictionaryId = source.readString();
                this.itemValue = source.readString();
            }

            public UmbilicalCordInfoValueDTO() {
            }

            protected UmbilicalCordInfoValueDTO(Parcel in) {
                this.dictionaryId = in.readString();
                this.itemValue = in.readString();
            }

            /**
             * Required by createTypedArrayList in the outcome block's read paths.
             */
            public static final Parcelable.Creator<UmbilicalCordInfoValueDTO> CREATOR = new Parcelable.Creator<UmbilicalCordInfoValueDTO>() {
                @Override
                public UmbilicalCordInfoValueDTO createFromParcel(Parcel source) {
                    return new UmbilicalCordInfoValueDTO(source);
                }

                @Override
                public UmbilicalCordInfoValueDTO[] newArray(int size) {
                    return new UmbilicalCordInfoValueDTO[size];
                }
            };
        }
    }


    /**
     * Zero flags: no file descriptors in the tree.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.doctorCaseId);
        parcel.writeString(this.caseName);
        // Passes the caller's flags on; a null block is written as a null class name and read back
        // as null.
        parcel.writeParcelable(this.casePregnantInfo, i);
        // writeList writes the size and then each element with a type tag and class name, so
        // elements are recreated by class lookup rather than by a fixed CREATOR.
        parcel.writeList(this.caseMonitoringRecordList);
        // Writes the size, then for each element a presence marker and its own writeToParcel
        // output.
        parcel.writeTypedList(this.caseTreatmentProcessList);
        parcel.writeParcelable(this.casePregnancyOutcome, i);
    }

    /**
     * Refills this instance in write order; keep it identical to the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.doctorCaseId = source.readString();
        this.caseName = source.readString();
        // The class loader lets readParcelable resolve the class name stored by writeParcelable.
        this.casePregnantInfo = source.readParcelable(CasePregnantInfoDTO.class.getClassLoader());
        // readList appends into an existing list, so a fresh list must be made first; because
        // readList adds nothing when the stored size is -1, a null monitoring list comes back as
        // an empty list, not null.
        this.caseMonitoringRecordList = new ArrayList<CaseMonitoringRecordListDTO>();
        source.readList(this.caseMonitoringRecordList, CaseMonitoringRecordListDTO.class.getClassLoader());
        // Unlike the monitoring list, a null treatment list stays null after a round trip.
        this.caseTreatmentProcessList = source.createTypedArrayList(CaseTreatmentProcessListDTO.CREATOR);
        this.casePregnancyOutcome = source.readParcelable(CasePregnancyOutcomeDTO.class.getClassLoader());
    }

    /**
     * No-arg constructor; Gson can create the bean through it before setting fields.
     */
    public PlanDetailBean() {
    }

    /**
     * Read path used by CREATOR; any change to writeToParcel order must be copied here and in
     * readFromParcel.
     */
    protected PlanDetailBean(Parcel in) {
        this.doctorCaseId = in.readString();
        this.caseName = in.readString();
        this.casePregnantInfo = in.readParcelable(CasePregnantInfoDTO.class.getClassLoader());
        this.caseMonitoringRecordList = new ArrayList<CaseMonitoringRecordListDTO>();
        // The loader resolves each element's stored class name; elements are built through
        // CaseMonitoringRecordListDTO.CREATOR.
        in.readList(this.caseMonitoringRecordList, CaseMonitoringRecordListDTO.class.getClassLoader());
        this.caseTreatmentProcessList = in.createTypedArrayList(CaseTreatmentProcessListDTO.CREATOR);
        this.casePregnancyOutcome = in.readParcelable(CasePregnancyOutcomeDTO.class.getClassLoader());
    }

    /**
     * Entry point Android uses to rebuild the whole case tree from an Intent or Bundle Parcel.
     */
    public static final Parcelable.Creator<PlanDetailBean> CREATOR = new Parcelable.Creator<PlanDetailBean>() {
        @Override
        public PlanDetailBean createFromParcel(Parcel source) {
            return new PlanDetailBean(source);
        }

        @Override
        public PlanDetailBean[] newArray(int size) {
            return new PlanDetailBean[size];
        }
    };

    /**
     * Row type 0 for the root, kept apart from the nested blocks' types 1, 3, 4 and 5.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
