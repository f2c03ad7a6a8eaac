/*
 * Holds one set of vital sign readings as strings, with no parsing or unit handling, plus a
 * testing time.
 */
package com.nornevan.perinataldoctor.model;

public class VitalBean {
    /**
     * The readings stay strings, so callers parse them themselves and must handle null or
     * non-numeric text.
     */
    private String heartRate;
    private String bg;
    private String spo2;
    /**
     * A boxed Long, so it is null until set. Unboxing the getter's result into a long while it is
     * unset throws NullPointerException.
     */
    private Long testingTime;
    private String bp;
    private String glucosePeriod;

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getSpo2() {
        return spo2;
    }

    public void setSpo2(String spo2) {
        this.spo2 = spo2;
    }

    public Long getTestingTime() {
        return testingTime;
    }

    public void setTestingTime(Long testingTime) {
        this.testingTime = testingTime;
    }

    public String getBp() {
        return bp;
    }

    public void setBp(String bp) {
        this.bp = bp;
    }

    public String getGlucosePeriod() {
        return glucosePeriod;
    }

    public void setGlucosePeriod(String glucosePeriod) {
        this.glucosePeriod = glucosePeriod;
    }
}
