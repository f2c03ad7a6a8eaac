package com.nornevan.perinataldoctor.net.param;

/**
 * Body of the banner click statistics request.
 */
public class BannerInfo {

    private String bannerId;

    public BannerInfo(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerId() {
        return bannerId;
    }
}
