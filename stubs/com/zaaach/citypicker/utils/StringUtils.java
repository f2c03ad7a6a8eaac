/* Stand-in for CityPicker 1.x StringUtils (com.zaaach.citypicker.utils), not served by Maven. */
package com.zaaach.citypicker.utils;

import android.text.TextUtils;

public class StringUtils {
    /** The place a fix names: a county stands on its own, otherwise the city. */
    public static String extractLocation(String city, String district) {
        if (!TextUtils.isEmpty(district) && district.endsWith("县")) {
            return district;
        }
        return city;
    }
}
