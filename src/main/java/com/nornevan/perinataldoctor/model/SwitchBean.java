/*
 * Holds six int switch values. Four of them have ANDROID or IOS prefixes for health consult and
 * follow-up, and the other two are for autograph and doctor cancel. Each field is a plain int that
 * reads 0 until set, and each getter and setter reads or writes its field with no range check.
 * toString reports only the first four values.
 */
package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

public class SwitchBean implements Serializable {
    /**
     * The accessor names repeat these upper-case field names verbatim, so the getter and setter
     * for a flag are found by appending its exact field name to get or set.
     */
    private int ANDROID_OG_HEALTH_CONSULT_SWITCH;
    private int IOS_OG_FOLLOW_UP_SWITCH;
    private int ANDROID_OG_FOLLOW_UP_SWITCH;
    private int IOS_OG_HEALTH_CONSULT_SWITCH;

    /**
     * These two fields sit apart from the first four and are left out of toString.
     */
    private int ANDROID_OG_AUTOGRAPH_SWITCH;
    private int ANDROID_DOCTOR_CANCEL_SWITCH;

    public int getANDROID_OG_HEALTH_CONSULT_SWITCH() {
        return ANDROID_OG_HEALTH_CONSULT_SWITCH;
    }

    public void setANDROID_OG_HEALTH_CONSULT_SWITCH(int ANDROID_OG_HEALTH_CONSULT_SWITCH) {
        this.ANDROID_OG_HEALTH_CONSULT_SWITCH = ANDROID_OG_HEALTH_CONSULT_SWITCH;
    }

    public int getIOS_OG_FOLLOW_UP_SWITCH() {
        return IOS_OG_FOLLOW_UP_SWITCH;
    }

    public void setIOS_OG_FOLLOW_UP_SWITCH(int IOS_OG_FOLLOW_UP_SWITCH) {
        this.IOS_OG_FOLLOW_UP_SWITCH = IOS_OG_FOLLOW_UP_SWITCH;
    }

    public int getANDROID_OG_FOLLOW_UP_SWITCH() {
        return ANDROID_OG_FOLLOW_UP_SWITCH;
    }

    public void setANDROID_OG_FOLLOW_UP_SWITCH(int ANDROID_OG_FOLLOW_UP_SWITCH) {
        this.ANDROID_OG_FOLLOW_UP_SWITCH = ANDROID_OG_FOLLOW_UP_SWITCH;
    }

    public int getIOS_OG_HEALTH_CONSULT_SWITCH() {
        return IOS_OG_HEALTH_CONSULT_SWITCH;
    }

    public void setIOS_OG_HEALTH_CONSULT_SWITCH(int IOS_OG_HEALTH_CONSULT_SWITCH) {
        this.IOS_OG_HEALTH_CONSULT_SWITCH = IOS_OG_HEALTH_CONSULT_SWITCH;
    }

    @Override
    public String toString() {
        // Prints only the health consult and follow-up values. The autograph and doctor cancel
        // switches never appear, so a logged string from this method does not show their state.
        return "SwitchBean{" +
                "ANDROID_OG_HEALTH_CONSULT_SWITCH=" + ANDROID_OG_HEALTH_CONSULT_SWITCH +
                ", IOS_OG_FOLLOW_UP_SWITCH=" + IOS_OG_FOLLOW_UP_SWITCH +
                ", ANDROID_OG_FOLLOW_UP_SWITCH=" + ANDROID_OG_FOLLOW_UP_SWITCH +
                ", IOS_OG_HEALTH_CONSULT_SWITCH=" + IOS_OG_HEALTH_CONSULT_SWITCH +
                '}';
    }

    public int getANDROID_OG_AUTOGRAPH_SWITCH() {
        return ANDROID_OG_AUTOGRAPH_SWITCH;
    }

    public void setANDROID_OG_AUTOGRAPH_SWITCH(int ANDROID_OG_AUTOGRAPH_SWITCH) {
        this.ANDROID_OG_AUTOGRAPH_SWITCH = ANDROID_OG_AUTOGRAPH_SWITCH;
    }

    public int getANDROID_DOCTOR_CANCEL_SWITCH() {
        return ANDROID_DOCTOR_CANCEL_SWITCH;
    }

    public void setANDROID_DOCTOR_CANCEL_SWITCH(int ANDROID_DOCTOR_CANCEL_SWITCH) {
        this.ANDROID_DOCTOR_CANCEL_SWITCH = ANDROID_DOCTOR_CANCEL_SWITCH;
    }
}
