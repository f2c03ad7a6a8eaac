/*
 * Records an int learning status for one resource within one lesson.
 */
package com.nornevan.perinataldoctor.net.param;

import java.io.Serializable;

/**
 * 学习状态
 */
public class ResourceLearnVO implements Serializable {
    private String lessonId;
    private String resourceBusinessId;
    private int resourceLearnStatus;

    /**
     * Leaves both ids null and the status 0 until set.
     */
    public ResourceLearnVO() {
    }

    /**
     * The second parameter is named resourceId but fills resourceBusinessId, e.g. new
     * ResourceLearnVO("L1", "R9", 2) stores R9 there with status 2.
     */
    public ResourceLearnVO(String lessonId, String resourceId, int resourceLearnStatus) {
        this.lessonId = lessonId;
        this.resourceBusinessId = resourceId;
        this.resourceLearnStatus = resourceLearnStatus;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getResourceBusinessId() {
        return resourceBusinessId;
    }

    public void setResourceBusinessId(String resourceBusinessId) {
        this.resourceBusinessId = resourceBusinessId;
    }

    public int getResourceLearnStatus() {
        return resourceLearnStatus;
    }

    public void setResourceLearnStatus(int resourceLearnStatus) {
        this.resourceLearnStatus = resourceLearnStatus;
    }
}
