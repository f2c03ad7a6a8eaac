/* Stand-in for Umeng share UMMin (7.x), not served by Maven: a WeChat mini program to share; what it is
   given is not kept, as nothing is shared here. */
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    public UMMin(String url) {
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
