/* Stand-in for XDroidMvp (cn.droidlover.xdroidmvp), not served by Maven: a subscriber that turns
 * any failure into a NetError, offers it to the registered NetProvider and otherwise to onFail. */
package cn.droidlover.xdroidmvp.net;

import com.google.gson.JsonParseException;

import io.reactivex.subscribers.ResourceSubscriber;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        NetError error;
        if (e instanceof NetError) {
            error = (NetError) e;
        } else if (e instanceof UnknownHostException || e instanceof ConnectException
                || e instanceof InterruptedIOException) {
            error = new NetError(e, NetError.NoConnectError);
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            error = new NetError(e, NetError.ParseError);
        } else {
            error = new NetError(e, NetError.OtherError);
        }
        NetProvider provider = XApi.getCommonProvider();
        if (provider != null && provider.handleError(error)) {
            return;
        }
        onFail(error);
    }

    protected abstract void onFail(NetError error);

    @Override
    public void onComplete() {
    }
}
