/*
 * Holds one message-centre entry as read from the server. Each field has a getter, and only
 * createTime also has a setter, so the rest of the entry is read-only inside the app.
 */
package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

/**
 * One message of the message centre (question, income or notification).
 */
public class MessageBean implements Serializable {

    private String messageTargetId;
    private String messageTitle;
    private String messageContent;
    private String messageWebUrl;
    private String imageUrl;
    private long createTime;
    private String moduleName;
    /**
     * This is one String, so any structure inside it must be parsed by the code that reads it.
     */
    private String moduleParameters;
    /**
     * The amount is kept as text; parse it before summing or comparing.
     */
    private String amount;
    private String channel;
    private boolean isRead;

    public String getMessageTargetId() {
        return messageTargetId;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageWebUrl() {
        return messageWebUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleParameters() {
        return moduleParameters;
    }

    public String getAmount() {
        return amount;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isRead() {
        return isRead;
    }
}
