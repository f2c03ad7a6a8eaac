/*
 * Formatting helpers for display. They turn milliseconds into an audio time, abbreviate like
 * counts above 10000 with a "w" suffix, and turn seconds into a minutes:seconds duration.
 */
package com.nornevan.perinataldoctor.utils;

import java.text.DecimalFormat;

public class CountUtils {

    public static String getAudioTime(int milliseconds) {
        // Minutes are not capped at 60: 125000 ms gives "02:05", and 3,700,000 ms gives "61:40".
        int minutes = milliseconds / (1000 * 60);
        int seconds = milliseconds % (1000 * 60) / 1000;
        return String.format("%s:%s",
                minutes < 10 ? String.format("0%d", minutes) : String.valueOf(minutes),
                seconds < 10 ? String.format("0%d", seconds) : String.valueOf(seconds));
    }

    public static String getFormattedLikeCount(double count) {
        String countStr = "";
        // Only values strictly above 10000 are scaled: 15000 becomes 1.5 and then "1.50w", while
        // exactly 10000 falls to the last branch as "10000".
        if (count > 10000) {
            double c = count / 10000;
            countStr = String.format("%sw", new DecimalFormat("#0.00").format(c * 1.0));
        } else if (count == 0) {
            countStr = "0";
        } else {
            // The "#" pattern rounds to a whole number, so 12.6 gives "13".
            countStr = String.valueOf(new DecimalFormat("#").format(count));
        }
        return countStr;
    }

    public static String getDurationStr(long duration) {
        // Input is in seconds, not milliseconds: 75 gives minute 1, second 15, formatted "01:15".
        long minute = duration / 60;
        long second = duration % 60;

        String strMinute;
        if (minute < 10) {
            // The char '0' concatenated with a String yields a String, so single digits gain a
            // leading zero.
            strMinute = '0' + String.valueOf(minute);
        } else {
            strMinute = String.valueOf(minute);
        }

        String strSecond;
        if (second < 10) {
            strSecond = '0' + String.valueOf(second);
        } else {
            strSecond = String.valueOf(second);
        }
        return String.format("%s:%s", strMinute, strSecond);
    }
}
