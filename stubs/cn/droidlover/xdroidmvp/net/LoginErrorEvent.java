/* Stand-in for XDroidMvp (cn.droidlover.xdroidmvp, project fork), not served by Maven: posted on
 * the default EventBus when a reply says the login has expired (see XApi.getApiTransformer). */
package cn.droidlover.xdroidmvp.net;

public class LoginErrorEvent {

    private final int code;

    public LoginErrorEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
