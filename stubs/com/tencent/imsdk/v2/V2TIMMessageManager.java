/* Stand-in for Tencent IM V2TIMMessageManager (native SDK can't run on the JVM): calls fail with "IM not available", listeners never fire. */
package com.tencent.imsdk.v2;

public class V2TIMMessageManager {
    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        V2TIMManager.fail(callback);
    }
}
