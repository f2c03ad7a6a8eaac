/* Stand-in for XDroidMvp (cn.droidlover.xdroidmvp, project fork), not served by Maven: a request
 * failure with its kind. ApiSubscriber.onFail receives it. */
package cn.droidlover.xdroidmvp.net;

public class NetError extends Exception {

    public static final int ParseError = 0;
    public static final int NoConnectError = 1;
    public static final int AuthError = 2;
    public static final int OtherError = 5;

    private final int type;

    public NetError(Throwable cause, int type) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.type = type;
    }

    public NetError(String message, int type) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
