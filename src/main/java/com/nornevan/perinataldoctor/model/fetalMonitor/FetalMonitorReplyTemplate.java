/*
 * Reply template entry that can be listed, marked as selected, and passed between Android
 * components as a Parcelable. writeToParcel, readFromParcel and the Parcel constructor each handle
 * the same seven fields in the same order. Any new field must go into all three at the same
 * position, or later fields are read from the wrong bytes.
 */
package com.nornevan.perinataldoctor.model.fetalMonitor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能： 模板显示
 */

@SuppressWarnings("WeakerAccess")
public class FetalMonitorReplyTemplate implements Parcelable {

    private String fmReplyTemplateId;
    //自定义模板
    private boolean custom;
    //内容
    private String content;
    //是否发送信息
    private boolean sendMessage;
    //顺序
    private int sort;
    //医生显示文案
    private int drShowCopywriting;

    /**
     * Selection state is written into the parcel too, so a template keeps its checked mark after
     * it is unparceled.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getFmReplyTemplateId() {
        return fmReplyTemplateId;
    }

    public void setFmReplyTemplateId(String fmReplyTemplateId) {
        this.fmReplyTemplateId = fmReplyTemplateId;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSendMessage() {
        return sendMessage;
    }

    public void setSendMessage(boolean sendMessage) {
        this.sendMessage = sendMessage;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getDrShowCopywriting() {
        return drShowCopywriting;
    }

    public void setDrShowCopywriting(int drShowCopywriting) {
        this.drShowCopywriting = drShowCopywriting;
    }

    public FetalMonitorReplyTemplate() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fmReplyTemplateId);
        // Booleans are written as one byte, 1 for true and 0 for false, and read back as byte !=
        // 0.
        dest.writeByte(this.custom ? (byte) 1 : (byte) 0);
        dest.writeString(this.content);
        dest.writeByte(this.sendMessage ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sort);
        dest.writeInt(this.drShowCopywriting);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance, reading in exactly the order writeToParcel wrote. For example,
     * a template written with custom=true and sort=3 reads back byte 1, which gives custom=true,
     * and then 3 lands in sort after content and sendMessage.
     */
    public void readFromParcel(Parcel source) {
        this.fmReplyTemplateId = source.readString();
        this.custom = source.readByte() != 0;
        this.content = source.readString();
        this.sendMessage = source.readByte() != 0;
        this.sort = source.readInt();
        this.drShowCopywriting = source.readInt();
        this.isChecked = source.readByte() != 0;
    }

    protected FetalMonitorReplyTemplate(Parcel in) {
        this.fmReplyTemplateId = in.readString();
        this.custom = in.readByte() != 0;
        this.content = in.readString();
        this.sendMessage = in.readByte() != 0;
        this.sort = in.readInt();
        this.drShowCopywriting = in.readInt();
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR. createFromParcel delegates to the protected Parcel
     * constructor, and newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<FetalMonitorReplyTemplate> CREATOR = new Parcelable.Creator<FetalMonitorReplyTemplate>() {

        @Override
        public FetalMonitorReplyTemplate createFromParcel(Parcel source) {
            return new FetalMonitorReplyTemplate(source);
        }

        @Override
        public FetalMonitorReplyTemplate[] newArray(int size) {
            return new FetalMonitorReplyTemplate[size];
        }
    };
}
