/* Stand-in for Recovery (com.zxy.recovery), not served by Maven: reports an uncaught crash to the callback, then hands it to the previous handler; it restarts nothing, so the restart settings are accepted and not kept. */
package com.zxy.recovery.core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zxy.recovery.callback.RecoveryCallback;

public class Recovery {
    public enum SilentMode { RESTART }

    private static final Recovery INSTANCE = new Recovery();
    private RecoveryCallback callback;

    public static Recovery getInstance() {
        return INSTANCE;
    }

    /**
     * These setters ignore their argument and keep nothing. In the Recovery library they choose
     * how the app is brought back after a crash. Here nothing is restarted, so any value has no
     * effect.
     */
    public Recovery debug(boolean debug) {
        return this;
    }

    public Recovery recoverInBackground(boolean recoverInBackground) {
        return this;
    }

    public Recovery recoverStack(boolean recoverStack) {
        return this;
    }

    public Recovery mainPage(Class<? extends Activity> mainPage) {
        return this;
    }

    public Recovery callback(RecoveryCallback callback) {
        this.callback = callback;
        return this;
    }

    public Recovery recoverEnabled(boolean recoverEnabled) {
        return this;
    }

    public Recovery silent(boolean silent, SilentMode mode) {
        return this;
    }

    public void init(Context context) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            report(e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }

    private void report(Throwable e) {
        if (callback == null) {
            return;
        }
        try {
            callback.stackTrace(Log.getStackTraceString(e));
            Throwable root = e;
            while (root.getCause() != null) {
                root = root.getCause();
            }
            callback.cause(String.valueOf(root.getMessage()));
            StackTraceElement[] trace = root.getStackTrace();
            if (trace.length > 0) {
                callback.exception(root.getClass().getName(), trace[0].getClassName(),
                        trace[0].getMethodName(), trace[0].getLineNumber());
            }
            callback.throwable(e);
        } catch (Throwable ignored) {
            // The crash being reported matters more than a failing callback.
        }
    }
}
