package com.nornevan.perinataldoctor.utils;

import java.math.BigDecimal;

public class DoubleUtils {

    /**
     * Money text with two decimals, rounded half up, e.g. 2.005 gives "2.01" and 3 gives "3.00".
     * The value goes through its decimal string so binary rounding errors don't show.
     */
    public static String doubleToString(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
