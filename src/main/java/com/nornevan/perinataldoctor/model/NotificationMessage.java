/*
 * Holds one notification: a title, type, image, web address and related record id, a message time,
 * and a read state with its read time. The read flag and readTime are separate fields and nothing
 * here keeps them in step, so a caller marking a message read must set each one itself.
 */
package com.nornevan.perinataldoctor.model;

public class NotificationMessage {

    private String messageType;//消息子类型
    private String messageImage;
    private String messageWebUrl;

    /**
     * Defaults to 0 while it has never been set.
     */
    private long readTime;
    private String messageRelationshipId;

    /**
     * Bean introspection derives the property name isRead from the isIsRead and setIsRead
     * accessors, so it matches this field name. Renaming either accessor changes that derived
     * name.
     */
    private boolean isRead;

    private long messageTime;
    private String messageTitle;

    public boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public String getMessageImage() {
        return messageImage;
    }

    public void setMessageImage(String messageImage) {
        this.messageImage = messageImage;
    }

    public String getMessageRelationshipId() {
        return messageRelationshipId;
    }

    public void setMessageRelationshipId(String messageRelationshipId) {
        this.messageRelationshipId = messageRelationshipId;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageWebUrl() {
        return messageWebUrl;
    }

    public void setMessageWebUrl(String messageWebUrl) {
        this.messageWebUrl = messageWebUrl;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }
}
