/*
 * Integer status codes: STATUS_NORMAL is 1 and STATUS_RECYCLE is -1.
 */
package com.nornevan.perinataldoctor.utils;

public class AppStatus {

    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_RECYCLE = -1;

}
