/*
 * Groups four sections in public fields: a doctor summary, fetal-monitor reply statistics, course
 * counts and a list of banners. The nested classes are non-static inner classes, so building one
 * by hand needs an enclosing HomeData instance. Counts such as reply, waitReply and lessonNumber
 * are Strings and must be parsed before any arithmetic.
 */
package com.nornevan.perinataldoctor.model;

import java.util.List;

public class HomeData {

    public DoctorInfo doctorInfo;
    public FmStatisticsInfo fmStatisticsInfo;
    public CourseInfo courseInfo;
    public List<BusinessBanner> businessBanners;

    public class DoctorInfo{
        public String doctorName;//姓名
        public String jobTitle;//职称
        public String department;//科室
        public String hospital;//医院
        public String imageUrl;//图像
        public String status;//状态
        public String infoIsPerfect;//是否完善个人信息，true|false
        public String accountStatus;//帐号状态
    }

    public class FmStatisticsInfo{
        public String reply;//已回复
        public String recommend;//推荐语
        public String waitReply;//待回复
        public boolean fetalMonitorSwitch;//胎心服务开关
    }

    public class CourseInfo{
        public String lessonNumber;//课程数
        public String viewsNumber;//学习数
    }

    public class BusinessBanner{
        public String bannerTitle;//banner标题
        public String resourceType;//资源类型
        public String bannerPictureUrl;//图片
        public String resource;//链接
        public String bannerId;//bannerId
    }
}
