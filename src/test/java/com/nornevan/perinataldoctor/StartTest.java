/*
 * Robolectric tests for app start: the application object and its seeded city table, then the
 * first-open path from the welcome screen through the guide and a consent dialog to SMS login.
 * setUp points the app at the test server, so the update and switch requests made on the way are
 * recorded and can be checked.
 */
package com.nornevan.perinataldoctor;

import android.app.Activity;
import android.content.Intent;

import com.nornevan.perinataldoctor.ui.activity.WelcomeActivity;
import com.nornevan.perinataldoctor.ui.activity.WelcomeGuideActivity;
import com.nornevan.perinataldoctor.ui.activity.login.SmsLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.nornevan.perinataldoctor.AppTestSupport.dialog;
import static com.nornevan.perinataldoctor.AppTestSupport.launch;
import static com.nornevan.perinataldoctor.AppTestSupport.nextStarted;
import static com.nornevan.perinataldoctor.AppTestSupport.requested;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The launcher start, the first-open guide, consent, update check, then login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test; the requested checks read what that server recorded.
        AppTestSupport.pointAppAtServer();
    }

    @Test
    public void applicationStartsWholeAndSeedsTheCityTable() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PerinatalApplication);
        // PerinatalApplication.context must hold the running application once Robolectric has
        // created it.
        assertEquals(RuntimeEnvironment.getApplication(), PerinatalApplication.context);
        // A known city name must resolve to an id, which holds only if the city table was filled
        // at start.
        assertTrue(com.nornevan.perinataldoctor.dao.CityDao.getInstance().getCityIdByName("广州市") != null);
    }

    @Test
    public void firstOpenShowsTheGuideAndTheGuideLeadsThroughConsentToSmsLogin() throws Exception {
        // setup runs create, start and resume; with fresh preferences this counts as a first open,
        // so the welcome screen starts the guide.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent guide = nextStarted();
        assertEquals(WelcomeGuideActivity.class.getName(), guide.getComponent().getClassName());

        Activity guideScreen = launch(guide);
        guideScreen.findViewById(R.id.btn_start).performClick();
        // Tapping start stores first_open as false in the config preferences; the default of true
        // is what an absent key would give.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getBoolean("first_open", true));
        // The screen the guide starts is launched without checking its class, and the positive
        // button of its dialog gives consent.
        launch(nextStarted());
        dialog().findViewById(R.id.tv_positive).performClick();

        Intent next = nextStarted();
        assertEquals(SmsLoginActivity.class.getName(), next.getComponent().getClassName());
        // The version check and the switch list must both have been requested on the way to login.
        assertTrue(requested("GET", "/app-og/version/update/ANDROID"));
        assertTrue(requested("GET", "/app-og/index/switch/getAll"));
        launch(next);
    }
}
