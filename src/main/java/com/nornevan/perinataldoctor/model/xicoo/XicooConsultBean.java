/*
 * Holds one Xicoo consultation: id, name, image URL, content, status and creation time, each
 * behind a getter. All except the image URL and status also have setters. The read flag is a
 * public field with only a getter.
 */
package com.nornevan.perinataldoctor.model.xicoo;

import java.io.Serializable;

/**
 * One consultation of the Xicoo consultation list.
 */
public class XicooConsultBean implements Serializable {

    private String xicooConsultId;
    private String name;
    private String imageUrl;
    private String content;
    /**
     * A free String; nothing here limits which statuses it may hold.
     */
    private String consultStatus;
    private long createTime;
    /**
     * Read directly by the list.
     */
    public boolean beenRead;

    public String getXicooConsultId() {
        return xicooConsultId;
    }

    public void setXicooConsultId(String xicooConsultId) {
        this.xicooConsultId = xicooConsultId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getConsultStatus() {
        return consultStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the same public field that the list reads directly, so both see one value. With no
     * setter, writing the field is the only way to change it.
     */
    public boolean isBeenRead() {
        return beenRead;
    }
}
