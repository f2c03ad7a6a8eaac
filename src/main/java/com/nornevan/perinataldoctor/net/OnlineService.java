/*
 * Declares the Retrofit endpoints for online courses, learning progress, banners, free-clinic
 * service orders, personal inquiry lists and home-screen flags. Retrofit turns each abstract
 * method into an HTTP call whose relative path is resolved against the client's base URL. Every
 * method returns a Flowable that emits one BaseModel wrapper around the parsed payload, so the
 * Retrofit instance needs the RxJava call adapter installed. Paged lists put pageNumber and
 * pageSize into the path and come back as a PageBean. The interface holds no state, so the calls
 * are independent of one another.
 */
package com.nornevan.perinataldoctor.net;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.HealthServiceBean;
import com.nornevan.perinataldoctor.model.KeyBean;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.ServiceDetailBean;
import com.nornevan.perinataldoctor.model.SwitchBean;
import com.nornevan.perinataldoctor.model.course.MyCourseBean;
import com.nornevan.perinataldoctor.model.inquiry.PersonalInquiryBean;
import com.nornevan.perinataldoctor.model.online.BannerBean;
import com.nornevan.perinataldoctor.model.online.CatalogBean;
import com.nornevan.perinataldoctor.model.online.CourseBean;
import com.nornevan.perinataldoctor.model.online.CourseDetailBean;
import com.nornevan.perinataldoctor.model.online.CourseResourceBean;
import com.nornevan.perinataldoctor.model.online.MyCourseDetailBean;
import com.nornevan.perinataldoctor.model.payment.CourseInfo;
import com.nornevan.perinataldoctor.net.param.JoinLessonVo;
import com.nornevan.perinataldoctor.net.param.LessonInfo;
import com.nornevan.perinataldoctor.net.param.ResourceLearnVO;
import com.nornevan.perinataldoctor.net.param.StatisticInfo;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OnlineService {


    /**
     * 获取课程列表
     *
     */
    @GET("education/online/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<CourseBean>>> getCourseList(@Path("pageNumber") int page,
                                                            @Path("pageSize") int pageSize,
                                                            @Query("sort") int sort,
                                                            @Query("categoryId") String categoryId);

    /**
     * 获取我的课程
     *
     */
    @GET("lesson/my_studies/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<CourseBean>>> getMyCourse(@Path("pageNumber") int page,
                                                          @Path("pageSize") int pageSize);


    /**
     * 获取栏目列表
     */
    @GET("category")
    Flowable<BaseModel<List<CatalogBean>>> getCatalogList(@Query("module") int module);


    /**
     * 获取热门课程列表
     */

    @GET("education/online/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<CourseBean>>> getPopularCourse(@Path("pageNumber") int page,
                                                               @Path("pageSize") int pageSize,
                                                               @Query("sort") int sort,
                                                               @Query("moduleLessonId") String moduleLessonId);

    /**
     * 获取课程详情
     */
    @GET("lesson/operating/details")
    Flowable<BaseModel<CourseDetailBean>> getCourseDetail(@Query("moduleLessonId") String lessonId,
                                                          @Query("moduleType") int type);


    /**
     * 获取我的课程
     */
    @GET("patient/lesson/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<MyCourseBean>>> getCourseList(@Path("pageNumber") int page,
                                                              @Path("pageSize") int pageSize);


    /**
     * 获取中间区域banner
     */
    @GET("banner")
    Flowable<BaseModel<List<BannerBean>>> getBannerList(@Query("businessKey") String businessKey);

    /**
     * 获取推荐课程
     */
    @GET("recommend/hot/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<CourseBean>>> getRecommendCourse(@Path("pageNumber") int page,
                                                                 @Path("pageSize") int pageSize);

    /**
     * 点赞统计
     */
    @PUT("statistic/lesson")
    Flowable<BaseModel> likeCourse(@Body LessonInfo lessonInfo);

    /**
     * 加入学习
     */
    @POST("lesson/operating/join_learning")
    Flowable<BaseModel<CourseInfo>> joinLearning(@Body JoinLessonVo joinLessonVo);

    /**
     * 课程资源列表
     */
    @GET("lesson/operating/resources")
    Flowable<BaseModel<List<CourseResourceBean>>> getCourseResource(@Query("lessonId") String lessonId);

    /**
     * 资源点击统计
     */
    @PUT("statistic/resource")
    Flowable<BaseModel> clickResource(@Body StatisticInfo statisticInfo);

    /**
     * 更新课程资源学习状态
     */
    @PUT("lesson/operating/resource/update")
    Flowable<BaseModel> updateLearnStatus(@Body ResourceLearnVO resourceLearnVO);

    /**
     * 批量删除我的学习
     */
    @PUT("lesson/my_studies/delete")
    Flowable<BaseModel> deleteMyStudy(@Body List<String> ids);

    /**
     * 获取课程详情
     */
    @GET("patient/lesson/details/{lessonId}")
    Flowable<BaseModel<MyCourseDetailBean>> getCourseDetail(@Path("lessonId") String lessonId);


    /**
     * 获取义诊服务列表
     */
    @GET("package/order/list/{status}/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<HealthServiceBean>>> getHealthServiceList(@Path("status") int status,
                                                                          @Path("pageNumber") int page,
                                                                          @Path("pageSize") int pageSize);


    /**
     * 获取会话列表
     */
    @GET("personal/consult/list/{consultStatus}/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<PersonalInquiryBean>>> getInquiryList(@Path("consultStatus") int status,
                                                                      @Path("pageNumber") int page,
                                                                      @Path("pageSize") int pageSize);


    /**
     * 获取公钥
     */
    @GET("secret/get")
    Flowable<BaseModel<KeyBean>> getImageKay();

    /**
     * 获取义诊服务详情
     */
    @GET("package/order/detail/{packageOrderId}")
    Flowable<BaseModel<ServiceDetailBean>> getServiceDetail(@Path("packageOrderId") String packageOrderId);

    /**
     * 获取小红点状态
     */
    @GET("index/redPoint")
    Flowable<BaseModel<Map<String,Boolean>>> getRedPoint();

    /**
     * Reads index/switch/getAll into one SwitchBean and takes no arguments, like getRedPoint
     * above, whose payload is a map from key to flag. The write calls in this interface
     * (likeCourse, clickResource, updateLearnStatus, deleteMyStudy) return a BaseModel with no
     * type argument, so callers get only the wrapper fields. deleteMyStudy sends the id list
     * itself as the request body, serialized by the converter the Retrofit instance uses.
     */
    @GET("index/switch/getAll")
    Flowable<BaseModel<SwitchBean>> getSwitchStatus();

}
