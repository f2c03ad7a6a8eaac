/* Stand-in for Umeng push UMessage, not served by Maven: the fields a push message carries. */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public String msg_id;
    public String title;
    public String text;
    /** Payload of a custom action. */
    public String custom;
    /** Target of the "go_url" after-open action. */
    public String url;
    /** Class name of the "go_activity" after-open action. */
    public String activity;
    public Map<String, String> extra = new HashMap<>();
}
