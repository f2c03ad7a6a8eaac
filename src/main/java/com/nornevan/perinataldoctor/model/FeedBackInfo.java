/*
 * Public-field holder for one feedback submission: content, discomfort area and contact details.
 */
package com.nornevan.perinataldoctor.model;

public class FeedBackInfo {
    public String feedBackContent;//反馈内容
    public String makeComplaints;//不舒服的地方
    public String contactInformation;//联系方式
}
