/*
 * Gson-mapped pair of an IM user ID and its userSig, with plain accessors.
 */
package com.nornevan.perinataldoctor.model;

import com.google.gson.annotations.SerializedName;

public class IMTokenBean {

    @SerializedName("imUserId")
    private String imUserId;
    @SerializedName("userSig")
    private String userSig;

    public String getImUserId() {
        return imUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    /**
     * Prints both values in full, so anything that logs this object also writes out the userSig.
     */
    @Override
    public String toString() {
        return "IMTokenBean{" +
                "imUserId='" + imUserId + '\'' +
                ", userSig='" + userSig + '\'' +
                '}';
    }
}
