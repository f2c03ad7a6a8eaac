/*
 * Declares the Retrofit endpoints a doctor uses for patient questions and consultations. These
 * cover question lists, details, answers, refunds and end-of-consult advice; personal and hospital
 * consultation threads; the patient list; consult records; treatment scheme details; and follow-up
 * visits. The question/ calls, except the first getQeustionsByStatus overload, send ticketNo and
 * registeredDoctorId as per-call headers, which Retrofit omits when a value is null. The remaining
 * calls send none. Most replies are multipart bodies, but the xicoo reply posts a typed
 * XicooReplyVo. Closing a thread is a GET on an end path, and openInquiry is a POST whose two ids
 * travel as query parameters.
 */
package com.nornevan.perinataldoctor.net;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.DoctorAdviceInfo;
import com.nornevan.perinataldoctor.model.Evaluation;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.PatientInfo;
import com.nornevan.perinataldoctor.model.Question;
import com.nornevan.perinataldoctor.model.QuestionDetail;
import com.nornevan.perinataldoctor.model.QuestionPage;
import com.nornevan.perinataldoctor.model.SchemaDetailBean;
import com.nornevan.perinataldoctor.model.XicooConsultDetailBean;
import com.nornevan.perinataldoctor.model.inquiry.ConsultBean;
import com.nornevan.perinataldoctor.model.inquiry.ConsultDetailBean;
import com.nornevan.perinataldoctor.model.inquiry.DiagnosisDetailBean;
import com.nornevan.perinataldoctor.model.inquiry.FollowUpBean;
import com.nornevan.perinataldoctor.model.inquiry.OnlineChatDetail;
import com.nornevan.perinataldoctor.model.patient.PatientListBean;
import com.nornevan.perinataldoctor.model.xicoo.XicooConsultBean;
import com.nornevan.perinataldoctor.net.param.XicooReplyVo;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Calling a method only describes the request; the HTTP call runs when the returned Flowable is
 * subscribed, and each new subscription sends it again. Paged endpoints put pageNumber and
 * pageSize in the path, except getConsultList, which puts them in the query string:
 * getConsultList("t", 1, 20) requests xicoo/consult/list?type=t&pageNumber=1&pageSize=20.
 */
public interface QuestionService {


    /**
     * Header-free overload of the question list. Both overloads build the same question/tabulation
     * path, so getQeustionsByStatus("s", 1, 10) requests question/tabulation/s/1/10, and the
     * argument count alone picks which one runs. Unlike the other status-filtered lists in this
     * interface, which take an int, the status here is a String.
     */
    @GET("question/tabulation/{status}/{pageNumber}/{pageSize}")
    Flowable<BaseModel<QuestionPage<Question>>> getQeustionsByStatus(@Path("status") String status,
                                                                     @Path("pageNumber") int pageNumber,
                                                                     @Path("pageSize") int pageSize);

    /*需要headers*/
    @GET("question/tabulation/{status}/{pageNumber}/{pageSize}")
    Flowable<BaseModel<QuestionPage<Question>>> getQeustionsByStatus(@Header("ticketNo") String ticketNo,
                                                                     @Header("registeredDoctorId") String docId,
                                                                     @Path("status") String status,
                                                                     @Path("pageNumber") int pageNumber,
                                                                     @Path("pageSize") int pageSize);

    /**
     * Ends a question with a PUT to question/terminateButton. The doctor's advice travels as the
     * DoctorAdviceInfo body, serialized by the Retrofit converter, and the reply payload is
     * untyped.
     */
    @PUT("question/terminateButton")
    Flowable<BaseModel<Object>> endConsult(@Header("ticketNo") String ticketNo,
                                           @Header("registeredDoctorId") String docId,
                                           @Body DoctorAdviceInfo info);


    /**
     * 根据预约号获取问诊详情
     */
    @GET("question/detail/{questionId}")
    Flowable<BaseModel<QuestionDetail>> getQuestionDetailByQuestionId(@Header("ticketNo") String ticketNo,
                                                                      @Header("registeredDoctorId") String docId, @Path("questionId") String questionId);

    /**
     * 测评信息
     */
    @GET("question/assess/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<Evaluation>>> getEvaluteInfo(@Header("ticketNo") String ticketNo,
                                                             @Header("registeredDoctorId") String docId,
                                                             @Path("pageNumber") int pageNumber,
                                                             @Path("pageSize") int pageSize);

    /**
     * Posts an answer to a question as the given MultipartBody, along with the doctor headers. The
     * parts and their names are whatever the caller put into the body, as with the other multipart
     * replies in this interface.
     */
    @POST("question/answer")
    Flowable<BaseModel<Object>> replySicker(@Header("ticketNo") String ticketNo,
                                            @Header("registeredDoctorId") String docId,
                                            @Body MultipartBody builder);

    @PUT("question/refund")
    Flowable<BaseModel<Object>> refund(@Header("ticketNo") String ticketNo,
                                       @Header("registeredDoctorId") String docId,
                                       @Query("questionId") String questionId);

    @GET("question/patientInfo")
    Flowable<BaseModel<PatientInfo>> getPatientInfo(@Header("ticketNo") String ticketNo,
                                                    @Header("registeredDoctorId") String docId,
                                                    @Query("questionId") String questionId);

    /**
     * 获取在线问诊详情
     */
    @GET("personal/consult/detail/{personalConsultId}")
    Flowable<BaseModel<OnlineChatDetail>> getOnlineChatDetail(@Path("personalConsultId") String personalConsultId);

    /**
     * 关闭在线问诊
     */
    @GET("personal/consult/end/{consultInfoId}")
    Flowable<BaseModel> closeOnlineInquiry(@Path("consultInfoId") String consultInfoId);


    /**
     * 回复在线问诊
     */
    @POST("personal/consult/answer")
    Flowable<BaseModel> sendPersonalConsult(@Body MultipartBody builder);

    /**
     * 获取患者列表
     */
    @GET("patient/list/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<PatientListBean>>> getPatientList(@Path("pageNumber") int page,
                                                                  @Path("pageSize") int pageSize);

    /**
     * 获取问诊记录列表
     */
    @GET("xicoo/consult/list")
    Flowable<BaseModel<PageBean<XicooConsultBean>>> getConsultList(@Query("type") String type,
                                                                   @Query("pageNumber") int page,
                                                                   @Query("pageSize") int pageSize);

    /**
     * 获取会话详情信息
     */
    @GET("xicoo/consult/details")
    Flowable<BaseModel<XicooConsultDetailBean>> getXicooConsultDetail(@Query("xicooConsultId") String xicooConsultId);


    /**
     * 回复问诊
     */

    @POST("xicoo/consult/content")
    Flowable<BaseModel> reply(@Body XicooReplyVo replyVo);


    /**
     * 获取诊疗方案详情
     */
    @GET("health/scheme/detail/{bundleHealthSchemeId}")
    Flowable<BaseModel<SchemaDetailBean>> getSchemaDetail(@Path("bundleHealthSchemeId") String bundleHealthSchemeId);


    /**
     * 获取回访列表
     */
    @GET("diagnosis/followup/list/{followupStatus}/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<FollowUpBean>>> getVisitList(@Path("followupStatus") int status,
                                                             @Path("pageNumber") int page,
                                                             @Path("pageSize") int pageSize);


    /**
     * 开启回访
     */
    @POST("diagnosis/followup/addInfo")
    Flowable<BaseModel<String>> openInquiry(@Query("diagnosisDoctorTeamId") String doctorTeamId,
                                            @Query("diagnosisPatientId") String patientId);


    /**
     * 获取回访详情
     */
    @GET("diagnosis/followup/detail/{diagnosisFollowUpInfoId}")
    Flowable<BaseModel<DiagnosisDetailBean>> getDiagnosisDetail(@Path("diagnosisFollowUpInfoId") String diagnosisFollowUpInfoId);

    /**
     * 上传图片/视频
     */
    @POST("diagnosis/followup/addAnswer")
    Flowable<BaseModel> addAnswer(@Body MultipartBody builder);


    /**
     * 关闭回访
     */
    @GET("diagnosis/followup/end/{diagnosisFollowUpInfoId}")
    Flowable<BaseModel> closeInquiry(@Path("diagnosisFollowUpInfoId") String diagnosisFollowUpInfoId);


    /**
     * 获取所有会话列表
     */
    @GET("diagnosis/consult/list/{consultStatus}/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<ConsultBean>>> getHealthInquiryList(@Path("consultStatus") int status,
                                                                    @Path("pageNumber") int page,
                                                                    @Path("pageSize") int pageSize);


    /**
     * 获取医院会话详情
     */
    @GET("diagnosis/consult/detail/{consultInfoId}")
    Flowable<BaseModel<ConsultDetailBean>> getConsultDetail(@Path("consultInfoId") String consultInfoId);

    /**
     * 关闭健康咨询
     */
    @GET("diagnosis/consult/end/{consultInfoId}")
    Flowable<BaseModel> closeHealthInquiry(@Path("consultInfoId") String consultInfoId);

    /**
     * 回复健康咨询
     */
    @POST("diagnosis/consult/answer")
    Flowable<BaseModel> sendConsult(@Body MultipartBody builder);
}
