/* Stand-in for Tencent IM V2TIMSDKListener (native SDK can't run on the JVM): never called here. */
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
