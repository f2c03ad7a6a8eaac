/*
 * Declares the Retrofit endpoints for the doctor's earnings, balance history and withdrawals, the
 * IM login token, home-page data and counts, tool bar entries and home banner click statistics.
 * Most calls send ticketNo and registeredDoctorId as per-call headers; getIMToken, getUtil and
 * getHomeDataBean send none. withdrawals is a POST that carries account, amount and code only as
 * query parameters. For example, withdrawals(t, d, "a", "10.00", "1234") requests
 * revenue/withdrawals?aliPayAccount=a&cost=10.00&verificationCode=1234, with cost passed as
 * caller-formatted text.
 */
package com.nornevan.perinataldoctor.net;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.DoctorBasicInfo;
import com.nornevan.perinataldoctor.model.HomeData;
import com.nornevan.perinataldoctor.model.IMTokenBean;
import com.nornevan.perinataldoctor.model.MyIncome;
import com.nornevan.perinataldoctor.model.MyIncomeDetail;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.UtilBean;
import com.nornevan.perinataldoctor.model.home.HomeDataBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every method returns a Flowable emitting one BaseModel. The paged calls put pageNumber and
 * pageSize in the path, and getUtil adds a channelKey segment after them.
 */
public interface RevenueService {
    /**
     * 获取收入
     */
    @GET("revenue/myEarnings")
    Flowable<BaseModel<MyIncome>> getMyIncome(@Header("ticketNo") String ticketNo, @Header("registeredDoctorId") String doctorId);

    /**
     * 获取余额详情
     */
    @GET("revenue/accountDetails/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<MyIncomeDetail>>> getBalanceDetail(@Header("ticketNo") String ticketNo,
                                                                   @Header("registeredDoctorId") String doctorId,
                                                                   @Path("pageNumber") int page,
                                                                   @Path("pageSize") int pageSize);

    /**
     * 余额提现
     */
    @POST("revenue/withdrawals")
    Flowable<BaseModel<Object>> withdrawals(@Header("ticketNo") String ticketNo,
                                            @Header("registeredDoctorId") String doctorId,
                                            @Query("aliPayAccount") String account,
                                            @Query("cost") String cost,
                                            @Query("verificationCode") String code);

    /**
     * 获取IM登录token
     */
    @GET("doctors/im/login/")
    Flowable<BaseModel<IMTokenBean>> getIMToken();

    /**
     * 获取问诊医生基本信息
     */
    @GET("index/count")
    Flowable<BaseModel<DoctorBasicInfo>> getDoctorBasicInfo(@Header("ticketNo") String ticketNo,
                                                                            @Header("registeredDoctorId") String doctorId);


    /**
     * getHomeData and getHomeDataBean both GET index/ but parse the reply into different model
     * types: HomeData here and HomeDataBean below. This variant also sends the doctor headers.
     * indexBannerClick posts a HomeData.BusinessBanner back as its body.
     */
    @GET("index/")
    Flowable<BaseModel<HomeData>> getHomeData(@Header("ticketNo") String ticketNo, @Header("registeredDoctorId") String docId);

    /**
     * 获取util信息
     */
    @GET("app-yunejia/api/tool/og/bar/list/{pageNumber}/{pageSize}/{channelKey}")
    Flowable<BaseModel<PageBean<UtilBean>>> getUtil(@Path("pageNumber") int pageNumber, @Path("pageSize") int pageSize,
                                                    @Path("channelKey") String key);


    /**
     * banner点击次数统计
     */
    @POST("index/banner/statistical")
    Flowable<BaseModel<Object>> indexBannerClick(@Header("ticketNo") String ticketNo,
                                                 @Header("registeredDoctorId") String docId,
                                                 @Body HomeData.BusinessBanner banner);

    /**
     * Header-free read of index/ into HomeDataBean. It is a separate method picked by name rather
     * than by arguments, and it shares no state with getHomeData.
     */
    @GET("index/")
    Flowable<BaseModel<HomeDataBean>> getHomeDataBean();
}
