package com.nornevan.perinataldoctor.model;

/**
 * Counts are held as strings, so callers must parse them before any arithmetic.
 */
public class MyCourseNumberAttribute {
    public String lessonNumber;//课程个数
    public String viewsNumber;//课程播放次数和
    public String doctorPortrait;//医生头像
    //课程分享相关
    public String shareTitle;//分享标题
    public String shareDescription;//分享描述
    public String courseShareUrl;//分享链接
}
