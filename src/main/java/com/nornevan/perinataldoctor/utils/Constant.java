/*
 * Shared constants: server status strings for payment, questions, doctor accounts, knowledge
 * products and pregnancy state, chat message types, server response codes with messages, activity
 * request and result codes, durations in milliseconds, and bounds for vital signs. The consult
 * presenter uses QUESTION_STATUS_ANSWER and QUESTION_STATUS_CLOSED as filter values. Duration
 * constants are multiplied in int before widening to long; the largest, 72*60*60*1000 =
 * 259,200,000, stays within int range.
 */
package com.nornevan.perinataldoctor.utils;

public class Constant {
    /**
     * Gender is coded as strings, "0" for MAN and "1" for WOMAN, not as ints.
     */
    public static final String MAN = "0";

    public static final String WOMAN = "1";

    /**
     * 购买状态
     */
    public static final String PAYMENT_STATUS_UNPAID = "PAYMENT_STATUS_UNPAID";
    /**
     * Payment status values equal their constant names, so they compare directly against server
     * strings.
     */
    public static final String PAYMENT_STATUS_ALREADY_PAID = "PAYMENT_STATUS_ALREADY_PAID";
    public static final String PAYMENT_STATUS_TIMEOUT = "PAYMENT_STATUS_TIMEOUT";
    public static final String PAYMENT_STATUS_REFUND = "PAYMENT_STATUS_REFUND";
    public static final String PAYMENT_STATUS_REFUNDED = "PAYMENT_STATUS_REFUNDED";

    /**
     * 问答状态
     */



    public static final String QUESTION_STATUS_NO_PAYMENT = "QUESTION_STATUS_NO_PAYMENT";
    /**
     * Each question status string is identical to its constant name.
     */
    public static final String QUESTION_STATUS_ANSWER = "QUESTION_STATUS_ANSWER";
    public static final String QUESTION_STATUS_ANSWERED = "QUESTION_STATUS_ANSWERED";
    public static final String QUESTION_STATUS_CLOSED = "QUESTION_STATUS_CLOSED";
    public static final String QUESTION_STATUS_CANCELED = "QUESTION_STATUS_CANCELED";
    public static final String QUESTION_STATUS_INVALID = "QUESTION_STATUS_INVALID";
    public static final String QUESTION_STATUS_HAVE_BEEN_EVALUATED = "QUESTION_STATUS_HAVE_BEEN_EVALUATED";
    public static final String QUESTION_STATUS_SHUTDOWN = "QUESTION_STATUS_SHUTDOWN";
    public static final String QUESTION_STATUS_REFUND = "QUESTION_STATUS_REFUND";
    public static final String QUESTION_STATUS_ADDITIONAL_ASK = "QUESTION_STATUS_ADDITIONAL_ASK";
    public static final String QUESTION_STATUS_ADDITIONAL_ASK_ANSWER = "QUESTION_STATUS_ADDITIONAL_ASK_ANSWER";
    public static final String QUESTION_STATUS_DOCTOR_CLOSED = "QUESTION_STATUS_DOCTOR_CLOSED";
    public static final String QUESTION_STATUS_USER_CLOSED = "QUESTION_STATUS_USER_CLOSED";
    public static final String QUESTION_STATUS_REFUSAL_ANSWER = "QUESTION_STATUS_REFUSAL_ANSWER";
    public static final String QUESTION_STATUS_DELETE = "QUESTION_STATUS_DELETE";


    /**
     * fetalMonitor相关 问答状态
     */
    public static final  String FETALMONITOR_QUESTION_STATUS_ANSWER="QUESTION_STATUS_ANSWER";//待回复
    /**
     * These carry the same strings as the general QUESTION_STATUS constants, so a value matches
     * both names equally.
     */
    public static final  String FETALMONITOR_QUESTION_STATUS_CLOSED="QUESTION_STATUS_CLOSED";//已回复
    public static final  String FETALMONITOR_QUESTION_STATUS_INVALID="QUESTION_STATUS_INVALID";//已取消
    public static final  String FETALMONITOR_QUESTION_STATUS_REFUSAL_ANSWER="QUESTION_STATUS_REFUSAL_ANSWER";//拒绝接单


    /**
     * 医生账户状态
     */

    public static final String DOCTOR_AUTHENTICATED  =  "DOCTOR_AUTHENTICATED";
    /**
     * Doctor account states follow the same convention: each value equals its constant name.
     */
    public static final String DOCTOR_NOT_CERTIFIED =  "DOCTOR_NOT_CERTIFIED";
    public static final String DOCTOR_UNDER_REVIEW  =  "DOCTOR_UNDER_REVIEW";
    public static final String DOCTOR_AUTHENTICATION_FAILED  =  "DOCTOR_AUTHENTICATION_FAILED";
    public static final String DOCTOR_ACCOUNT_RESTRICTION  =  "DOCTOR_ACCOUNT_RESTRICTION";
    public static final String DOCTOR_ACCOUNT_NORMAL  =  "DOCTOR_ACCOUNT_NORMAL";


    /**
     * 云知识产品相关
     */
    public static final String PR_OG_MEDICAL_LESSON = "PR_OG_MEDICAL_LESSON";
    /**
     * Knowledge product type codes, compared as strings like the statuses above.
     */
    public static final String PR_PS_FILE_PDF =  "PR_PS_FILE_PDF";
    public static final String PR_PS_AUDIO =  "PR_PS_AUDIO";
    public static final String PR_PS_VIDEO =  "PR_PS_VIDEO";
    public static final String PR_KNOWLEDGE_GRAPH =  "PR_KNOWLEDGE_GRAPH";
    public static final String PR_WEB =  "PR_WEB";
    /**
     * 云知识学习状态
     */
    public static final int ALLOW_PREVIEW = 1;// 可试学
    public static final int NOT_ALLOW_PREVIEW = 0;// 不可试学

    /**
     * Learning-progress codes run from 1 to 4 and reuse the values of the preview flags above, so
     * the two groups must not be compared with each other.
     */
    public static final int NOT_START_LEARNING =1;//  未开始学习
    public static final int ON_LEARNING = 2;

    public static final int ALMOST_FINISH_LEARNING =3 ;
    public static final int FINISH_LEARNING =4 ;



    /**
     * 视频播放状态
     */
    public static final int PLAYER_STATE_PAUSE = 1;
    /**
     * Player states are 1 to 4, separate from the learning codes that share these numbers.
     */
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_STOP = 3;
    public static final int PLAYER_STATE_REPLAY = 4;

    /**备孕 怀孕 已有宝宝*/
    public static final String PREPRAE_PREGNANT = "PREGNANCY_STATE_PREPARE_PREGNANT";
    public static final String PREGNANT = "PREGNANCY_STATE_PREGNANT";
    public static final String HAVE_BABY = "PREGNANCY_STATE_ALREADY_BABY";

    /**
     * Display labels paired with the three pregnancy-state codes above in the same order.
     */
    public static final String STR_PREPRAE_PREGNANT = "备孕中";
    public static final String STR_PREGNANT = "怀孕中";
    public static final String STR_HAVE_BABY = "已有宝宝";


    /******************聊天消息类型******************/

    public static final String MESSAGE_TYPE_BY_TEXT = "MESSAGE_TYPE_BY_TEXT";
    /**
     * Chat messages are typed as either plain text or a URL.
     */
    public static final String MESSAGE_TYPE_BY_URL = "MESSAGE_TYPE_BY_URL";



    /******************请求返回******************/

    /**已有咨询记录*/
    public static final int RS_CODE_INT_ADVISORY_RECORDS_ALREADY_AVAILADLE=-59;
    /**
     * Each negative response code is paired with the message string shown for it.
     */
    public static final String RS_MSG_STRING_ADVISORY_RECORDS_ALREADY_AVAILADLE="已有咨询记录";


    /**目前没有咨询记录*/
    public static final int RS_CODE_INT_THERE_IS_NO_CONSULTATION_RECORD=-58;
    public static final String RS_MSG_STRING_THERE_IS_NO_CONSULTATION_RECORD="目前没有咨询记录";

    /**未绑定医院*/
    public static final int RS_CODE_INT_UNBOUND_HOSPITAL=-54;
    public static final String RS_MSG_STRING_UNBOUND_HOSPITAL="未绑定医院";










    /******************请求代码******************/

    /**是否已展示用户协议*/
    public static final String HAVE_SHOWN_USER_AGREEMENT = "have_shown_user_agreement";

    /**3天*/
    public static final long SEVENTY_TWO_HOUR = 72*60*60*1000;
    /**2天*/
    public static final long FORTY_EIGHT_HOUR = 48*60*60*1000;
    /**1天*/
    public static final long TWENTY_FOUR_HOUR = 24*60*60*1000;
    /**半小时*/
    public static final long HALF_HOUR =  30 * 60 * 1000;

    /**
     * Value equals its constant name, like the status strings.
     */
    public static final String USER_AGREE_PROTOCOL = "USER_AGREE_PROTOCOL";

    /**登录请求代码*/
    public static final int REQUEST_CODE_FROM_LOGIN = 101;
    /**完善页请求完成*/
    public static final int RESULT_CODE_FROM_PERFECT = 102;
    /**注册页请求完成*/
    public static final int RESULT_CODE_FROM_REGISTER = 103;
    /**注册过度页跳转注册请求代码*/
    public static final int REQUEST_CODE_FROM_REGISTER = 101;

    /**注册绑定选择医院*/
    public static final int REQUEST_CODE_FROM_BIND =101;
    /**注册绑定选择医院完成*/
    public static final int RESULT_CODE_FROM_BIND =104;



    /**申请模板*/
    public static final int REQUEST_CODE_GET_TEMPLATE =105;
    /**编辑模板*/
    public static final int REQUEST_CODE_EDIT_TEMPLATE =106;

    /******************常用参数******************/

    /** 血糖正常范围 */
    public static final float  BLOOD_SUGAR_6_1 = 6.1f;
    /**
     * Each blood sugar name encodes its value: BLOOD_SUGAR_7_8 is 7.8f.
     */
    public static final float  BLOOD_SUGAR_7_8 = 7.8f;
    public static final float  BLOOD_SUGAR_9_4 = 9.4f;
    public static final float  BLOOD_SUGAR_6_7 = 6.7f;

    /** 空腹血糖正常范围 */
    public static final float BLOOD_SUGAR_3_9 = 3.9f;

    /** 心率正常范围 */
    public static final float  HEART_RATE_100 = 100.0f;
    /**
     * Heart rate bounds per the comment above: 60 lower, 100 upper.
     */
    public static final float  HEART_RATE_60 = 60.0f;

    /** 血氧正常范围 */
    public static final float  BLOOD_OXYGEN_100 = 100.0f;
    public static final float  BLOOD_OXYGEN_90 = 90.0f;

    /** 血压正常范围 */
    public static final float  BLOOD_SHRINK_120 = 120.0f;
    /**
     * BLOOD_SHRINK bounds are 90 to 120 and BLOOD_RELAX bounds 60 to 80.
     */
    public static final float  BLOOD_SHRINK_90 = 90.0f;
    public static final float  BLOOD_RELAX_80= 80.0f;
    public static final float  BLOOD_RELAX_60 = 60.0f;

}
