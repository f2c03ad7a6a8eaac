package com.nornevan.perinataldoctor.utils;

/**
 * Guards buttons against a second tap that follows the first too quickly.
 */
public class DoubleClickUtil {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * True when this call comes less than 500 ms after the previous accepted click. Only accepted
     * clicks move the reference time, so holding a fast rhythm never lets a tap through early.
     */
    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
