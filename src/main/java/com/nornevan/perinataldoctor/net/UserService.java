/*
 * Declares the Retrofit endpoints the app calls for doctor accounts, profile and schedule edits,
 * courses and media, patients, verification codes, app updates and asset passwords. Each method
 * maps one relative path and HTTP verb to a Flowable, which under an RxJava2 call adapter sends
 * the request on subscription and emits the response converted to BaseModel of the declared
 * payload type. Calls that identify the doctor take ticketNo and registeredDoctorId as request
 * headers, so callers supply both; the rest carry no identity in their signatures. Data travels as
 * path segments, query parameters, a converter-serialized body or a prebuilt multipart body, as
 * the annotations say.
 */
package com.nornevan.perinataldoctor.net;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.ClincInfo;
import com.nornevan.perinataldoctor.model.Contact;
import com.nornevan.perinataldoctor.model.Department;
import com.nornevan.perinataldoctor.model.DistrictBean;
import com.nornevan.perinataldoctor.model.DoctorDescription;
import com.nornevan.perinataldoctor.model.DoctorSchedules;
import com.nornevan.perinataldoctor.model.FeedBackInfo;
import com.nornevan.perinataldoctor.model.Hospital;
import com.nornevan.perinataldoctor.model.Login;
import com.nornevan.perinataldoctor.model.MyCourseNumberAttribute;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.PersonalInfo;
import com.nornevan.perinataldoctor.model.RadioDetailData;
import com.nornevan.perinataldoctor.model.ReferralCode;
import com.nornevan.perinataldoctor.model.Resource;
import com.nornevan.perinataldoctor.model.SignImageBean;
import com.nornevan.perinataldoctor.model.Tag;
import com.nornevan.perinataldoctor.model.TitleJob;
import com.nornevan.perinataldoctor.model.UpdateBean;
import com.nornevan.perinataldoctor.model.UpdateDoctorInfo;
import com.nornevan.perinataldoctor.model.VedioDetailData;
import com.nornevan.perinataldoctor.model.Verification;
import com.nornevan.perinataldoctor.model.VerifyCodeBean;
import com.nornevan.perinataldoctor.model.home.PatientBean;
import com.nornevan.perinataldoctor.model.wallet.VerifyPasswordBean;
import com.nornevan.perinataldoctor.net.param.AssetsPasswordVo;
import com.nornevan.perinataldoctor.net.param.BannerInfo;
import com.nornevan.perinataldoctor.net.param.PerfectInfoVO;
import com.nornevan.perinataldoctor.net.param.VerifyCodeVo;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit's create method generates the implementation of this interface, and each relative path
 * resolves against that Retrofit instance's base URL.
 */
public interface UserService {
    /**
     * The code goes in the query string while Login is serialized as the body; a null code makes
     * Retrofit leave the parameter out instead of sending it empty.
     */
    @POST("doctors/register")
    Flowable<BaseModel<Login>> register(@Query("verificationCode") String code, @Body Login login);

    /**
     * One call covers both login and registration by SMS code and returns the same Login payload
     * as the password login below.
     */
    @POST("doctors/verificationCodes/loginOrRegister")
    Flowable<BaseModel<Login>> smsLogin(@Body Login login);

    @POST("doctors/login")
    Flowable<BaseModel<Login>> login(@Body Login login);

    @GET("doctors/departmentList")
    Flowable<BaseModel<List<Department>>> getDepartmentList();

    /**
     * Retrofit drops a header whose value is null, so a missing ticket sends the request without
     * that header instead of failing locally.
     */
    @GET("doctors/getClinicInfo")
    Flowable<BaseModel<ClincInfo>> getClinicInfo(@Header("ticketNo") String ticketNo, @Header("registeredDoctorId") String registeredDoctorId);

    @GET("doctors/referralCode")
    Flowable<BaseModel<ReferralCode>> getInvitationCode(@Header("ticketNo") String ticketNo,
                                                        @Header("registeredDoctorId") String registeredDoctorId);


    @GET("doctors/titleList")
    Flowable<BaseModel<List<TitleJob>>> getTitleList();

    /**
     * The MultipartBody is sent unchanged, so the caller builds its parts; the response carries no
     * typed payload.
     */
    @POST("doctors/authentication")
    Flowable<BaseModel<Object>> uploadAuthentication(@Header("ticketNo") String ticketNo,
                                                     @Header("registeredDoctorId") String registeredDoctorId,
                                                     @Body MultipartBody picList);

    /**
     * The city id is substituted into the path, and a null value makes Retrofit throw before
     * anything is sent.
     */
    @GET("doctors/hospitalList/{cityId}")
    Flowable<BaseModel<List<Hospital>>> getHospitalList(@Path("cityId") String cityId);

    /**
     * Same base path as getHospitalList but filtered by query values; a null name yields only
     * ?queryId=... in the URL.
     */
    @GET("doctors/hospitalList")
    Flowable<BaseModel<List<Hospital>>> getHospitalListByDistrict(@Query("queryId") String queryId , @Query("name") String name);

    @GET("doctors/districtList")
    Flowable<BaseModel<List<DistrictBean>>> getDistrictList(@Query("cityId") String cityId);

    /**
     * Page number and size become path segments, e.g. getMyCourses(1, 20) requests lessons/1/20;
     * this overload sends no identity headers.
     */
    @GET("lessons/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<Resource>>> getMyCourses(@Path("pageNumber") int pageNumber, @Path("pageSize") int pageSize);

    /**
     * Same endpoint with the identity headers; Java picks the overload by argument count, so two
     * ints alone select the header-less version.
     */
    @GET("lessons/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<Resource>>> getMyCourses(@Header("ticketNo") String ticketNo,
                                                         @Header("registeredDoctorId") String registeredDoctorId,
                                                         @Path("pageNumber") int pageNumber,
                                                         @Path("pageSize") int pageSize);

    @GET("lessons/index")
    Flowable<BaseModel<MyCourseNumberAttribute>> getMyCourseNumberAttribute();

    /**
     * Header-carrying twin of the overload above, hitting the same lessons/index path.
     */
    @GET("lessons/index")
    Flowable<BaseModel<MyCourseNumberAttribute>> getMyCourseNumberAttribute(@Header("ticketNo") String ticketNo,
                                                                            @Header("registeredDoctorId") String registeredDoctorId);

    @GET("doctors/doctorInfo")
    Flowable<BaseModel<PersonalInfo>> getDoctorPersonalInfo(@Header("ticketNo") String ticketNo,
                                                            @Header("registeredDoctorId") String registeredDoctorId);

    /**
     * The payload is a boxed Integer that can hold null, so unboxing it without a check can throw.
     */
    @GET("doctors/remainingTimes")
    Flowable<BaseModel<Integer>> getRemainingTimes(@Header("ticketNo") String ticketNo, @Header("registeredDoctorId") String registeredDoctorId);

    /**
     * The video id is URL-encoded into the last path segment.
     */
    @GET("videos/{videoId}")
    Flowable<BaseModel<VedioDetailData>> getVedioDetailData(@Header("ticketNo") String ticketNo,
                                                            @Header("registeredDoctorId") String registeredDoctorId,
                                                            @Path("videoId") String videoId);

    /**
     * Audio counterpart of getVedioDetailData with the same header pair.
     */
    @GET("audios/{voiceId}")
    Flowable<BaseModel<RadioDetailData>> getRadioDetailData(@Header("ticketNo") String ticketNo,
                                                            @Header("registeredDoctorId") String registeredDoctorId,
                                                            @Path("voiceId") String voiceId);

    @GET("settings/useTheHelper")
    Flowable<BaseModel<String>> getUseTheHelper(@Header("ticketNo") String ticketNo,
                                                @Header("registeredDoctorId") String registeredDoctorId);

    /**
     * 用户标签
     */
    @GET("doctors/specialtyGet")
    Flowable<BaseModel<List<Tag>>> getDoctorSpecialtyTag();

    @GET("doctors/getAgreement")
    Flowable<BaseModel<String>> getAgreement();

    /**
     * The int type becomes the last path segment, e.g. type 2 requests doctors/schedules/2.
     */
    @GET("doctors/schedules/{type}")
    Flowable<BaseModel<DoctorSchedules>> getSchedules(@Header("ticketNo") String ticketNo,
                                                      @Header("registeredDoctorId") String registeredDoctorId,
                                                      @Path("type") int type);

    /**
     * Takes the same DoctorSchedules type that getSchedules returns, so an edited fetch result can
     * be sent back whole with PUT.
     */
    @PUT("doctors/schedules")
    Flowable<BaseModel<Object>> updateSchedules(@Header("ticketNo") String ticketNo,
                                                @Header("registeredDoctorId") String registeredDoctorId,
                                                @Body DoctorSchedules doctorSchedules);

    @GET("feedBack/contactInformation")
    Flowable<BaseModel<List<Contact>>> getContactInformation();

    /**
     * Three ints fill the path in order, e.g. (1, 1, 10) requests patient/list/1/1/10.
     */
    @GET("patient/list/{patientType}/{pageNumber}/{pageSize}")
    Flowable<BaseModel<PageBean<PatientBean>>> getPatientList(@Path("patientType") int patientType, @Path("pageNumber") int pageNumber, @Path("pageSize") int pageSize);

    /**
     * Both values are path segments, so a null for either throws before the request is made.
     */
    @GET("proving/send/terminal/{phoneNumber}/{type}")
    Flowable<BaseModel<Verification>> getVerificationCode(@Path("phoneNumber") String phoneNumber,
                                                          @Path("type") String type);

    /**
     * Sends the cancellation as a GET carrying the identity headers; no typed payload comes back.
     */
    @GET("doctors/cancellation")
    Flowable<BaseModel<Object>> loginOut(@Header("ticketNo") String ticketNo, @Header("registeredDoctorId") String registeredDoctorId);

    /**
     * The platform segment is fixed in the path and no app version is passed.
     */
    @GET("version/update/ANDROID")
    Flowable<BaseModel<UpdateBean>> updateApp();

    /**
     * Width and height go as query values, e.g. width=120&height=40; this path carries its own
     * longer prefix under the same base URL.
     */
    @GET("app-yunejia/api/account/proving/create/captcha")
    Flowable<BaseModel<VerifyCodeBean>> getVerifyImage(@Query("width") int width, @Query("height") int height);

    /**
     * Declared with the raw BaseModel type, so any payload arrives untyped; null query values are
     * left out of the URL.
     */
    @GET("app-yunejia/api/account/proving/send/verification/code")
    Flowable<BaseModel> getVerifyPhoneCode(@Query("phoneNumber") String phoneNumber, @Query("captchaKey") String captchaKey, @Query("verCode") String verCode, @Query("channel") String channel, @Query("type") String type);

    /**
     * Sends the body without the identity header pair.
     */
    @PUT("doctors/perfectInfo")
    Flowable<BaseModel<Object>> perfectInfo(@Body PerfectInfoVO perfectInfoVO);

    /**
     * Posts the banner object for statistics; the raw BaseModel response carries no typed payload.
     */
    @POST("banner/statistical")
    Flowable<BaseModel> bannerClick(@Body BannerInfo banner);

    @PUT("doctors/updateDoctorDescription")
    Flowable<BaseModel<Object>> updateDoctorDescription(@Header("ticketNo") String ticketNo, @Header("registeredDoctorId") String registeredDoctorId, @Body DoctorDescription doctorDescription);

    @PUT("doctors/updateDoctorInfo")
    Flowable<BaseModel<Object>> updateDoctorInfo(@Header("ticketNo") String ticketNo, @Header("registeredDoctorId") String registeredDoctorId, @Body UpdateDoctorInfo updateDoctorInfo);

    @POST("doctors/uploadAvatar")
    Flowable<BaseModel<Object>> uploadAvatar(@Header("ticketNo") String ticketNo, @Header("registeredDoctorId") String registeredDoctorId, @Body MultipartBody picList);

    /**
     * The cost travels as a query string value on a PUT that has no body.
     */
    @PUT("doctors/updateCost")
    Flowable<BaseModel<Object>> updateCost(@Header("ticketNo") String ticketNo, @Header("registeredDoctorId") String registeredDoctorId, @Query("cost") String cost);

    @POST("feedBack/add")
    Flowable<BaseModel<Object>> feedback(@Header("ticketNo") String ticketNo, @Header("registeredDoctorId") String registeredDoctorId, @Body FeedBackInfo feedBackInfo);

    /**
     * The label id travels as a query value on a POST that has no body.
     */
    @POST("doctors/specialtyDoctorBanding")
    Flowable<BaseModel<Object>> updateDoctorLabel(@Header("ticketNo") String ticketNo, @Header("registeredDoctorId") String registeredDoctorId, @Query("specialtyLabelId") String specialtyLabelId);

    /**
     * FormUrlEncoded needs at least one Field parameter, which the password supplies; code and
     * phone go in the query string, the password in the form body.
     */
    @FormUrlEncoded
    @PUT("doctors/modifyPassword")
    Flowable<BaseModel<Object>> modifyPassword(@Query("verificationCode") String verificationCode, @Query("phoneNumber") String phone, @Field("password") String pwd);

    /**
     * GET reads and the POST below uploads on the same path, the upload as a caller-built
     * multipart body.
     */
    @GET("doctors/autograph")
    Flowable<BaseModel<SignImageBean>> getSignImage();

    @POST("doctors/autograph")
    Flowable<BaseModel<Object>> putSignImage(@Body MultipartBody body);

    @POST("assets/password/verify")
    Flowable<BaseModel<VerifyPasswordBean>> verifyPassword(@Body AssetsPasswordVo vo);

    /**
     * POST sets and the PUT below resets on the same path, both with an AssetsPasswordVo body.
     */
    @POST("assets/password")
    Flowable<BaseModel> setPassword(@Body AssetsPasswordVo vo);

    @PUT("assets/password")
    Flowable<BaseModel> resetPassword(@Body AssetsPasswordVo vo);

    /**
     * The payload is a string-to-integer map; its keys come from the server response.
     */
    @GET("assets/password/switch/status")
    Flowable<BaseModel<Map<String, Integer>>> getPwdStatus();

    @GET("index/workbench/status")
    Flowable<BaseModel<Map<String, Integer>>> getSwitchStatus();

    /**
     * The Integer switch value fills the path, so passing null throws before sending.
     */
    @PUT("assets/password/switch/{assetsPasswordSwitch}")
    Flowable<BaseModel> updatePasswordSwitch(@Path("assetsPasswordSwitch") Integer assetsPasswordSwitch);

    @GET("assets/password/verifyCode/{phoneNum}")
    Flowable<BaseModel> sendSMSCode(@Path("phoneNum") String phoneNum);

    /**
     * The phone code from sendSMSCode is checked by posting a VerifyCodeVo body.
     */
    @POST("assets/password/verifyCode/validate")
    Flowable<BaseModel> verifySMSCode(@Body VerifyCodeVo vo);

}
