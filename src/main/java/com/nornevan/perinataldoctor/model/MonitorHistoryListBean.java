/*
 * Declares a class with no fields or methods, so instances carry no state.
 */
package com.nornevan.perinataldoctor.model;

public class MonitorHistoryListBean {
}
