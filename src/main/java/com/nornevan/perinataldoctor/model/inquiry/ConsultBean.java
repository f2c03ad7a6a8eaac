/*
 * Holds one consult record as private fields, each with a getter and a setter and no logic between
 * them: every getter returns its field as stored, and every setter overwrites it. Identifiers for
 * the consult, patient, doctor team, IM group and package order are strings, while the unread
 * count, content type and create time are primitives. It implements Serializable, so instances can
 * go through Java serialization as long as the elements of their member list also allow it.
 * Nothing here checks, trims or converts a value.
 */
package com.nornevan.perinataldoctor.model.inquiry;

import com.nornevan.perinataldoctor.model.ImMemberBean;

import java.io.Serializable;
import java.util.List;

/**
 * des  咨询返回的json
 */
public class ConsultBean implements Serializable{

    /**
     * Starts at 0 when never set and only its setter changes it; it is not kept in step with
     * beenRead, so a caller that wants both to agree has to set each one itself.
     */
    private int unreadMsgNum;



    private String diagnosisConsultInfoId;
    private String diagnosisPatientId;
    private String diagnosisDoctorTeamId;
    private String imGroupId;//医患群 groupId
    private String consultStatus;
    private String packageOrderId;

    private String orderPackageName;//套餐名称
    private String orderPackageMenuName;//套餐菜单名称
    private String patientName;
    /**
     * A plain int that this class never interprets; 0 if the setter was never called.
     */
    private int contentType;
    private String age;
    private String sex;
    /**
     * Kept as a raw long with no unit conversion; 0 means it was never set.
     */
    private long createTime;
    private String content;
    private String doctorName;

    private String rightsType;
    private String doctorTeamName;

    /**
     * Null until set; the getter returns this very list and the setter keeps the caller's
     * reference, so edits made on either side show up on both.
     */
    private List<ImMemberBean> imGroupMemberList;

    public String getPackageOrderId() {
        return packageOrderId;
    }

    public void setPackageOrderId(String packageOrderId) {
        this.packageOrderId = packageOrderId;
    }

    public String getRightsType() {
        return rightsType;
    }

    public void setRightsType(String rightsType) {
        this.rightsType = rightsType;
    }

    public String getDoctorTeamName() {
        return doctorTeamName;
    }

    public void setDoctorTeamName(String doctorTeamName) {
        this.doctorTeamName = doctorTeamName;
    }

    public String getOrderPackageMenuName() {
        return orderPackageMenuName;
    }

    public void setOrderPackageMenuName(String orderPackageMenuName) {
        this.orderPackageMenuName = orderPackageMenuName;
    }

    public String getOrderPackageName() {
        return orderPackageName;
    }

    public void setOrderPackageName(String orderPackageName) {
        this.orderPackageName = orderPackageName;
    }

    public String getDiagnosisConsultInfoId() {
        return diagnosisConsultInfoId;
    }

    public void setDiagnosisConsultInfoId(String diagnosisConsultInfoId) {
        this.diagnosisConsultInfoId = diagnosisConsultInfoId;
    }

    public String getDiagnosisDoctorTeamId() {
        return diagnosisDoctorTeamId;
    }

    public void setDiagnosisDoctorTeamId(String diagnosisDoctorTeamId) {
        this.diagnosisDoctorTeamId = diagnosisDoctorTeamId;
    }

    public String getConsultStatus() {
        return consultStatus;
    }

    public void setConsultStatus(String consultStatus) {
        this.consultStatus = consultStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    /**
     * Declared among the accessors but still initialised when the object is built, before any
     * setter runs; changing unreadMsgNum never touches it.
     */
    private boolean beenRead = true; //默认已读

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

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public List<ImMemberBean> getImGroupMemberList() {
        return imGroupMemberList;
    }

    public void setImGroupMemberList(List<ImMemberBean> imGroupMemberList) {
        this.imGroupMemberList = imGroupMemberList;
    }
}
