/* Stand-in for XDroidMvp (cn.droidlover.xdroidmvp, project fork), not served by Maven: the
 * login/public values that XApi's client sends as headers on every request (a header the request
 * already has is kept). Empty values are not sent. */
package cn.droidlover.xdroidmvp.net;

import android.text.TextUtils;

import okhttp3.Request;

public class PublicParamCache {

    private static volatile String ticketNo;
    private static volatile String registeredDoctorId;
    private static volatile String accessToken;
    private static volatile String apiVersion;
    private static volatile String encipher;

    public static void setTicketNo(String value) {
        ticketNo = value;
    }

    public static void setRegisteredDoctorId(String value) {
        registeredDoctorId = value;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String value) {
        accessToken = value;
    }

    public static String getApiVersion() {
        return apiVersion;
    }

    public static void setApiVersion(String value) {
        apiVersion = value;
    }

    public static void setEncipher(String value) {
        encipher = value;
    }

    static Request addHeaders(Request request) {
        Request.Builder builder = request.newBuilder();
        add(request, builder, "ticketNo", ticketNo);
        add(request, builder, "registeredDoctorId", registeredDoctorId);
        add(request, builder, "Authorization", accessToken);
        add(request, builder, "apiVersion", apiVersion);
        add(request, builder, "encipher", encipher);
        return builder.build();
    }

    private static void add(Request request, Request.Builder builder, String name, String value) {
        if (!TextUtils.isEmpty(value) && request.header(name) == null) {
            builder.header(name, value);
        }
    }
}
