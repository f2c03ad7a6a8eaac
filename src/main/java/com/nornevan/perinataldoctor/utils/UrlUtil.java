package com.nornevan.perinataldoctor.utils;

import android.net.Uri;

import com.nornevan.perinataldoctor.net.Api;

public class UrlUtil {

    /**
     * Full address of a page served by the same host as the API, e.g.
     * "webpage/a/index.html#/b" with API base "https://host/app-og/" gives
     * "https://host/webpage/a/index.html#/b".
     */
    public static String buildUrl(String path) {
        Uri base = Uri.parse(Api.API_BASE_URL);
        String root = base.getScheme() + "://" + base.getEncodedAuthority() + "/";
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        return root + path;
    }
}
