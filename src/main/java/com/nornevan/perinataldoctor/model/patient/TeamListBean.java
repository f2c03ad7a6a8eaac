/*
 * Describes one doctor team in a list: its id, name, picture address, patient count and follow-up
 * permission value. Each value is stored and returned through plain accessors without checks.
 */
package com.nornevan.perinataldoctor.model.patient;

import java.io.Serializable;

public class TeamListBean implements Serializable {

    private String diagnosisDoctorTeamId;   //团队id
    private String doctorTeamName;          //团队名称
    /**
     * Both ints default to 0 when never set, so a missing count or permission reads as 0 rather
     * than as absent. This class does not interpret followUpAuth.
     */
    private int patientNum;                 //患者数量
    private String imageUrl;    //团队头像
    private int followUpAuth;    //随访管理权限

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDiagnosisDoctorTeamId() {
        return diagnosisDoctorTeamId;
    }

    public void setDiagnosisDoctorTeamId(String diagnosisDoctorTeamId) {
        this.diagnosisDoctorTeamId = diagnosisDoctorTeamId;
    }

    public String getDoctorTeamName() {
        return doctorTeamName;
    }

    public void setDoctorTeamName(String doctorTeamName) {
        this.doctorTeamName = doctorTeamName;
    }

    public int getPatientNum() {
        return patientNum;
    }

    public void setPatientNum(int patientNum) {
        this.patientNum = patientNum;
    }

    public int getFollowUpAuth() {
        return followUpAuth;
    }

    public void setFollowUpAuth(int followUpAuth) {
        this.followUpAuth = followUpAuth;
    }
}
