/*
 * Gson model with a single field, activityIntroduceContent, mapped from the JSON key of the same
 * name; it stays null when the key is absent.
 */
package com.nornevan.perinataldoctor.model;

import com.google.gson.annotations.SerializedName;

public class ReceiveContentBean {
    @SerializedName("activityIntroduceContent")
    private String activityIntroduceContent;


    public String getActivityIntroduceContent() {
        return activityIntroduceContent;
    }

    public void setActivityIntroduceContent(String activityIntroduceContent) {
        this.activityIntroduceContent = activityIntroduceContent;
    }

}
