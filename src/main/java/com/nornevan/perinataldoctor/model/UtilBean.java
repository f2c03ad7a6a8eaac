/*
 * Describes one toolbar entry whose fields Gson fills from JSON keys of the same names. linkUrl is
 * itself JSON text, which getLinkBean parses on demand into a LinkBean.
 */
package com.nornevan.perinataldoctor.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class UtilBean {

    @SerializedName("toolBarId")
    private String toolBarId;
    @SerializedName("toolBarName")
    private String toolBarName;
    @SerializedName("imageUrl")
    private String imageUrl;
    /** JSON text holding jumpType and url, read by {@link #getLinkBean()}. */
    @SerializedName("linkUrl")
    private String linkUrl;
    @SerializedName("toolBarKey")
    private String toolBarKey;

    public String getToolBarId() {
        return toolBarId;
    }

    public void setToolBarId(String toolBarId) {
        this.toolBarId = toolBarId;
    }

    public String getToolBarName() {
        return toolBarName;
    }

    public void setToolBarName(String toolBarName) {
        this.toolBarName = toolBarName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * When linkUrl is null or empty, returns an empty LinkBean with null jumpType and url.
     * Otherwise it parses linkUrl with a new Gson on each call, so {"jumpType":"1","url":"x"}
     * yields jumpType 1 and url x. Each call builds a fresh object, so edits to the result never
     * reach linkUrl. Text that is not valid JSON makes Gson throw.
     */
    public LinkBean getLinkBean() {
        if (TextUtils.isEmpty(linkUrl))
            return new LinkBean();

        return new Gson().fromJson(linkUrl, LinkBean.class);
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getToolBarKey() {
        return toolBarKey;
    }

    public void setToolBarKey(String toolBarKey) {
        this.toolBarKey = toolBarKey;
    }

    /**
     * Gson fills these public fields by name, and any key missing from the JSON leaves its field
     * null.
     */
    public static class LinkBean {
        public String jumpType;
        public String url;
    }
}
