/*
 * Public-field holder for an audio item's detail and its lecturer. clickCount, price, voiceTime
 * and buyNumber are Strings, so any arithmetic or numeric sort needs parsing first; free is the
 * only boolean.
 */
package com.nornevan.perinataldoctor.model;

public class RadioDetailData {
    public String voiceId;
    public String lecturerId;
    public String clickCount;
    public String shareUrl;
    public String price;
    public String departmentName;
    public String jobTitle;
    public String lecturerName;
    public String hospitalName;
    public String lecturerDescription;
    public String title;
    public String gestationalWeeks;
    public String labelId;
    public String labelName;
    public boolean free;
    public String lecturerAvatar;
    public String voiceTime;
    public String voiceUrl;
    public String buyNumber;
    public String voiceDescription;
    public String voiceImageUrl;
}
