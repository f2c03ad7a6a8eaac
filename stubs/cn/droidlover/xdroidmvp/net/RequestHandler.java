/* Stand-in for XDroidMvp (cn.droidlover.xdroidmvp), not served by Maven: optional hook that sees
 * every request and response of the OkHttp client XApi builds. */
package cn.droidlover.xdroidmvp.net;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface RequestHandler {

    Request onBeforeRequest(Request request, Interceptor.Chain chain);

    Response onAfterRequest(Response response, Interceptor.Chain chain);
}
