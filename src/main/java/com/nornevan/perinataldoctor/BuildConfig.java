package com.nornevan.perinataldoctor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.nornevan.perinataldoctor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 49;
  public static final String VERSION_NAME = "2.2.0";
  public static final boolean isOpenSwitchNet = false;
  public static final String API_BASE_URL = "https://api.example/app-og/";
  public static final String API_NEW_BASE_URL = "https://api.example/";
  public static final String QQ_ID = "";
  public static final String QQ_KEY = "";
  public static final String WEIXIN_ID = "";
  public static final String WEIXIN_SECRET = "";
  public static final String JKS_PASSWORD = "";
  public static final String UMENG_APPKEY = "";
  public static final String UMENG_SECRET = "";
}
