package com.nornevan.perinataldoctor.model.inquiry;

import java.io.Serializable;

/**
 * A member of a doctor team. Not the same as model.patient.TeamListBean, which is a team.
 */
public class TeamListBean implements Serializable {

    private String imageUrl;
    private String realName;
    private String jobTitle;
    private String departmentName;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getDepartmentName() {
        return departmentName;
    }
}
