/* Stand-in for XDroidMvp (cn.droidlover.xdroidmvp), not served by Maven: the screen side of a
 * presenter (XFragment and the app's MVP bases implement it). */
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;
import android.view.View;

public interface IView<P> {

    /** Layout to inflate, or 0 or less for none. */
    int getLayoutId();

    /** Called once the layout is in place (bindUI has run). */
    void initData(Bundle savedInstanceState);

    /** Hook after the layout is inflated, before initData. */
    void bindUI(View rootView);

    /** true registers the screen on the default EventBus while it lives. */
    boolean useEventBus();

    P newP();
}
