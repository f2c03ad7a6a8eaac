/*
 * Holds the full detail of one lesson. It has the same ids, counts, prices and learning status as
 * CourseBean, plus rich text, a share address, lead text, hospital name, an end status, a like
 * marker and a module key. All fields are plain properties stored and returned unchanged, with no
 * validation or derived values.
 */
package com.nornevan.perinataldoctor.model.online;

import java.io.Serializable;
import java.util.List;

public class CourseDetailBean implements Serializable {

    /**
     * richText and richTextContent are independent fields: setting one does not fill the other, so
     * callers choose which to read.
     */
    private String richText;
    private String shareUrl;
    private String imageUrl;
    private String richTextContent;
    private String joinNum;
    private String lessonId;
    /**
     * An int that defaults to 0 when never set; this class does not interpret its values.
     */
    private int lessonLearnStatus;
    private String lessonName;
    private String likeNum;
    private String moduleKey;
    private String moduleLessonId;
    /**
     * The setter stores the caller's list reference directly and the getter returns it as is, so
     * both sides share one list; it stays null until set.
     */
    private List<DoctorInfosBean> doctorInfos;
    private String lessonLead;
    private String hospitalName;
    /**
     * Kept as a string, unlike lessonLearnStatus which is an int, so the two statuses cannot be
     * compared directly.
     */
    private String endStatus;
    /**
     * An int rather than a boolean, so callers test its value themselves; it reads 0 when never
     * set.
     */
    private int isLike;     // 是否点赞过
    private String markedPrice;    //标记价格
    /**
     * The accessors isFree() and setFree() expose a JavaBeans property named "free". Nothing here
     * checks that a free lesson has a zero salePrice.
     */
    private boolean isFree;        //是否免费(true:免费，false:收费)
    private String salePrice;   //售卖价格
    /**
     * Like the price fields, useableMoney is text and must be parsed before any arithmetic.
     */
    private String useableMoney;    //可使用金额


    public String getEndStatus() {
        return endStatus;
    }

    public void setEndStatus(String endStatus) {
        this.endStatus = endStatus;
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

    public String getUseableMoney() {
        return useableMoney;
    }

    public void setUseableMoney(String useableMoney) {
        this.useableMoney = useableMoney;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLessonLearnStatus() {
        return lessonLearnStatus;
    }

    public void setLessonLearnStatus(int lessonLearnStatus) {
        this.lessonLearnStatus = lessonLearnStatus;
    }

    public String getModuleKey() {
        return moduleKey;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public String getRichTextContent() {
        return richTextContent;
    }

    public void setRichTextContent(String richTextContent) {
        this.richTextContent = richTextContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getLessonLead() {
        return lessonLead;
    }

    public void setLessonLead(String lessonLead) {
        this.lessonLead = lessonLead;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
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

    public String getRichText() {
        return richText;
    }

    public void setRichText(String richText) {
        this.richText = richText;
    }

    public List<DoctorInfosBean> getDoctorInfos() {
        return doctorInfos;
    }

    public void setDoctorInfos(List<DoctorInfosBean> doctorInfos) {
        this.doctorInfos = doctorInfos;
    }

    /**
     * Distinct from CourseBean.DoctorInfosBean although the fields match, so doctor lists cannot
     * move between the two beans without converting each element. It defines no toString of its
     * own.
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
