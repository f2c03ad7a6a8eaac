/*
 * Central holder of the Retrofit service proxies used for network calls. On first use of the
 * class, a static block sets API_BASE_URL from a saved preference or an HTTPS default. Each getter
 * then lazily builds its proxy through XApi against that base URL and caches it in a static field.
 * Because the URL is read only when a proxy is first built, a later change to API_BASE_URL affects
 * only services not yet created. All getters lock on Api.class, so while one service is being
 * created, any other getter that must create its own service waits.
 */
package com.nornevan.perinataldoctor.net;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.PerinatalApplication;

public class Api {

    /**
     * Public and mutable; the static block below replaces this initial value on every path,
     * whether or not a saved address exists.
     */
    public static String API_BASE_URL = "http://api.vendor.example/app-og/";

    // 优先使用本地保存的接口地址，否则使用默认地址
    static {
        try {
            // Reads the saved address with an empty default, so a missing key lands in the isEmpty
            // branch below.
            String apiBaseUrl = SharedPref.getInstance(PerinatalApplication.context).getString("api_base_url", "");
            // Null and empty both count as no saved address.
            if (TextUtils.isEmpty(apiBaseUrl)) {
                API_BASE_URL = "https://api.vendor.example/app-og/";
            } else {
                // A saved value replaces the default without any check of its form.
                API_BASE_URL = apiBaseUrl;
            }
        } catch (Exception e) {
            // An exception while reading the preference is logged and the default is used, so it
            // does not abort class initialisation.
            e.printStackTrace();
            API_BASE_URL = "https://api.vendor.example/app-og/";
        }
    }

    /**
     * One cached proxy per service interface, null until its getter first runs.
     */
    private static UserService userService;
    private static RevenueService revenueService;
    private static QuestionService questionService;
    private static MessageService messageService;
    private static OnlineService onlineService;
    private static PaymentService paymentService;
    private static PlanService planService;
    private static FetalMonitorService fetalMonitorService;

    public static UserService getUserService() {
        // Checked once without the lock for the common already-built case, then again inside it,
        // so two threads racing here build only one proxy.
        if (userService == null) {
            synchronized (Api.class) {
                if (userService == null) {
                    // Built against whatever API_BASE_URL holds at this moment; the other getters
                    // below follow the same pattern.
                    userService = XApi.getInstance()
                            .getRetrofit(API_BASE_URL,true)
                            .create(UserService.class);
                }
            }
        }
        return userService;
    }

    public static RevenueService getRevenueService() {
        if (revenueService == null) {
            synchronized (Api.class) {
                if (revenueService == null) {
                    revenueService = XApi.getInstance()
                            .getRetrofit(API_BASE_URL,true)
                            .create(RevenueService.class);
                }
            }
        }
        return revenueService;
    }

    public static QuestionService getQuestionService() {
        if (questionService == null) {
            synchronized (Api.class) {
                if (questionService == null) {
                    questionService = XApi.getInstance()
                            .getRetrofit(API_BASE_URL, true)
                            .create(QuestionService.class);
                }
            }
        }
        return questionService;
    }

    public static MessageService getMessageService() {
        if (messageService == null) {
            synchronized (Api.class) {
                if (messageService == null) {
                    messageService = XApi.getInstance()
                            .getRetrofit(API_BASE_URL,true)
                            .create(MessageService.class);
                }
            }
        }
        return messageService;
    }

    public static OnlineService getOnlineService() {
        if (onlineService == null) {
            synchronized (Api.class) {
                if (onlineService == null) {
                    onlineService = XApi.getInstance()
                            .getRetrofit(API_BASE_URL,true)
                            .create(OnlineService.class);
                }
            }
        }
        return onlineService;
    }

    public static PaymentService getPaymentService() {
        if (paymentService == null) {
            synchronized (Api.class) {
                if (paymentService == null) {
                    paymentService = XApi.getInstance()
                            .getRetrofit(API_BASE_URL,true)
                            .create(PaymentService.class);
                }
            }
        }
        return paymentService;
    }

    public static PlanService getPlanService() {
        if (planService == null) {
            synchronized (Api.class) {
                if (planService == null) {
                    planService = XApi.getInstance()
                            .getRetrofit(API_BASE_URL,true)
                            .create(PlanService.class);
                }
            }
        }
        return planService;
    }

    public static FetalMonitorService getFetalMonitorService() {
        if (fetalMonitorService == null) {
            synchronized (Api.class) {
                if (fetalMonitorService == null) {
                    fetalMonitorService = XApi.getInstance()
                            .getRetrofit(API_BASE_URL,true)
                            .create(FetalMonitorService.class);
                }
            }
        }
        return fetalMonitorService;
    }

}
