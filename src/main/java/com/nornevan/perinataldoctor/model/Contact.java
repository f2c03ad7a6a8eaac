package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

/**
 * One contact entry (key and display value) of the customer-service list.
 */
public class Contact implements Serializable {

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
