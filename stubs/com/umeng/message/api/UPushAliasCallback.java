/* Stand-in for Umeng push UPushAliasCallback (6.4+ API), not served by Maven. */
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
