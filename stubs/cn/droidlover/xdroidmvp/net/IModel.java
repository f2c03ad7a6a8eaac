/* Stand-in for XDroidMvp (cn.droidlover.xdroidmvp, project fork), not served by Maven: the envelope
 * contract that XApi.getApiTransformer() checks on every reply. */
package cn.droidlover.xdroidmvp.net;

public interface IModel {

    int getCode();

    String getErrorMsg();

    /** True when the server says the login (ticket) is no longer valid. */
    boolean isAuthError();
}
