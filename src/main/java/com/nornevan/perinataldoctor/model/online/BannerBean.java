/*
 * Carries one banner's id, picture address, title and a resource with its type, all as plain
 * strings read and written through accessors with no checks. Nothing ties resource to
 * resourceType, so callers must keep the pair consistent.
 */
package com.nornevan.perinataldoctor.model.online;

import java.io.Serializable;

public class BannerBean implements Serializable {

    private String bannerId;
    private String bannerPictureUrl;
    /**
     * Held as free text; how it combines with resource is left to the code that reads the banner.
     */
    private String resourceType;
    private String bannerTitle;
    private String resource;

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerPictureUrl() {
        return bannerPictureUrl;
    }

    public void setBannerPictureUrl(String bannerPictureUrl) {
        this.bannerPictureUrl = bannerPictureUrl;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
