/*
 * Holds one video's details as public fields with no accessors or logic. Apart from the boolean
 * free, every value, including price and clickCount, is a String.
 */
package com.nornevan.perinataldoctor.model;

public class VedioDetailData {

    public String videoId;
    public String videoUrl;
    public String videoImageUrl;
    public String shareUrl;
    public String title;
    public String videoDescription;
    public String labelName;
    public String gestationalWeeks;
    public String videoTime;
    public String lecturerAvatar;
    public String lecturerName;
    public String hospitalName;
    public String departmentName;
    public String jobTitle;
    public String lecturerDescription;
    public String clickCount;
    /**
     * False unless set. Nothing in this class links free to price, so each is read on its own.
     */
    public boolean free;
    public String price;
    public String labelId;
    public String lecturerId;
}
