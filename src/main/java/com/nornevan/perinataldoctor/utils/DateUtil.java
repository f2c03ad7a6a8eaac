package com.nornevan.perinataldoctor.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date/time text for lists and details. Times are epoch milliseconds in the device time zone.
 */
public class DateUtil {

    public static final String FORMAT_YMD = "yyyy-MM-dd";
    public static final String FORMAT_YMDHM = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    public static String date2Str(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * With the full pattern "yyyy-MM-dd HH:mm:ss".
     */
    public static String date2Str(Date date) {
        return date2Str(date, FORMAT_YMDHMS);
    }

    public static String time2Str(long time, String format) {
        return date2Str(new Date(time), format);
    }

    /**
     * Date and minute, e.g. "2020-05-01 08:30".
     */
    public static String getYearMonthDayByDate(long time) {
        return time2Str(time, FORMAT_YMDHM);
    }

    /**
     * Date only, e.g. "2020-05-01" (the form the birthday picker writes back).
     */
    public static String getYearMonthDayByDate2(long time) {
        return time2Str(time, FORMAT_YMD);
    }

    /**
     * Date only with dots, e.g. "2020.05.01"; empty for a missing time.
     */
    public static String getYearMonthDayByDate3(Long time) {
        if (time == null) {
            return "";
        }
        return time2Str(time, "yyyy.MM.dd");
    }

    public static boolean isToday(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        return now.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Message time relative to now: "刚刚" under a minute, "N分钟前" under an hour, "HH:mm" today,
     * "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year and "yyyy-MM-dd" before.
     */
    public static String formatTimeString(Context context, long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff >= 0 && diff < MINUTE) {
            return "刚刚";
        }
        if (diff >= 0 && diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        Date date = new Date(time);
        if (isToday(date)) {
            return date2Str(date, "HH:mm");
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        if (yesterday.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + date2Str(date, "HH:mm");
        }
        if (Calendar.getInstance().get(Calendar.YEAR) == other.get(Calendar.YEAR)) {
            return date2Str(date, "MM-dd HH:mm");
        }
        return date2Str(date, FORMAT_YMD);
    }

    /**
     * A duration in milliseconds as "mm:ss", or "H:mm:ss" from one hour, e.g. 90000 gives "01:30".
     */
    public static String timeParse(long duration) {
        long totalSeconds = duration / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * Whole minutes of a duration in milliseconds, at least two digits, e.g. 3900000 gives "65".
     */
    public static String getMinStr(long duration) {
        return String.format(Locale.getDefault(), "%02d", duration / MINUTE);
    }

    /**
     * The seconds field (00-59) of the time.
     */
    public static String getSecond(Date date) {
        return date2Str(date, "ss");
    }
}
