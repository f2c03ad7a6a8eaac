package com.nornevan.perinataldoctor.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Local learning record of one course resource for one user (username holds the terminal user
 * id). LearnRecordDao queries it by the field names username, courseId, courseResourceId and
 * isLastLearn, so those names must not change.
 */
public class LearnRecordModel extends RealmObject {

    /**
     * Set by LearnRecordDao to the current time in milliseconds when the record is first stored.
     */
    @PrimaryKey
    private long rId;
    private String username;
    private String courseId;
    private String courseResourceId;
    private String courseResourceType;
    private String resourceBusinessId;
    /**
     * Only one record of a course carries this mark: the resource learnt last.
     */
    private boolean isLastLearn;
    private int learningStatus;
    private long position;      //播放位置, 毫秒
    private long duration;      //时长, 毫秒
    private long updateTime;

    public void setrId(long rId) {
        this.rId = rId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseResourceId() {
        return courseResourceId;
    }

    public void setCourseResourceId(String courseResourceId) {
        this.courseResourceId = courseResourceId;
    }

    public void setCourseResourceType(String courseResourceType) {
        this.courseResourceType = courseResourceType;
    }

    public String getResourceBusinessId() {
        return resourceBusinessId;
    }

    public void setResourceBusinessId(String resourceBusinessId) {
        this.resourceBusinessId = resourceBusinessId;
    }

    public void setLastLearn(boolean lastLearn) {
        isLastLearn = lastLearn;
    }

    public void setLearningStatus(int learningStatus) {
        this.learningStatus = learningStatus;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
