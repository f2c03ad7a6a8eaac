/*
 * Declares the Retrofit endpoints for coin top-up and course purchase: recharge options per source
 * type, the coin bill history, creating top-up payment parameters, lesson orders, live lessons and
 * direct course purchase. Each method returns a Flowable emitting one BaseModel, and the paged
 * lists carry pageNumber and pageSize as path segments.
 */
package com.nornevan.perinataldoctor.net;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.liveVideo.LiveVideoBean;
import com.nornevan.perinataldoctor.model.payment.BillListBean;
import com.nornevan.perinataldoctor.model.payment.ChargeAmountBean;
import com.nornevan.perinataldoctor.model.payment.OrderListBean;
import com.nornevan.perinataldoctor.model.payment.PaymentBean;
import com.nornevan.perinataldoctor.net.param.JoinLessonVo;
import com.nornevan.perinataldoctor.net.param.PregnantTopupPayVO;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * buyCourse posts the same JoinLessonVo body type that OnlineService.joinLearning sends, but to
 * lesson/operating/pay and with an untyped BaseModel reply, so the caller receives no CourseInfo
 * payload. getPaymentParam posts the top-up parameters and receives a PaymentBean.
 */
public interface PaymentService {


    /**
     * 获取充值项列表
     */
    @GET("e_coin/config/{sourceType}")
    Flowable<BaseModel<ChargeAmountBean>> getChargeAmountList(@Path("sourceType") int type);

    /**
     * 获取账单列表
     */
    @GET("revenue/eCoinDetails/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<BillListBean>>> getBillList(@Path("pageNumber") int page,
                                                            @Path("pageSize") int pageSize);

    /**
     * 购买彩币
     */
    @POST("e_coin/android/items/bought/pay")
    Flowable<BaseModel<PaymentBean>> getPaymentParam(@Body PregnantTopupPayVO param);

    /**
     * 获取课程订单列表
     */
    @GET("lesson/order/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<OrderListBean>>> getOrderList(@Path("pageNumber") int page,
                                                              @Path("pageSize") int pageSize);


    /**
     * 直播课程
     */
    @GET("lesson/live/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<LiveVideoBean>>> getLiveVideoList(@Path("pageNumber") int page,
                                                                  @Path("pageSize") int pageSize);

    /**
     * 课程直接购买
     */
    @POST("lesson/operating/pay")
    Flowable<BaseModel> buyCourse(@Body JoinLessonVo joinLessonVo);


}
