/*
 * Holds one job-title option as a key and a value. Only the value has a setter, so the key stays
 * as the server sent it.
 */
package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

/**
 * A job title: dictionary key and display value.
 */
public class TitleJob implements Serializable {

    private String itemKey;
    private String itemValue;

    public String getItemKey() {
        return itemKey;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }
}
