/*
 * Retrofit declarations for fetal monitor questions and answers, reply templates, revenue
 * statistics and a few external calls. Several operations come in two overloads on the same path,
 * one adding the ticketNo and registeredDoctorId headers and one without them, so each call site
 * chooses whether those headers are sent. Endpoints with relative paths resolve against the base
 * URL of the Retrofit instance that created the proxy, while those declared with a full URL bypass
 * it.
 */
package com.nornevan.perinataldoctor.net;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorAnswerInfo;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorQuestion;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorQuestionDetail;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorReplyTemplate;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalStaticsBean;
import com.nornevan.perinataldoctor.model.wallet.BillDateBean;
import com.nornevan.perinataldoctor.model.wallet.BillDetailBean;
import com.nornevan.perinataldoctor.model.wallet.WalletChartBean;
import com.nornevan.perinataldoctor.model.wallet.WalletInfoBean;
import com.nornevan.perinataldoctor.net.param.FetalReportParam;
import com.nornevan.perinataldoctor.net.param.VerifyParam;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 胎心监护答疑
 *
 */

public interface FetalMonitorService {

    /**
     * Page number and size are written into the path, so page 2 with size 10 requests
     * fetalMonitor/list/2/10.
     */
    @GET("fetalMonitor/list/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<FetalMonitorQuestion>>> getFetalMonitorQuestionList(@Header("ticketNo") String ticketNo,
                                                                                    @Header("registeredDoctorId") String registeredDoctorId,
                                                                                    @Path("pageNumber") int pageNumber,
                                                                                    @Path("pageSize") int pageSize);

    /**
     * Same path as above but without the identity headers, adding a status query value.
     */
    @GET("fetalMonitor/list/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<FetalMonitorQuestion>>> getFetalMonitorQuestionList(@Path("pageNumber") int pageNumber,
                                                                                    @Path("pageSize") int pageSize,
                                                                                    @Query("status") int status);

    /**
     * The data ID becomes a path segment and is URL-encoded by Retrofit.
     */
    @GET("fetalMonitor/details/{fetalMonitorDataId}")
    Flowable<BaseModel<FetalMonitorQuestionDetail>> getFetalMonitorQuestionDetail(@Header("ticketNo") String ticketNo,
                                                                                  @Header("registeredDoctorId") String registeredDoctorId,
                                                                                  @Path("fetalMonitorDataId") String fetalMonitorDataId);

    /**
     * 胎心监护回复
     *
     * @param info 回复答案
     */
    @POST("fetalMonitor/answer")
    Flowable<BaseModel<Object>> fetalMonitorReply(@Header("ticketNo") String ticketNo,
                                                  @Header("registeredDoctorId") String registeredDoctorId,
                                                  @Body FetalMonitorAnswerInfo info);

    /**
     * 统计接口
     */
    @GET("question/statistics")
    Flowable<BaseModel<FetalStaticsBean>> getQuestionStatics();

    /**
     * 胎心统计接口
     */
    @GET("fetalMonitor/statistics")
    Flowable<BaseModel<FetalStaticsBean>> getFetalStatics();

    /**
     * Header-free overload; its result type is List, whereas the overload below declares ArrayList
     * for the same endpoint.
     */
    @GET("fetalMonitor/answer/templates")
    Flowable<BaseModel<List<FetalMonitorReplyTemplate>>> getReplyTemplates();

    @GET("fetalMonitor/answer/templates")
    Flowable<BaseModel<ArrayList<FetalMonitorReplyTemplate>>> getReplyTemplates(@Header("ticketNo") String ticketNo,
                                                                                @Header("registeredDoctorId") String registeredDoctorId);


    /**
     * Both overloads POST the template object as the request body, converted by whichever
     * converter the Retrofit instance has.
     */
    @POST("fetalMonitor/answer/template")
    Flowable<BaseModel<Object>> editTemplate(@Body FetalMonitorReplyTemplate info);

    @POST("fetalMonitor/answer/template")
    Flowable<BaseModel<Object>> editTemplate(@Header("ticketNo") String ticketNo,
                                             @Header("registeredDoctorId") String registeredDoctorId,
                                             @Body FetalMonitorReplyTemplate info);

    /**
     * The template ID travels as the fmReplyTemplateId query value, since this DELETE carries no
     * body.
     */
    @DELETE("fetalMonitor/answer/template")
    Flowable<BaseModel<Object>> deleteTemplate(@Query("fmReplyTemplateId") String id);

    @DELETE("fetalMonitor/answer/template")
    Flowable<BaseModel<Object>> deleteTemplate(@Header("ticketNo") String ticketNo,
                                               @Header("registeredDoctorId") String registeredDoctorId,
                                               @Query("fmReplyTemplateId") String id);

    /**
     * Revenue endpoints share this interface with the fetal monitor calls, so they use the same
     * base URL as the rest of it.
     */
    @GET("revenue/myEarnings")
    Flowable<BaseModel<WalletInfoBean>> getWalletInfo();

    @GET("revenue/dayWeek")
    Flowable<BaseModel<List<WalletChartBean>>> getWalletChartData();

    /**
     * Returns date-level summaries selected by the revenueType query value; the meaning of each
     * type value is not set here.
     */
    @GET("revenue/dateStatistics")
    Flowable<BaseModel<List<BillDateBean>>> getBillDate(@Query("revenueType") int revenueType);


    /**
     * Paged like the list calls: page values go in the path while dateTime and revenueType go in
     * the query; the Java parameter named flag is sent as revenueType.
     */
    @GET("revenue/accountDetails/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<BillDetailBean>>> getBillDetail(@Path("pageNumber") int pageNumber,
                                                                @Path("pageSize") int pageSize,
                                                                @Query("dateTime") String date,
                                                                @Query("revenueType") int flag);

    /**
     * A full URL in the annotation replaces the base URL for this call. Timestamp comes before
     * sign here, but uploadFetalReport takes them in the opposite order, so callers must match
     * each signature.
     */
    @POST("https://das.hospital.example/das/verify")
    Flowable<BaseModel<Map<String, Object>>> verifyUser(@Header("timestamp") long timestamp,
                                                        @Header("sign") String sign,
                                                        @Body VerifyParam params);

    /**
     * Headers are bound by name, so their order in the request does not depend on parameter order.
     */
    @POST("https://das.hospital.example/das/interpret")
    Flowable<BaseModel<Object>> uploadFetalReport(@Header("sign") String sign,
                                                  @Header("timestamp") long timestamp,
                                                  @Body FetalReportParam params);


    /**
     * Same request as getGfyUserInfoPub below, sent to a different fixed endpoint; the choice
     * between the two is left to the caller.
     */
    @GET("http://dev.vendor.example/app-yunejia/api/hospital/gfy/relation")
    Flowable<BaseModel<Map<String, Object>>> getGfyUserInfoDev(@Query("terminalUserId") String terminalUserId);

    @GET("http://api.vendor.example/app-yunejia/api/hospital/gfy/relation")
    Flowable<BaseModel<Map<String, Object>>> getGfyUserInfoPub(@Query("terminalUserId") String terminalUserId);
}
