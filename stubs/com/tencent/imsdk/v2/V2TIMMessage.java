/* Stand-in for Tencent IM V2TIMMessage (native SDK can't run on the JVM). */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private String msgID;
    private String groupID;
    private String sender;

    public String getMsgID() {
        return msgID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getSender() {
        return sender;
    }
}
