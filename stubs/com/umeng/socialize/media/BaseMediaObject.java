/* Stand-in for Umeng share BaseMediaObject (7.x), not served by Maven: a shared item. Every share fails
   here (see ShareAction), so title, description and thumbnail are accepted and not kept. */
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
