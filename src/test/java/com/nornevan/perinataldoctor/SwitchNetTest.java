/*
 * Robolectric tests for switching the API base URL from the password login screen.
 * openSwitchScreen walks from SMS login to the switch screen and lays out its list; item finds a
 * row by its URL text. The tests click rows and check the stored URL, the toasts and the recorded
 * requests. One test runs a StubServer on the local URL and installs ExitGuard, because picking a
 * reachable URL ends the process with System.exit. tearDown removes the guard, restores
 * Api.API_BASE_URL and stops that server.
 */
package com.nornevan.perinataldoctor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.LoginActivity;
import com.nornevan.perinataldoctor.ui.activity.SwitchNetActivity;
import com.nornevan.perinataldoctor.ui.activity.login.SmsLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.server.StubServer;

import static com.nornevan.perinataldoctor.AppTestSupport.launch;
import static com.nornevan.perinataldoctor.AppTestSupport.nextStarted;
import static com.nornevan.perinataldoctor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Switch the API server from the password-login screen. */
@RunWith(RobolectricTestRunner.class)
public class SwitchNetTest {
    /**
     * Must equal a row's tv_access_url text exactly, port included, since item compares the two
     * with equals.
     */
    private static final String LOCAL = "http://127.0.0.1:8089/app-og/";
    /**
     * The base URL returned by setUp; tearDown restores it because the tests write the static
     * Api.API_BASE_URL.
     */
    private String inUse;
    private StubServer local;

    /** Refuses System.exit and records its status, so the test JVM goes on. */
    static class ExitGuard extends SecurityManager {
        /**
         * Null until checkExit runs; volatile so the test thread sees a value written on another
         * thread.
         */
        volatile Integer status;

        @Override
        public void checkExit(int status) {
            this.status = status;
            // Throwing stops System.exit from ending the test JVM.
            throw new SecurityException("exit " + status);
        }

        /**
         * Allows every other permission check, so installing this manager blocks nothing but exit.
         */
        @Override
        public void checkPermission(java.security.Permission perm) {
        }
    }

    @Before
    public void setUp() throws Exception {
        inUse = AppTestSupport.pointAppAtServer();
    }

    @After
    public void tearDown() {
        // Uninstalls the guard even when a test fails before the exit happens.
        System.setSecurityManager(null);
        Api.API_BASE_URL = inUse;
        if (local != null) {
            local.stop();
        }
    }

    private ListView openSwitchScreen() throws Exception {
        Activity sms = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        sms.findViewById(R.id.tv_account_login).performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        launch(login).findViewById(R.id.tv_switch_network).performClick();
        Intent switchNet = nextStarted();
        assertEquals(SwitchNetActivity.class.getName(), switchNet.getComponent().getClassName());
        ListView list = launch(switchNet).findViewById(R.id.list_view);
        // measure(0, 0) passes UNSPECIFIED specs; with the layout call after it, the list is sized
        // before its rows are read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private View item(ListView list, String url) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built straight from the adapter, so a match does not depend on which rows
            // are on screen.
            View row = list.getAdapter().getView(i, null, list);
            if (url.equals(((TextView) row.findViewById(R.id.tv_access_url)).getText().toString())) {
                return row;
            }
        }
        // Fails the test when no row shows that URL.
        throw new AssertionError("no row for " + url);
    }

    @Test
    public void choosingTheLocalStandInStoresItsUrlGoesToLoginAndEndsTheProcess() throws Exception {
        // Serves the default data on the port in LOCAL, so that URL can be reached when its row is
        // clicked.
        local = new StubServer(new File(StubServer.DEFAULT_DATA));
        local.start(8089);
        ListView list = openSwitchScreen();
        ExitGuard guard = new ExitGuard();
        // Installed only once the screen is open, so the setup steps run without it.
        System.setSecurityManager(guard);
        item(list, LOCAL).performClick();

        // Waits until the app has tried to exit; the status must then be 0.
        waitFor(() -> guard.status);
        assertEquals(Integer.valueOf(0), guard.status);
        assertEquals(LOCAL, RuntimeEnvironment.getApplication().getSharedPreferences("config", 0)
                .getString("api_base_url", ""));
        // The first request the server received must be the agreement fetch.
        assertTrue(local.requests().get(0).path.endsWith("/app-og/doctors/getAgreement"));
        assertEquals(SmsLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theUrlInUseIsRefusedAndAnUnreachableOneIsReported() throws Exception {
        ListView list = openSwitchScreen();
        // When the URL in use equals the row's URL, the click is refused with a toast and nothing
        // is stored.
        Api.API_BASE_URL = LOCAL;
        item(list, LOCAL).performClick();
        assertEquals("只能切换至不同URL!", ShadowToast.getTextOfLatestToast());

        // Restored, so the same row now counts as a different URL; with no server on that port the
        // app reports it unreachable and leaves the stored URL as it was.
        Api.API_BASE_URL = inUse;
        item(list, LOCAL).performClick();
        waitFor(() -> "手机未连接网络 或 所选URL并没有开启服务".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(inUse, RuntimeEnvironment.getApplication().getSharedPreferences("config", 0)
                .getString("api_base_url", ""));
    }
}
