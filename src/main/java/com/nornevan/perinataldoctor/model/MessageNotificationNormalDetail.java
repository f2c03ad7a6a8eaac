/*
 * Holds the title, text and creation time of one plain notification. All three fields have getters
 * and setters, so a screen can fill it from a reply or build one itself.
 */
package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

/**
 * Detail of a plain notification message.
 */
public class MessageNotificationNormalDetail implements Serializable {

    private String title;
    private String content;
    private long createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
