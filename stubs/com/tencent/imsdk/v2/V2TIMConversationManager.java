/* Stand-in for Tencent IM V2TIMConversationManager (native SDK can't run on the JVM): queries fail with "IM not available", listeners never fire. */
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {
    public void addConversationListener(V2TIMConversationListener listener) {
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager.fail(callback);
    }
}
