/*
 * Flat record of one doctor reply, all public Strings; createTime here is text.
 */
package com.nornevan.perinataldoctor.model.fetalMonitor;

public class FetalMonitorQuestionAnswerDoctor {
    public String doctor;
    //内容
    public String content;
    public String createTime;

    public String doctorName;
    public String userId;
    public String user;
    public String terminalUserId;
    public String userImageUrl;
}
