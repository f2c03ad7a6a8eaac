/* Stand-in for Umeng share PlatformConfig (com.umeng.socialize 7.x), not served by Maven: no platform is
   ever reached here, so the keys are accepted and not kept. */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
