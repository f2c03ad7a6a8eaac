/*
 * Describes one course resource: its ids, title, type, URL, duration, trial and learn flags,
 * upload status and an optional nested attachment. The class also carries the local playingState
 * named in the class comment. Setters exist only for the business id, duration, learn status,
 * upload status and playing state, so the other values stay as first filled.
 */
package com.nornevan.perinataldoctor.model.online;

import java.io.Serializable;

/**
 * One resource (video, audio, pdf, web page) of a course catalog. playingState is local
 * player state (1 paused, 2 playing, 3 stopped), not server data.
 */
public class CourseResourceBean implements Serializable {

    private String resourceId;
    private String resourceBusinessId;
    private String resourceTitle;
    /**
     * Held as a free String that this class never restricts to the kinds named above, so callers
     * must compare strings to tell the kinds apart.
     */
    private String resourceType;
    private String resourceUrl;
    private int duration;    //秒
    /**
     * An int field defaults to 0 when never set, so an unset resource does not read as
     * trial-viewable.
     */
    private int isTryPlay;    //1 可试看
    private int resourceLearnStatus;
    private int uploadStatus;
    /**
     * Defaults to 0, which is none of the three states named in the class comment, so a resource
     * that has never been touched shows no player state.
     */
    private int playingState;
    /**
     * An object field is null until it is set, and getAttachment returns it unchanged, so callers
     * must check for null before reading the title or URL.
     */
    private AttachmentBean attachment;

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceBusinessId() {
        return resourceBusinessId;
    }

    public void setResourceBusinessId(String resourceBusinessId) {
        this.resourceBusinessId = resourceBusinessId;
    }

    public String getResourceTitle() {
        return resourceTitle;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getIsTryPlay() {
        return isTryPlay;
    }

    public int getResourceLearnStatus() {
        return resourceLearnStatus;
    }

    public void setResourceLearnStatus(int resourceLearnStatus) {
        this.resourceLearnStatus = resourceLearnStatus;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public int getPlayingState() {
        return playingState;
    }

    public void setPlayingState(int playingState) {
        this.playingState = playingState;
    }

    public AttachmentBean getAttachment() {
        return attachment;
    }

    /**
     * File attached to a resource.
     */
    public static class AttachmentBean implements Serializable {

        private String attachmentTitle;
        private String attachmentUrl;

        public String getAttachmentTitle() {
            return attachmentTitle;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }
    }
}
