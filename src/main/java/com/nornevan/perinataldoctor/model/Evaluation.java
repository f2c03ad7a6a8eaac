/*
 * Holds one evaluation as read from the server: who rated, which question, when, how many stars,
 * what they wrote and the cost. Only name, createTime and content have setters; the other fields
 * have getters only.
 */
package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

/**
 * A patient's evaluation of an answered question.
 */
public class Evaluation implements Serializable {

    private String questionId;
    private String imageUrl;
    private String name;
    private String nickName;
    /**
     * Keeps the spelling of the server key.
     */
    private String phoneNumbe;
    private long createTime;
    /**
     * A float, so a fractional rating such as 4.5 keeps its value.
     */
    private float star;
    private String content;
    /**
     * The cost arrives as a String, not a number, so parse it before any arithmetic.
     */
    private String cost;

    public String getQuestionId() {
        return questionId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoneNumbe() {
        return phoneNumbe;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public float getStar() {
        return star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCost() {
        return cost;
    }
}
