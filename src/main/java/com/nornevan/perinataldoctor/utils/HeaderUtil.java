package com.nornevan.perinataldoctor.utils;

/**
 * Values of the public request headers that are not tied to the login (see SharedPrefUtil, which
 * puts them into PublicParamCache).
 */
public class HeaderUtil {

    /**
     * Version of the server API this build talks to. It is not the app version (BuildConfig
     * VERSION_NAME); WelcomeActivity drops tokens saved before API "1.5.5" once.
     */
    private static final String API_VERSION = "1.5.5";

    /**
     * The app sends and expects plain (not enciphered) bodies, so it says so in the header.
     */
    private static final String ENCIPHER = "0";

    public static String getApiVersion() {
        return API_VERSION;
    }

    public static String getEncipher() {
        return ENCIPHER;
    }
}
