/*
 * Runs the app from its launcher against a StubServer on a real port and saves a picture of the
 * screen it ends on. The server's URL is stored under api_base_url, the launcher activity is
 * built, and then each intent it starts is followed by building that activity, up to ten hops.
 * Between hops the main looper and real time are both advanced, so replies from the server can
 * arrive. The final screen is drawn to target/screen.png, and its visible texts and every request
 * the server received are printed.
 */
package com.nornevan.perinataldoctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import standin.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's run command (mvn -B -ntp test -Dtest=LaunchApp): the stand-in server and the app
 * against it, from the launcher as Android starts it. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DEFAULT_DATA));
        // The port comes from the "port" system property, or 8089 if it is unset. start returns
        // the base URL stored below.
        String url = server.start(Integer.getInteger("port", 8089));
        // The URL is written before any activity is built, so the first screen's requests already
        // use it.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().putString("api_base_url", url).commit();
        // The launcher activity is looked up from the package manager rather than named, so the
        // run starts where Android would.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        // At most ten screens are followed. For each, 40 rounds run 100 ms of looper time and
        // sleep 10 ms of real time.
        for (int i = 0; i < 10; i++) {
            for (int t = 0; t < 40; t++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
            }
            // When no further intent was started, the current screen is the final one.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        View root = activity.getWindow().getDecorView();
        // Sized from the decor view. Under NATIVE graphics mode, drawing produces real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getName() + " (target/screen.png)");
        printTexts(root);
        for (StubServer.Request request : server.requests()) {
            System.out.println("App sent: " + request);
        }
        server.stop();
    }

    /**
     * Prints the non-empty text of visible views depth first. A hidden view's whole subtree is
     * skipped.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
