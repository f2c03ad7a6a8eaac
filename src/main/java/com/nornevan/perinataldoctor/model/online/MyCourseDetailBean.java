/*
 * Holds the detail of a joined course. Text fields, counters and flags sit at the top level, next
 * to two nested lists: lecturers as DoctorInfoListBean and resources as ResourceListBean. Only
 * likeNum and isLike have top-level setters, so they are the only top-level values callers can
 * change. The getters return the list fields themselves, so changes made through them show up in
 * this bean.
 */
package com.nornevan.perinataldoctor.model.online;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a course the doctor has joined, with its resources and lecturers.
 * Compare CourseDetailBean, the detail of a course not yet joined.
 */
public class MyCourseDetailBean implements Serializable {

    private String lessonName;
    private String lessonLead;
    private String lessonIntroduce;
    private String imageUrl;
    private String shareUrl;
    /**
     * Kept as a String, unlike the int flags isLike and isSeriesLesson, so callers compare it as
     * text.
     */
    private String endStatus;
    /**
     * likeNum and isLike are independent fields, and setting one leaves the other as it was. A
     * caller that flips isLike must also adjust likeNum to keep the two consistent, for example
     * isLike 0 to 1 with likeNum 4 to 5.
     */
    private int likeNum;
    private int clickNum;
    private int isLike;    //1 已点赞
    private int isSeriesLesson;    //1 系列课
    /**
     * Each list is null if it was never set, and the getters return it with no empty-list
     * fallback, so callers must check for null before iterating.
     */
    private List<String> labelList;
    private List<DoctorInfoListBean> doctorInfoList;
    private List<ResourceListBean> resourceList;

    public String getLessonName() {
        return lessonName;
    }

    public String getLessonLead() {
        return lessonLead;
    }

    public String getLessonIntroduce() {
        return lessonIntroduce;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getEndStatus() {
        return endStatus;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getClickNum() {
        return clickNum;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsSeriesLesson() {
        return isSeriesLesson;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public List<DoctorInfoListBean> getDoctorInfoList() {
        return doctorInfoList;
    }

    public List<ResourceListBean> getResourceList() {
        return resourceList;
    }

    /**
     * A lecturer of the course.
     */
    public static class DoctorInfoListBean implements Serializable {

        private String doctorName;
        private String hospitalName;
        private String jobTitle;

        public String getDoctorName() {
            return doctorName;
        }

        /**
         * The only setter on a lecturer; hospital and job title stay as first filled.
         */
        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getJobTitle() {
            return jobTitle;
        }
    }

    /**
     * One resource of the course. playingState is local player state, not server data.
     */
    public static class ResourceListBean implements Serializable {

        private String resourceId;
        private String resourceTitle;
        private String resourceType;
        private String resourceUrl;
        private int duration;    //秒
        /**
         * This resource carries its file as two plain strings, a name and a URL, rather than a
         * nested attachment object like CourseResourceBean has.
         */
        private String resourceFileName;
        private String resourceFileUrl;
        /**
         * Starts at 0 like CourseResourceBean.playingState, and is the only changeable field here
         * besides duration.
         */
        private int playingState;

        public String getResourceId() {
            return resourceId;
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

        public String getResourceFileName() {
            return resourceFileName;
        }

        public String getResourceFileUrl() {
            return resourceFileUrl;
        }

        public int getPlayingState() {
            return playingState;
        }

        public void setPlayingState(int playingState) {
            this.playingState = playingState;
        }
    }
}
