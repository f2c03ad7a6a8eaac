package com.nornevan.perinataldoctor.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnMoreItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

/**
 * The app's pickers with one look: a wheel list for choices, and the system dialogs for a time of
 * day and a birthday. Results come back as text, with months, days, hours and minutes two digits.
 */
public class PickerUtils {

    public static void showSinglePicker(Activity activity, String[] items, int selectedIndex, OnItemPickListener<String> listener) {
        showSinglePicker(activity, Arrays.asList(items), selectedIndex, listener);
    }

    public static void showSinglePicker(Activity activity, List<String> items, int selectedIndex, OnItemPickListener<String> listener) {
        if (items == null || items.isEmpty()) {
            return;
        }
        SinglePicker<String> picker = new SinglePicker<>(activity, items);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(Math.max(0, Math.min(selectedIndex, items.size() - 1)));
        picker.setWheelModeEnable(true);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(0xFF279BAA);
        picker.setUnSelectedTextColor(0xFF999999);
        picker.setOnItemPickListener(listener);
        picker.show();
    }

    /**
     * 24-hour time of day. The listener gets hour and minute ("08", "30") as first and second;
     * third is null.
     */
    public static void showTimeMinPicker(Activity activity, int hour, int minute, final OnMoreItemPickListener<String> listener) {
        new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int min) {
                listener.onItemPicked(twoDigits(hourOfDay), twoDigits(min), null);
            }
        }, hour, minute, true).show();
    }

    /**
     * A birthday between 1900-01-01 and today, starting at 1990-01-01.
     */
    public static void showBirthdayDatePicker(Activity activity, final cn.addapp.pickers.picker.DatePicker.OnYearMonthDayPickListener listener) {
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                listener.onDatePicked(String.valueOf(year), twoDigits(month + 1), twoDigits(dayOfMonth));
            }
        }, 1990, Calendar.JANUARY, 1);
        Calendar start = Calendar.getInstance();
        start.set(1900, Calendar.JANUARY, 1);
        dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    private static String twoDigits(int value) {
        return String.format(Locale.ROOT, "%02d", value);
    }
}
