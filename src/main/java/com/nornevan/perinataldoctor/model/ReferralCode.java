/*
 * Public-field holder for a doctor's referral code, its QR and download links, and the doctor's
 * profile. Unlike PersonalInfo, birthday is a String here.
 */
package com.nornevan.perinataldoctor.model;

public class ReferralCode {

    public String downloadUrl;
    public String doctorName;
    public String departmentId;
    public String qrUrl;
    public String idCardNumber;
    public String jobTitle;
    public String originalImage;
    public String departmentName;
    public String referralCode;
    public String titleKey;
    public String sex;
    public String birthday;
    public String hospitalId;
    public String hospitalName;
    public String imageUrl;
}
