/* Stand-in for Tencent IM V2TIMValueCallback (native SDK can't run on the JVM). */
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
