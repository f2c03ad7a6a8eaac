/*
 * Holds one follow-up question from the asking user. getCreateTime overrides QuestionAnswer's, so
 * code that holds only the base type reads this entry's time the same way it reads a doctor
 * reply's.
 */
package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

/**
 * A follow-up question from the asking user inside a question's answer list.
 */
public class AnswerUser extends QuestionAnswer implements Serializable {

    private String content;
    private long createTime;
    private String userImageUrl;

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

    public String getUserImageUrl() {
        return userImageUrl;
    }
}
