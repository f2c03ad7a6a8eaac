/*
 * Declares the Retrofit endpoints for doctor case plans and training certificates. A plan is
 * created or renamed through case/save and case/update, listed, read by its doctorCaseId and
 * deleted in batches. Each of its sections (pregnant-woman info, treatment process, pregnancy
 * outcome, antenatal-care monitoring) has save, update and clear calls. All sections except
 * monitoring take a typed body, use POST to add and PUT to edit, and are cleared either by one id
 * in the path or by an id-list body. Monitoring records are sent as a MultipartBody with POST for
 * both add and edit, such as the one RequestUtils.createMonitorHistory builds.
 */
package com.nornevan.perinataldoctor.net;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.CertificateActivityBean;
import com.nornevan.perinataldoctor.model.CertificateListBean;
import com.nornevan.perinataldoctor.model.CertificateTypeBean;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.PlanDetailBean;
import com.nornevan.perinataldoctor.model.PlanKeyBean;
import com.nornevan.perinataldoctor.model.PlanListBean;
import com.nornevan.perinataldoctor.model.PlanTitleBean;
import com.nornevan.perinataldoctor.model.ReceiveContentBean;
import com.nornevan.perinataldoctor.request.CreatePlanParam;
import com.nornevan.perinataldoctor.request.GravidaBaseInfoParam;
import com.nornevan.perinataldoctor.request.ReceiveCertificateParam;
import com.nornevan.perinataldoctor.request.RregnancyResultParam;
import com.nornevan.perinataldoctor.request.TreatmentProcessParam;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Most writes return BaseModel<Object>, so their payload is untyped. createPlan and editPlanTitle
 * both take a CreatePlanParam and return a PlanTitleBean. getPlanKey sends the wanted dictionary
 * groups as one groupKeys query string, and how several keys are joined is left to the caller.
 * getActivityList and getCertificateList both take a certificate category key as a path segment;
 * for example, getCertificateList(2, 20, "k") requests trainCertificate/list/2/20/k under the tool
 * prefix. getReceiveContent reads data for one instanceId, and receiveCertificate posts a
 * ReceiveCertificateParam.
 */
public interface PlanService {


    /**
     * 获取字典
     */
    @GET("app-yunejia/api/common/dictionaries/list")
    Flowable<BaseModel<List<PlanKeyBean>>> getPlanKey(@Query("groupKeys") String groupKeys);

    /**
     * 创建方案
     */
    @POST("app-yunejia/api/tool/og/case/save")
    Flowable<BaseModel<PlanTitleBean>> createPlan(@Body CreatePlanParam extInfo);


    /**
     * 方案更新
     */
    @PUT("app-yunejia/api/tool/og/case/update")
    Flowable<BaseModel<PlanTitleBean>> editPlanTitle(@Body CreatePlanParam extInfo);

    /**
     * 方案列表
     */
    @GET("app-yunejia/api/tool/og/case/list/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<PlanListBean>>> getPlanList(@Path("pageNumber") int pageNumber,
                                                            @Path("pageSize") int pageSize);

    /**
     * 方案详情
     */
    @GET("app-yunejia/api/tool/og/case/detail/{doctorCaseId}")
    Flowable<BaseModel<PlanDetailBean>> getPlanDetail(@Path("doctorCaseId") String doctorCaseId);


    /**
     * 删除方案（批量）
     */
    @PUT("app-yunejia/api/tool/og/case/deleteBatch")
    Flowable<BaseModel<Object>> deletePlan(@Body List<String> idList);

    /**
     * 编辑孕妇信息
     */
    @PUT("app-yunejia/api/tool/og/case/pregnant/update")
    Flowable<BaseModel<Object>> editGravidaInfo(@Body GravidaBaseInfoParam gravidaInfo);

    /**
     * 新增孕妇信息
     */
    @POST("app-yunejia/api/tool/og/case/pregnant/save")
    Flowable<BaseModel<Object>> addGravidaInfo(@Body GravidaBaseInfoParam gravidaInfo);


    /**
     * 编辑诊疗过程
     */
    @PUT("app-yunejia/api/tool/og/case/treatment/update")
    Flowable<BaseModel<Object>> editTreatmentHistory(@Body TreatmentProcessParam treatmentInfo);

    /**
     * 新增诊疗过程
     */
    @POST("app-yunejia/api/tool/og/case/treatment/save")
    Flowable<BaseModel<Object>> addTreatmentHistory(@Body TreatmentProcessParam treatmentInfo);


    /**
     * 编辑妊娠结局
     */
    @PUT("app-yunejia/api/tool/og/case/pregnancy/update")
    Flowable<BaseModel<Object>> editRregnancyResult(@Body RregnancyResultParam rregnancyInfo);

    /**
     * 新增妊娠结局
     */
    @POST("app-yunejia/api/tool/og/case/pregnancy/save")
    Flowable<BaseModel<Object>> addRregnancyResult(@Body RregnancyResultParam rregnancyInfo);


    /**
     * 编辑产检记录
     */
    @POST("app-yunejia/api/tool/og/case/monitoring/update")
    Flowable<BaseModel<Object>> editMonitorHistory(@Body MultipartBody builder);

    /**
     * 添加产检记录
     */
    @POST("app-yunejia/api/tool/og/case/monitoring/save")
    Flowable<BaseModel<Object>> addMonitorHistory(@Body MultipartBody builder);


    /**
     * 清空妊娠结局
     */
    @PUT("app-yunejia/api/tool/og/case/pregnancy/delete/{casePregnancyOutcomeId}")
    Flowable<BaseModel<Object>> clearResultInfo(@Path("casePregnancyOutcomeId") String pregnantOutcomeId);

    /**
     * 清空诊疗过程
     */
    @PUT("app-yunejia/api/tool/og/case/treatment/deleteBatch")
    Flowable<BaseModel<Object>> clearTreatmentProcessInfo(@Body List<String> list);

    /**
     * 清空产检记录
     */
    @PUT("app-yunejia/api/tool/og/case/monitoring/deleteBatch")
    Flowable<BaseModel<Object>> clearMonitorInfo(@Body List<String> list);

    /**
     * 清空孕妇信息
     */
    @PUT("app-yunejia/api/tool/og/case/pregnant/delete/{casePregnantInfoId}")
    Flowable<BaseModel<Object>> clearPregnantInfo(@Path("casePregnantInfoId") String pregnantInfoId);


    /**
     * 获取证书类别
     */
    @GET("app-yunejia/api/tool/trainCertificateCategory/list")
    Flowable<BaseModel<List<CertificateTypeBean>>> getCertificateType();

    /**
     * 获取证书活动
     */
    @GET("app-yunejia/api/tool/trainCertificate/notCertificateList/{trainCertificateCategoryKey}")
    Flowable<BaseModel<List<CertificateActivityBean>>> getActivityList(@Path("trainCertificateCategoryKey") String trainCertificateCategoryKey);


    /**
     * 获取证书列表
     */
    @GET("app-yunejia/api/tool/trainCertificate/list/{pageNumber}/{pageSize}/{trainCertificateCategoryKey}")
    Flowable<BaseModel<PageBean<CertificateListBean>>> getCertificateList(@Path("pageNumber") int pageNumber,
                                                               @Path("pageSize") int pageSize,
                                                               @Path("trainCertificateCategoryKey") String trainCertificateCategoryKey);


    /**
     * 获取领取证书所需要的数据
     */
    @GET("app-yunejia/api/tool/trainCertificate/receiveContent/{instanceId}")
    Flowable<BaseModel<ReceiveContentBean>> getReceiveContent(@Path("instanceId") String instanceId);


    /**
     * 领取证书
     */
    @POST("app-yunejia/api/tool/trainCertificate/receiveCertificate")
    Flowable<BaseModel<Object>> receiveCertificate(@Body ReceiveCertificateParam param);
}
