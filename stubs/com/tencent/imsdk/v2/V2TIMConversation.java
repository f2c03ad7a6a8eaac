/* Stand-in for Tencent IM V2TIMConversation (native SDK can't run on the JVM). */
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    private String conversationID;
    private String groupID;
    private int unreadCount;

    public String getConversationID() {
        return conversationID;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
