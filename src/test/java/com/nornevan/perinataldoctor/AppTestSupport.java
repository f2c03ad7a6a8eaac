package com.nornevan.perinataldoctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app against the stand-in server and waits for its asynchronous steps. */
public final class AppTestSupport {
    public static StubServer server;
    private static String url;

    private AppTestSupport() {
    }

    /** One stand-in server per test JVM; the app's api_base_url setting points at it. */
    public static String pointAppAtServer() throws Exception {
        // Each test is a new process: clear the click and toast guards that earlier tests left in
        // statics (their times come from the test clock, which starts over in every test).
        reset(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        reset(com.nornevan.perinataldoctor.utils.DoubleClickUtil.class, "lastClickTime", Long.MIN_VALUE / 2);
        reset(com.nornevan.perinataldoctor.utils.ToastUtil.class, "oldMsg", null);
        if (server == null) {
            server = new StubServer(new File(StubServer.DEFAULT_DATA));
            url = server.start(0);
        }
        server.clearAnswers();
        server.clearRequests();
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().putString("api_base_url", url).commit();
        return url;
    }

    private static void reset(Class<?> owner, String field, Object value) throws Exception {
        java.lang.reflect.Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    public static <T> T waitFor(Callable<T> check) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            T value = check.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    public static Intent nextStarted() throws Exception {
        return waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    public static Dialog dialog() throws Exception {
        return waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d : null;
        });
    }

    /** Starts the activity an intent names, as Android would. */
    public static Activity launch(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** The latest request the server received for method and a path ending in path, or null. */
    public static StubServer.Request last(String method, String path) {
        StubServer.Request found = null;
        for (StubServer.Request r : server.requests()) {
            if (r.method.equals(method) && r.path.endsWith(path)) {
                found = r;
            }
        }
        return found;
    }

    /** The view as a finger finds it: shown, with a size, and showing a word, an image or views of its own. */
    public static <V extends View> V reachable(V view) {
        boolean shows = view instanceof TextView ? ((TextView) view).getText().length() > 0
                : view instanceof ImageView ? ((ImageView) view).getDrawable() != null || view.getBackground() != null
                : !(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() > 0;
        assertTrue(view + " can't be seen or reached",
                view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && shows);
        return view;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Waits until the latest toast says text. */
    public static void toast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static boolean requested(String method, String path) {
        for (StubServer.Request r : server.requests()) {
            if (r.method.equals(method) && r.path.endsWith(path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Until the returned handle is closed, the server answers method + path with reply (a JSON
     * envelope, e.g. a refusal) ahead of the routes of its data file. Closing clears all answers.
     */
    public static AutoCloseable serverAnswers(String method, String path, String reply) {
        server.answer(method, path, reply);
        return () -> server.clearAnswers();
    }
}
