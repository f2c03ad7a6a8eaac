/*
 * Bundles a module lesson id, a lesson id and an int module type for a request, settable through
 * the full constructor or one by one through setters.
 */
package com.nornevan.perinataldoctor.net.param;

import java.io.Serializable;

public class JoinLessonVo implements Serializable {

    /**
     * 模块课程id
     */
    private String moduleLessonId;

    /**
     * 课程id
     */
    private String lessonId;

    /**
     * 活动方式
     */
    private int moduleType;

    /**
     * Leaves both ids null and moduleType 0 until the setters fill them.
     */
    public JoinLessonVo() {
    }

    /**
     * Arguments follow field order: module lesson id, then lesson id, then the int type.
     */
    public JoinLessonVo(String moduleLessonId, String lessonId, int moduleType) {
        this.moduleLessonId = moduleLessonId;
        this.lessonId = lessonId;
        this.moduleType = moduleType;
    }

    /**
     * 模块课程id
     */
    public String getModuleLessonId() {
        return moduleLessonId;
    }

    /**
     * 模块课程id
     */
    public void setModuleLessonId(String moduleLessonId) {
        this.moduleLessonId = moduleLessonId;
    }

    /**
     * 课程id
     */
    public String getLessonId() {
        return lessonId;
    }

    /**
     * 课程id
     */
    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    /**
     * 活动方式
     */
    public int getModuleType() {
        return moduleType;
    }

    /**
     * 活动方式
     */
    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }
}
