/*
 * Serializable per-date revenue summary: a date string with that day's expenditure and income,
 * with text defaults supplied for null.
 */
package com.nornevan.perinataldoctor.model.wallet;

import java.io.Serializable;

/**
 * Function:收益日期和这一天总收益
 */

public class BillDateBean implements Serializable {

    private String dateTime;
    private String expenditure;
    private String income;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getExpenditure() {
        // Null becomes an empty string, unlike getIncome, which yields "0.00".
        return expenditure==null?"":expenditure;
    }

    public void setExpenditure(String expenditure) {
        this.expenditure = expenditure;
    }

    public String getIncome() {
        // Only null is replaced; an empty string is returned as it is.
        return income==null?"0.00":income;
    }

    public void setIncome(String income) {
        this.income = income;
    }
}
