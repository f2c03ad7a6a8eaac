/*
 * Holds one question of a list. The id, status and revert flag have getters only, while content
 * and createTime can also be set.
 */
package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

/**
 * One question of the doctor's question lists.
 */
public class Question implements Serializable {

    private String questionId;
    private String content;
    /**
     * The status is a String code, not an enum, so compare it with equals.
     */
    private String questionStatus;
    private long createTime;
    private boolean isRevert;

    public String getQuestionId() {
        return questionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQuestionStatus() {
        return questionStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isRevert() {
        return isRevert;
    }
}
