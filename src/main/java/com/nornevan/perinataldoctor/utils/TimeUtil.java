package com.nornevan.perinataldoctor.utils;

import java.util.Locale;

/**
 * Durations in seconds as text.
 */
public class TimeUtil {

    /**
     * Player time "mm:ss", or "HH:mm:ss" from one hour, e.g. 125 gives "02:05".
     */
    public static String secToTime3(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }

    /**
     * Countdown/wait text, e.g. 82800 gives "23小时00分00秒" and 75 gives "01分15秒". Hours are
     * left out while zero; a negative value counts as 0.
     */
    public static String secondsToTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d小时%02d分%02d秒", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d分%02d秒", minutes, secs);
    }

    public static String getDateTimeString(long time, String format) {
        return DateUtil.time2Str(time, format);
    }
}
