/* Stand-in for Umeng share BaseMediaObject (7.x), not served by Maven: title, description and thumbnail of a shared item. */
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String url;
    private String title;
    private String description;
    private UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
