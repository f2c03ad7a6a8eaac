package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

/**
 * The doctor's reception period: on/off switch, daily start and end time (HH:mm) and the
 * weekdays it repeats on.
 */
public class DoctorSchedules implements Serializable {

    /**
     * "1" when reception is switched on. A String, though read through isOnline().
     */
    private String online;
    private String startTime;
    private String endTime;
    /**
     * Comma separated weekday numbers.
     */
    private String weekSchedule;
    private int type;

    public String isOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getWeekSchedule() {
        return weekSchedule;
    }

    public void setWeekSchedule(String weekSchedule) {
        this.weekSchedule = weekSchedule;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
