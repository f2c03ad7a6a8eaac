/* Stand-in for Tencent IM V2TIMSDKConfig (native SDK can't run on the JVM): there is no SDK to log, so
   the level is not kept. */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_INFO = 4;

    public void setLogLevel(int level) {
    }
}
