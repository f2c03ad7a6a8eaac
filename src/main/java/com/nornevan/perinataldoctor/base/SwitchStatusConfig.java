/*
 * Keeps process-wide feature switches as static ints that other code reads and overwrites through
 * paired getters and setters. Nothing here persists them, so each value returns to its initial
 * value when the process restarts.
 */
package com.nornevan.perinataldoctor.base;

public class SwitchStatusConfig {//总开关

    /**
     * Switches without an initializer, such as this one, read 0 until a setter runs.
     */
    private static int ANDROID_OG_HEALTH_CONSULT_SWITCH;
    private static int ANDROID_OG_FOLLOW_UP_SWITCH;
    /**
     * These three start at 1, so before any setter runs they read differently from the
     * 0-initialized switches.
     */
    private static int diagnosisConsultSwitch = 1;
    private static int switchStatus = 1;
    private static int dockerStatus = 1;
    private static int ANDROID_OG_AUTOGRAPH_SWITCH;
    private static int ANDROID_DOCTOR_CANCEL_SWITCH;

    public static int getAndroidOgHealthConsultSwitch() {
        return ANDROID_OG_HEALTH_CONSULT_SWITCH;
    }

    /**
     * Setters store the given value as is, with no range check, so any int, not only 0 or 1, can
     * be stored and read back.
     */
    public static void setAndroidOgHealthConsultSwitch(int androidOgHealthConsultSwitch) {
        ANDROID_OG_HEALTH_CONSULT_SWITCH = androidOgHealthConsultSwitch;
    }

    public static int getAndroidOgFollowUpSwitch() {
        return ANDROID_OG_FOLLOW_UP_SWITCH;
    }

    public static void setAndroidOgFollowUpSwitch(int androidOgFollowUpSwitch) {
        ANDROID_OG_FOLLOW_UP_SWITCH = androidOgFollowUpSwitch;
    }




    public static int getSwitchStatus() {
        return switchStatus;
    }

    public static void setSwitchStatus(int switchStatus) {
        SwitchStatusConfig.switchStatus = switchStatus;
    }

    public static int getDockerStatus() {
        return dockerStatus;
    }

    public static void setDockerStatus(int dockerStatus) {
        SwitchStatusConfig.dockerStatus = dockerStatus;
    }

    public static int getAndroidOgAutographSwitch() {
        return ANDROID_OG_AUTOGRAPH_SWITCH;
    }

    public static void setAndroidOgAutographSwitch(int androidOgAutographSwitch) {
        ANDROID_OG_AUTOGRAPH_SWITCH = androidOgAutographSwitch;
    }

    public static int getDiagnosisConsultSwitch() {
        return diagnosisConsultSwitch;
    }

    public static void setDiagnosisConsultSwitch(int diagnosisConsultSwitch) {
        SwitchStatusConfig.diagnosisConsultSwitch = diagnosisConsultSwitch;
    }

    public static int getAndroidDoctorCancelSwitch() {
        return ANDROID_DOCTOR_CANCEL_SWITCH;
    }

    public static void setAndroidDoctorCancelSwitch(int androidDoctorCancelSwitch) {
        ANDROID_DOCTOR_CANCEL_SWITCH = androidDoctorCancelSwitch;
    }
}
