package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

/**
 * A doctor's reply inside a question's answer list. replying and replySuccess are local
 * sending state set by the screen, not part of the server data; a reply the server sent back
 * was delivered, so replySuccess starts true.
 */
public class AnswerDoctor extends QuestionAnswer implements Serializable {

    private String content;
    private long createTime;
    private String doctorImageUrl;
    private boolean replying;
    private boolean replySuccess = true;

    @Override
    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDoctorImageUrl() {
        return doctorImageUrl;
    }

    public void setDoctorImageUrl(String doctorImageUrl) {
        this.doctorImageUrl = doctorImageUrl;
    }

    public boolean isReplying() {
        return replying;
    }

    public void setReplying(boolean replying) {
        this.replying = replying;
    }

    public boolean isReplySuccess() {
        return replySuccess;
    }

    public void setReplySuccess(boolean replySuccess) {
        this.replySuccess = replySuccess;
    }
}
