/*
 * Groups the data for one patient into three parts: a fetal monitoring record, a medical history
 * and a list of vital-sign samples, each held in a static nested class. The outer class only
 * stores references, and its getters return the same objects and list that were set. Changes made
 * through a getter are therefore seen by every holder of that object. Nothing is validated or
 * computed, and null parts stay null until set.
 */
package com.nornevan.perinataldoctor.model;

import java.util.List;

public class PatientInfo {

    /**
     * The field names differ in case, fetalMonitorInfoVO versus medicalHistoryVo, and the
     * accessors follow each one exactly, so any name-based mapping must match that spelling.
     */
    private FetalMonitorInfo fetalMonitorInfoVO;
    private MedicalHistory medicalHistoryVo;
    /**
     * Null when never set, and iterating it without a null check then throws NullPointerException.
     */
    private List<VitalDataInfo> list;

    public MedicalHistory getMedicalHistoryVo() {
        return medicalHistoryVo;
    }

    public void setMedicalHistoryVo(MedicalHistory medicalHistoryVo) {
        this.medicalHistoryVo = medicalHistoryVo;
    }

    public FetalMonitorInfo getFetalMonitorInfoVO() {
        return fetalMonitorInfoVO;
    }

    public void setFetalMonitorInfoVO(FetalMonitorInfo fetalMonitorInfoVO) {
        this.fetalMonitorInfoVO = fetalMonitorInfoVO;
    }

    public List<VitalDataInfo> getList() {
        return list;
    }

    public void setList(List<VitalDataInfo> list) {
        this.list = list;
    }

    /**
     * Static, so it can be created without a PatientInfo instance. The heart rate and movement
     * values are strings, and examineTime is a raw long with no unit stated here.
     */
    public static class FetalMonitorInfo {

        private String fetalMonitorDataId;
        private long examineTime;
        private String fetalHeartRate;
        private String fetalMovement;

        public String getFetalMonitorDataId() {
            return fetalMonitorDataId;
        }

        public void setFetalMonitorDataId(String fetalMonitorDataId) {
            this.fetalMonitorDataId = fetalMonitorDataId;
        }

        public long getExamineTime() {
            return examineTime;
        }

        public void setExamineTime(long examineTime) {
            this.examineTime = examineTime;
        }

        public String getFetalHeartRate() {
            return fetalHeartRate;
        }

        public void setFetalHeartRate(String fetalHeartRate) {
            this.fetalHeartRate = fetalHeartRate;
        }

        public String getFetalMovement() {
            return fetalMovement;
        }

        public void setFetalMovement(String fetalMovement) {
            this.fetalMovement = fetalMovement;
        }
    }

    /**
     * Static nested class of personal and pregnancy details. Counts and age are ints, and dueDate,
     * birthday and createTime are longs, all reading 0 when unset. dateOfPregnancy is a string, so
     * the two date styles need different handling.
     */
    public static class MedicalHistory {

        private String useDrug;
        private String personalMedicalHistory;
        private String dateOfPregnancy;
        private long createTime;
        private String surgeryHistory;

        private int bearNum;
        private long dueDate;
        /**
         * Stored on its own and not derived from birthday here, so the two can disagree if only
         * one is set.
         */
        private int age;
        private long birthday;
        private String phase;
        /**
         * A plain int with no meaning mapped to it in this class, and it reads 0 when unset.
         */
        private int sex;
        private String realName;
        private int pregnancyNum;

        public String getDateOfPregnancy() {
            return dateOfPregnancy;
        }

        public void setDateOfPregnancy(String dateOfPregnancy) {
            this.dateOfPregnancy = dateOfPregnancy;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public long getDueDate() {
            return dueDate;
        }

        public void setDueDate(long dueDate) {
            this.dueDate = dueDate;
        }

        public String getPhase() {
            return phase;
        }

        public void setPhase(String phase) {
            this.phase = phase;
        }

        public int getBearNum() {
            return bearNum;
        }

        public void setBearNum(int bearNum) {
            this.bearNum = bearNum;
        }

        public int getPregnancyNum() {
            return pregnancyNum;
        }

        public void setPregnancyNum(int pregnancyNum) {
            this.pregnancyNum = pregnancyNum;
        }

        public String getPersonalMedicalHistory() {
            return personalMedicalHistory;
        }

        public void setPersonalMedicalHistory(String personalMedicalHistory) {
            this.personalMedicalHistory = personalMedicalHistory;
        }

        public String getUseDrug() {
            return useDrug;
        }

        public void setUseDrug(String useDrug) {
            this.useDrug = useDrug;
        }

        public String getSurgeryHistory() {
            return surgeryHistory;
        }

        public void setSurgeryHistory(String surgeryHistory) {
            this.surgeryHistory = surgeryHistory;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Static nested class for one vital-sign sample taken at timestamp. weight, glucose and
     * oximetry are floats, heartrate is an int and map is a string. The numeric fields read 0 when
     * unset, so they cannot signal a missing reading by themselves.
     */
    public static class VitalDataInfo {

        private float weight;
        private String map;
        private float glucose;
        private float oximetry;
        /**
         * A raw long whose unit is not fixed here, and this class sets no ordering rule for the
         * samples in the outer list.
         */
        private long timestamp;
        private int heartrate;

        public float getGlucose() {
            return glucose;
        }

        public void setGlucose(float glucose) {
            this.glucose = glucose;
        }

        public int getHeartrate() {
            return heartrate;
        }

        public void setHeartrate(int heartrate) {
            this.heartrate = heartrate;
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        public float getOximetry() {
            return oximetry;
        }

        public void setOximetry(float oximetry) {
            this.oximetry = oximetry;
        }

        public String getMap() {
            return map;
        }

        public void setMap(String map) {
            this.map = map;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
