/* Stand-in for Tencent IM V2TIMConversationResult (native SDK can't run on the JVM). */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationResult {
    private final List<V2TIMConversation> conversationList = new ArrayList<>();

    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }
}
