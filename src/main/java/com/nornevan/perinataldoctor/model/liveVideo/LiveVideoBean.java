/*
 * Carries the display data of one live lesson. Only the doctor name has a setter, so every other
 * field keeps its first value for the life of the object.
 */
package com.nornevan.perinataldoctor.model.liveVideo;

import java.io.Serializable;

/**
 * A live lesson of the live video lists.
 */
public class LiveVideoBean implements Serializable {

    private String liveLessonName;
    private String doctorName;
    private String imageUrl;
    private String lessonUrl;
    private long liveStartTime;    //毫秒
    /**
     * Nothing here checks the range, so a value outside the three noted states passes through
     * unchanged, and an unset field reads 0.
     */
    private int status;    //1, 2, 3 三种直播状态

    public String getLiveLessonName() {
        return liveLessonName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLessonUrl() {
        return lessonUrl;
    }

    public long getLiveStartTime() {
        return liveStartTime;
    }

    public int getStatus() {
        return status;
    }
}
