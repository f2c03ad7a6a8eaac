/* Stand-in for Umeng push UPushRegisterCallback (6.4+ API), not served by Maven. */
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
