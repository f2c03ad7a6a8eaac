/* Stand-in for Umeng share PlatformConfig (com.umeng.socialize 7.x), not served by Maven: keeps the platform keys. */
package com.umeng.socialize;

public class PlatformConfig {
    public static String weixinId;
    public static String weixinSecret;
    public static String qqId;
    public static String qqKey;

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
        weixinSecret = appSecret;
    }

    public static void setQQZone(String appId, String appKey) {
        qqId = appId;
        qqKey = appKey;
    }
}
