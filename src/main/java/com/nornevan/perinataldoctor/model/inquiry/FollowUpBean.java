/*
 * Holds one follow-up visit record as plain fields with no logic. Every field has a getter, and
 * only sex, age, content type, content and creation time have setters, so any value set is kept
 * exactly as given.
 */
package com.nornevan.perinataldoctor.model.inquiry;

import java.io.Serializable;

/**
 * One follow-up visit record of the visit list.
 */
public class FollowUpBean implements Serializable {

    private String diagnosisFollowUpInfoId;
    private String patientName;
    /**
     * Kept as an int here, while PatientListBean keeps sex as a String that is compared with "0".
     */
    private int sex;    //0 男, 其它 女
    private String age;
    /**
     * The same content String holds both kinds of content, so callers check this value before
     * deciding how to show it.
     */
    private int contentType;    //2 图片, 其它为文字
    private String content;
    private String followStatus;
    /**
     * Exposed through isBeenRead rather than getBeenRead, the usual accessor name for a boolean
     * property.
     */
    private boolean beenRead;
    private long createTime;

    public String getDiagnosisFollowUpInfoId() {
        return diagnosisFollowUpInfoId;
    }

    public String getPatientName() {
        return patientName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public boolean isBeenRead() {
        return beenRead;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
