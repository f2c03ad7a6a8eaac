/*
 * Holds a single autograph URL string with a plain getter and setter and no checks.
 */
package com.nornevan.perinataldoctor.model;

public class SignImageBean {
    private String autographUrl;

    public String getAutographUrl() {
        return autographUrl;
    }

    public void setAutographUrl(String autographUrl) {
        this.autographUrl = autographUrl;
    }
}
