/*
 * Plain holder for a module lesson id, a lesson id and an int statistic type, with getters and
 * setters only.
 */
package com.nornevan.perinataldoctor.net.param;

/**
 * Only the implicit no-argument constructor exists, so fields start null or 0, and unlike most
 * classes in this package it is not Serializable.
 */
public class LessonInfo {

    /**
     * 课程模块id
     */
    private String moduleLessonId;
    /**
     * 课程ID
     */
    private String lessonId;
    /**
     * 模块类型
     */
    private int statisticType;

    /**
     * 课程模块id
     */
    public String getModuleLessonId() {
        return moduleLessonId;
    }

    /**
     * 课程模块id
     */
    public void setModuleLessonId(String moduleLessonId) {
        this.moduleLessonId = moduleLessonId;
    }

    /**
     * 课程ID
     */
    public String getLessonId() {
        return lessonId;
    }

    /**
     * 课程ID
     */
    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    /**
     * 模块类型
     */
    public int getStatisticType() {
        return statisticType;
    }

    /**
     * 模块类型
     */
    public void setStatisticType(int statisticType) {
        this.statisticType = statisticType;
    }
}
