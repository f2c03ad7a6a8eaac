/* Stand-in for Tencent IM V2TIMAdvancedMsgListener (native SDK can't run on the JVM): never called here. */
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
