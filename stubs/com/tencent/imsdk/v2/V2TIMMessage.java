/* Stand-in for Tencent IM V2TIMMessage (native SDK can't run on the JVM). */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private String groupID;

    public String getGroupID() {
        return groupID;
    }
}
