/* Stand-in for Tencent IM V2TIMSDKConfig (native SDK can't run on the JVM). */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_DEBUG = 3;
    public static final int V2TIM_LOG_INFO = 4;

    private int logLevel = V2TIM_LOG_INFO;

    public void setLogLevel(int level) {
        logLevel = level;
    }
}
