package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

/**
 * A key handed out by the server.
 */
public class KeyBean implements Serializable {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
