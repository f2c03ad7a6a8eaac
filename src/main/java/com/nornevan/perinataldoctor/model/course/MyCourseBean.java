/*
 * Mutable holder for one course lesson entry. It has seven fields, each with a plain getter and
 * setter that do no validation. Implementing Serializable lets instances go through Java
 * serialization, and because every field is a primitive or a String, no other type has to be
 * serializable.
 */
package com.nornevan.perinataldoctor.model.course;

import java.io.Serializable;

public class MyCourseBean implements Serializable{

    /**
     * Kept as an int, not a boolean; nothing in this class gives particular values a meaning.
     */
    private int isSeriesLesson;
    private String imageUrl;
    private String lessonName;
    private String lessonLead;
    /**
     * Counters read as 0 until they are set.
     */
    private int clickNum;
    private int likeNum;
    private String lessonId;

    public int getIsSeriesLesson() {
        return isSeriesLesson;
    }

    public void setIsSeriesLesson(int isSeriesLesson) {
        this.isSeriesLesson = isSeriesLesson;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getLessonLead() {
        return lessonLead;
    }

    public void setLessonLead(String lessonLead) {
        this.lessonLead = lessonLead;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }


}
