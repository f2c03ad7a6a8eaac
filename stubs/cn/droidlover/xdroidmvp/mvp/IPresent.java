/* Stand-in for XDroidMvp (cn.droidlover.xdroidmvp), not served by Maven: a presenter bound to
 * one view between attachV and detachV. */
package cn.droidlover.xdroidmvp.mvp;

public interface IPresent<V> {

    void attachV(V view);

    void detachV();
}
