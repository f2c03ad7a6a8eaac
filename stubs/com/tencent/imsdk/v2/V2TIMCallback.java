/* Stand-in for Tencent IM V2TIMCallback (native SDK can't run on the JVM). */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
