/*
 * Pairs a phone number with the code entered for it; the constructor sets both.
 */
package com.nornevan.perinataldoctor.net.param;

/**
 * Body of the sms code validation request.
 */
public class VerifyCodeVo {

    private String phoneNumber;
    /**
     * Has no getter or setter, so after construction it cannot be changed or read back through
     * this class.
     */
    private String verifyCode;

    public VerifyCodeVo(String phoneNumber, String verifyCode) {
        this.phoneNumber = phoneNumber;
        this.verifyCode = verifyCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
