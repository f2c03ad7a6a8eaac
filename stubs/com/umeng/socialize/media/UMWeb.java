/* Stand-in for Umeng share UMWeb (7.x), not served by Maven: a web link to share; the link is not kept,
   as nothing is shared here. */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
    }
}
