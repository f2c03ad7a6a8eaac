/*
 * Retrofit declarations for doctor messages: paged notice, consultation and asset message lists,
 * notice details, team members, an unread check and a mark-as-read update. Most calls send
 * ticketNo and registeredDoctorId as headers; the team member lookup sends neither, and Retrofit
 * omits a header whose value is null. All paths are relative, so they resolve against the base URL
 * of the Retrofit instance that creates the proxy, which Api supplies. Every call returns a
 * Flowable of BaseModel wrapping the typed result.
 */
package com.nornevan.perinataldoctor.net;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.IsHaveNotRead;
import com.nornevan.perinataldoctor.model.MessageBean;
import com.nornevan.perinataldoctor.model.MessageNotificationNormalDetail;
import com.nornevan.perinataldoctor.model.MessageTargetInfo;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.inquiry.TeamListBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The three paged lists share one pattern: page number and size are path segments, so page 1 of 20
 * consultation messages requests message/consultation/1/20. Path values such as a message
 * relationship ID or team ID are URL-encoded by Retrofit before substitution. updateIsRead is a
 * PUT that sends its MessageTargetInfo as the request body, converted by the converter the
 * Retrofit instance has.
 */
public interface MessageService {

    /**
     * 系统消息(通知消息)
     */
    @GET("message/notice/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<MessageBean>>> getNotificationMessages(@Header("ticketNo") String ticketNo,
                                                                       @Header("registeredDoctorId") String registeredDoctorId,
                                                                       @Path("pageNumber") int pageNumber,
                                                                       @Path("pageSize") int pageSize);

    /**
     * 咨询消息
     */
    @GET("message/consultation/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<MessageBean>>> getConsultation(@Header("ticketNo") String ticketNo,
                                                               @Header("registeredDoctorId") String registeredDoctorId,
                                                               @Path("pageNumber") int pageNumber,
                                                               @Path("pageSize") int pageSize);

    /**
     * 资产消息
     */
    @GET("message/assets/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<MessageBean>>> getAssets(@Header("ticketNo") String ticketNo,
                                                         @Header("registeredDoctorId") String registeredDoctorId,
                                                         @Path("pageNumber") int pageNumber,
                                                         @Path("pageSize") int pageSize);

    /**
     * 获取通知消息详情
     */
    @GET("message/getNotificationDetail/{messageRelationshipId}")
    Flowable<BaseModel<MessageNotificationNormalDetail>> getNotificationMessageDetail(@Header("ticketNo") String ticketNo,
                                                                                      @Header("registeredDoctorId") String registeredDoctorId,
                                                                                      @Path("messageRelationshipId") String messageRelationshipId);

    /**
     * 获取诊室团队成员列表
     */
    @GET("diagnosis/team/member/{diagnosisDoctorTeamId}")
    Flowable<BaseModel<List<TeamListBean>>> getTeamList(@Path("diagnosisDoctorTeamId") String diagnosisDoctorTeamId);

    /**
     * 医生是否有未读
     */
    @GET("message/isHaveNotRead")
    Flowable<BaseModel<IsHaveNotRead>> isHaveNotRead(@Header("ticketNo") String ticketNo,
                                                                       @Header("registeredDoctorId") String registeredDoctorId);

    /**
     * 修改为已读
     */
    @PUT("message/updateIsRead")
    Flowable<BaseModel<Object>> updateIsRead(@Header("ticketNo") String ticketNo,
                                             @Header("registeredDoctorId") String registeredDoctorId,
                                             @Body MessageTargetInfo messageTargetInfo);
}
