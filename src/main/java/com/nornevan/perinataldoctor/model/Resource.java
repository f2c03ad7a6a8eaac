/*
 * Public-field holder for one listed resource with its lecturer, price and label, plus client-side
 * play state.
 */
package com.nornevan.perinataldoctor.model;

public class Resource {
    public String title;
    public String resourceId;
    public String resourceImageUrl;
    public String resourceUrl;
    public String resourceType;
    public String description;
    public String lecturerName;
    public String clickCount;
    public String price;
    public String lecturerId;
    public String lecturerAvatar;
    public String labelName;
    public String labelId;
    public long duration;
    public boolean free;
    /**
     * Named resourceType values. resourceType is a plain String, so nothing limits it to these
     * three.
     */
    public static final String PR_KNOWLEDGE_GRAPH = "PR_KNOWLEDGE_GRAPH";
    public static final String PR_PS_AUDIO = "PR_PS_AUDIO";
    public static final String PR_PS_VIDEO = "PR_PS_VIDEO";
    public int isAlreadyPaid;


    /**
     * playStatus starts at UNPLAY; as an int it also accepts values other than these three.
     */
    public static final int UNPLAY = 0;
    public static final int PLAYING = 1;
    public static final int PAUSE = 2;
    public int playStatus = UNPLAY;
}
