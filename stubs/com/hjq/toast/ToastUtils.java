/* Stand-in for ToastUtils (com.hjq.toast), not served by Maven: shows a plain android Toast on the main thread. */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a short plain Toast on the main thread, posting there if needed; before init, calls do
 * nothing.
 */
public class ToastUtils {
    private static Application application;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Application app) {
        application = app;
    }

    public static void show(int resId) {
        if (application != null) {
            show(application.getText(resId));
        }
    }

    public static void show(final CharSequence text) {
        if (application == null || text == null) {
            return;
        }
        Runnable showIt = () -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showIt.run();
        } else {
            MAIN.post(showIt);
        }
    }
}
