/* Stand-in for Umeng push UMessage, not served by Maven: the fields a push message carries. */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    /** What a tap on the notification does: one of the NOTIFICATION_GO_* values. */
    public String after_open = NOTIFICATION_GO_APP;
    /** Payload of a custom action. */
    public String custom;
    /** Target of the "go_url" after-open action. */
    public String url;
    /** Class name of the "go_activity" after-open action. */
    public String activity;
    public Map<String, String> extra = new HashMap<>();
}
