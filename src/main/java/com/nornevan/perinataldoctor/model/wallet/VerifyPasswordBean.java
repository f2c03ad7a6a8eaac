/*
 * Result of an assets-password check: a flag and an error tip text with plain accessors; unlike
 * the other wallet beans it is not Serializable.
 */
package com.nornevan.perinataldoctor.model.wallet;

public class VerifyPasswordBean {

    private String passwordErrorTips;
    private boolean isEnterAssetsPassword;

    /**
     * The getter keeps the doubled Is prefix, matching its setter.
     */
    public boolean isIsEnterAssetsPassword() {
        return isEnterAssetsPassword;
    }

    public void setIsEnterAssetsPassword(boolean isEnterAssetsPassword) {
        this.isEnterAssetsPassword = isEnterAssetsPassword;
    }

    public String getPasswordErrorTips() {
        return passwordErrorTips;
    }

    public void setPasswordErrorTips(String passwordErrorTips) {
        this.passwordErrorTips = passwordErrorTips;
    }
}
