/*
 * Holds one consultation record (ids, status, time, content, patient details and message state) as
 * plain mutable data. Each field is read and written only through its matching getter and setter,
 * with no validation, so whatever a caller stores is returned unchanged.
 */
package com.nornevan.perinataldoctor.model.inquiry;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and copies serialized earlier can no longer be
 * read.
 */
public class PersonalInquiryBean implements Serializable {

    private String bundlePersonalConsultInfoId;
    private String registeredDoctorId;
    private String consultStatus;
    /**
     * Stored as a primitive long, so an entry whose time was never set reads as 0 rather than
     * null.
     */
    private long consultTime;
    private String content;
    private String diagnosisPatientId;  //患者id
    private String patientName;
    /**
     * Age is kept as text, so sorting or comparing ages needs the caller to parse it first.
     */
    private String age;
    private String sex;
    /**
     * Starts true, so a bean created without calling setBeenRead counts as read; only an explicit
     * setBeenRead(false) marks it unread. Nothing here keeps this flag in step with unreadMsgNum.
     */
    private boolean beenRead = true;
    private int contentType;     //内容类型
    private String imGroupId;      //IM群组id
    /**
     * Defaults to 0, and the setter accepts any int, including negatives.
     */
    private int unreadMsgNum;   //未读消息数量

    public String getBundlePersonalConsultInfoId() {
        return bundlePersonalConsultInfoId;
    }

    public void setBundlePersonalConsultInfoId(String bundlePersonalConsultInfoId) {
        this.bundlePersonalConsultInfoId = bundlePersonalConsultInfoId;
    }

    public String getRegisteredDoctorId() {
        return registeredDoctorId;
    }

    public void setRegisteredDoctorId(String registeredDoctorId) {
        this.registeredDoctorId = registeredDoctorId;
    }

    public String getConsultStatus() {
        return consultStatus;
    }

    public void setConsultStatus(String consultStatus) {
        this.consultStatus = consultStatus;
    }

    public long getConsultTime() {
        return consultTime;
    }

    public void setConsultTime(long consultTime) {
        this.consultTime = consultTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDiagnosisPatientId() {
        return diagnosisPatientId;
    }

    public void setDiagnosisPatientId(String diagnosisPatientId) {
        this.diagnosisPatientId = diagnosisPatientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public boolean isBeenRead() {
        return beenRead;
    }

    public void setBeenRead(boolean beenRead) {
        this.beenRead = beenRead;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public int getUnreadMsgNum() {
        return unreadMsgNum;
    }

    public void setUnreadMsgNum(int unreadMsgNum) {
        this.unreadMsgNum = unreadMsgNum;
    }
}
