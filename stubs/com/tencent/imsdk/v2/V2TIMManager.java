/* Stand-in for Tencent IM V2TIMManager (com.tencent.imsdk.v2), whose native libImSDK can't run on the JVM: init and login fail with "IM not available", listeners never fire. */
package com.tencent.imsdk.v2;

import android.content.Context;

public class V2TIMManager {
    /** Tencent IM's code for "SDK not initialized". */
    static final int ERR_NOT_AVAILABLE = 6013;
    static final String MSG_NOT_AVAILABLE = "IM not available";

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    /** Returns false: the IM engine is native code that is not here. The listener never fires. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        return false;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        fail(callback);
    }

    /** Nobody is logged in, so logging out always succeeds. */
    public void logout(V2TIMCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    static void fail(V2TIMCallback callback) {
        if (callback != null) {
            callback.onError(ERR_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
        }
    }

    static void fail(V2TIMValueCallback<?> callback) {
        if (callback != null) {
            callback.onError(ERR_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
        }
    }
}
