/*
 * Describes one lesson entry: ids, counts, prices, learning status, a checked flag and a list of
 * teaching doctors with name and job title. Every field is a plain property with no validation,
 * and toString renders most of them as one line of text.
 */
package com.nornevan.perinataldoctor.model.online;

import java.io.Serializable;
import java.util.List;

public class CourseBean implements Serializable {

    /**
     * Both booleans follow the JavaBeans convention: isChecked() and setChecked() expose a
     * property named "checked", and isFree() and setFree() expose "free". Getter-based tools
     * therefore see those names, not the field names. Both default to false.
     */
    private boolean isChecked;
    private String imageUrl;
    private String joinNum;
    private String lessonId;
    private String lessonName;
    private String likeNum;
    private String moduleLessonId;
    /**
     * Prices, like joinNum and likeNum, are strings that callers must parse before doing
     * arithmetic. Nothing here links isFree to markedPrice or salePrice, so the flag and the
     * prices are not kept consistent.
     */
    private String markedPrice;    //标记价格
    private boolean isFree;        //是否免费(true:免费，false:收费)
    private String salePrice;   //售卖价格
    private int lessonLearnStatus;    //学习状态
    private String useableMoney;    //可使用金额
    /**
     * The setter stores the caller's list reference without copying, so later changes to that list
     * show through the getter; the field is null until set.
     */
    private List<DoctorInfosBean> doctorInfos;

    public String getUseableMoney() {
        return useableMoney;
    }

    public void setUseableMoney(String useableMoney) {
        this.useableMoney = useableMoney;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public String getMarkedPrice() {
        return markedPrice;
    }

    public void setMarkedPrice(String markedPrice) {
        this.markedPrice = markedPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public int getLessonLearnStatus() {
        return lessonLearnStatus;
    }

    public void setLessonLearnStatus(int lessonLearnStatus) {
        this.lessonLearnStatus = lessonLearnStatus;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getModuleLessonId() {
        return moduleLessonId;
    }

    public void setModuleLessonId(String moduleLessonId) {
        this.moduleLessonId = moduleLessonId;
    }

    public List<DoctorInfosBean> getDoctorInfos() {
        return doctorInfos;
    }

    public void setDoctorInfos(List<DoctorInfosBean> doctorInfos) {
        this.doctorInfos = doctorInfos;
    }

    /**
     * Built by string concatenation, so a null field prints as "null". markedPrice, isFree,
     * salePrice and useableMoney are left out. Each DoctorInfosBean in the list prints with
     * Object's default toString, because it defines none.
     */
    @Override
    public String toString() {
        return "CourseBean{" +
                "isChecked=" + isChecked +
                ", imageUrl='" + imageUrl + '\'' +
                ", joinNum='" + joinNum + '\'' +
                ", lessonId='" + lessonId + '\'' +
                ", lessonName='" + lessonName + '\'' +
                ", likeNum='" + likeNum + '\'' +
                ", moduleLessonId='" + moduleLessonId + '\'' +
                ", lessonLearnStatus=" + lessonLearnStatus +
                ", doctorInfos=" + doctorInfos +
                '}';
    }

    /**
     * A separate type from CourseDetailBean.DoctorInfosBean despite identical fields, so a list of
     * one cannot be passed to the other bean's setDoctorInfos without converting each element.
     */
    public static class DoctorInfosBean implements Serializable {

        private String doctorName;
        private String jobTitle;

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }
    }
}
