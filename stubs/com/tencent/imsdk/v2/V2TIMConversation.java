/* Stand-in for Tencent IM V2TIMConversation (native SDK can't run on the JVM): the app only passes
   lists of them along, so it carries nothing. */
package com.tencent.imsdk.v2;

public class V2TIMConversation {
}
