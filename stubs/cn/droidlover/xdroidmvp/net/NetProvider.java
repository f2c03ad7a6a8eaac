/* Stand-in for XDroidMvp (cn.droidlover.xdroidmvp), not served by Maven: the app-wide network
 * settings registered with XApi.registerProvider. */
package cn.droidlover.xdroidmvp.net;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public interface NetProvider {

    Interceptor[] configInterceptors();

    void configHttps(OkHttpClient.Builder builder);

    /** null for no cookie handling. */
    CookieJar configCookie();

    /** null for none. */
    RequestHandler configHandler();

    /** 0 or less means XApi's default. */
    long configConnectTimeoutMills();

    /** 0 or less means XApi's default. */
    long configReadTimeoutMills();

    boolean configLogEnable();

    /** true when the error was fully handled, so ApiSubscriber.onFail is not called. */
    boolean handleError(NetError error);
}
