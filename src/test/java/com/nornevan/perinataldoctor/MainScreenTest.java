/*
 * Robolectric tests that drive the main screen against the stub server set up before each test. A
 * logged-in start goes through WelcomeActivity, and the intent it starts is launched as
 * MainActivity. The helpers below then read and tap the bottom tab bar by its label texts. The
 * tests check tab rules driven by switch settings, the home workbench data and the screens its
 * entries start, push notification handling, and the expired-session notice. SwitchStatusConfig
 * and AppStatusManager keep their values outside any one activity, so each test that changes one
 * sets it back in a finally block.
 */
package com.nornevan.perinataldoctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.nornevan.perinataldoctor.base.SwitchStatusConfig;
import com.nornevan.perinataldoctor.ui.activity.MainActivity;
import com.nornevan.perinataldoctor.ui.activity.MessageNotificationNormalDetailActivity;
import com.nornevan.perinataldoctor.ui.activity.WebActivity;
import com.nornevan.perinataldoctor.ui.activity.WelcomeActivity;
import com.nornevan.perinataldoctor.ui.activity.login.SmsLoginActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.PlanListActivity;
import com.nornevan.perinataldoctor.ui.console.ConsoleFragment;
import com.nornevan.perinataldoctor.ui.inquiry.FetalInquiryActivity;
import com.nornevan.perinataldoctor.ui.view.NoScrollViewPager;
import com.nornevan.perinataldoctor.utils.AppStatusManager;
import com.nornevan.perinataldoctor.utils.SharedPrefUtil;
import com.nornevan.perinataldoctor.utils.UmengHelper;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StubServer;

import java.util.ArrayList;
import java.util.List;

import static com.nornevan.perinataldoctor.AppTestSupport.launch;
import static com.nornevan.perinataldoctor.AppTestSupport.nextStarted;
import static com.nornevan.perinataldoctor.AppTestSupport.requested;
import static com.nornevan.perinataldoctor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main screen tabs, session expiry, push messages, home workbench. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        // Called before every test; the requested and server.requests checks below depend on the
        // app talking to AppTestSupport's server.
        AppTestSupport.pointAppAtServer();
    }

    /** A logged-in start: the stored token sends the welcome screen to MainActivity, which is launched. */
    static MainActivity openMainLoggedIn() throws Exception {
        // commit, unlike apply, writes these flags synchronously, so they are stored before
        // WelcomeActivity is set up.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putBoolean("first_open", false).putBoolean("have_shown_user_agreement", true)
                .putBoolean("clearBeforeToken", true).commit();
        SharedPrefUtil.saveToken(RuntimeEnvironment.getApplication(), "tok-5501", "Bearer");
        // setup runs the create, start and resume steps; the welcome activity itself is not kept,
        // only the intent it starts is used.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return (MainActivity) launch(main);
    }

    /**
     * Reads each bottom-tab cell's label from its second child (index 1), which the cast assumes
     * is a TextView. In the default layout, a title's index is also its pager page: "我的" sits at
     * index 3 and selects page 3.
     */
    static List<String> tabTitles(Activity main) {
        ViewGroup bar = main.findViewById(R.id.bottomTabView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            titles.add(((TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return titles;
    }

    /**
     * For an absent title, indexOf returns -1 and getChildAt(-1) returns null, so a missing tab
     * fails with a NullPointerException rather than doing nothing.
     */
    static void tapTab(Activity main, String title) {
        ViewGroup bar = main.findViewById(R.id.bottomTabView);
        bar.getChildAt(tabTitles(main).indexOf(title)).performClick();
    }

    /**
     * Depth-first, pre-order search: the view itself is checked first, then each child in order,
     * so the first match in layout order wins. Returns null when nothing in the tree matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void loggedInStartShowsTheTabsOfTheSwitchStatusAndATapChangesPage() throws Exception {
        MainActivity main = openMainLoggedIn();
        assertTrue(requested("GET", "/app-og/index/workbench/status"));
        assertEquals(java.util.Arrays.asList("首页", "在线教育", "我的患者", "我的"), tabTitles(main));
        NoScrollViewPager pager = main.findViewById(R.id.viewPager);
        // A fresh start opens page 0; tapping the fourth tab moves the pager to page 3.
        assertEquals(0, pager.getCurrentItem());
        tapTab(main, "我的");
        assertEquals(3, pager.getCurrentItem());
        // The selected tab plays its icon animation, which draws a shape.
        ViewGroup bar = main.findViewById(R.id.bottomTabView);
        LottieAnimationView icon = find(bar.getChildAt(3), LottieAnimationView.class);
        // waitFor polls until getComposition returns a non-null composition and hands it back for
        // the layer check.
        assertFalse(waitFor(icon::getComposition).getLayers().isEmpty());
    }

    @Test
    public void tabRulesUnverifiedAccountSwitchOffBackKeyAndRestoredProcess() throws Exception {
        MainActivity main = openMainLoggedIn();
        NoScrollViewPager pager = main.findViewById(R.id.viewPager);
        // With docker status 0, a tap on the patient tab is refused with a toast and the pager
        // stays on page 0. The finally block restores 1 so the setting does not leak into the
        // checks that follow.
        SwitchStatusConfig.setDockerStatus(0);
        try {
            tapTab(main, "我的患者");
            assertEquals("请先认证账户！", ShadowToast.getTextOfLatestToast());
            assertEquals(0, pager.getCurrentItem());
        } finally {
            SwitchStatusConfig.setDockerStatus(1);
        }

        // A single back key press goes straight to onKeyDown; the activity must still be open
        // after it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());

        SwitchStatusConfig.setSwitchStatus(0);
        try {
            // A new MainActivity is built directly, without the welcome step, so its tabs come
            // from switch status 0: only two remain.
            MainActivity plain = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(java.util.Arrays.asList("在线教育", "我的"), tabTitles(plain));
        } finally {
            SwitchStatusConfig.setSwitchStatus(1);
        }

        AppStatusManager.getInstance().setAppStatus(-1);
        try {
            // With the app status set to -1 before creation, MainActivity finishes itself at once
            // and starts WelcomeActivity instead.
            MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertTrue(restored.isFinishing());
            assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            AppStatusManager.getInstance().setAppStatus(1);
        }
    }

    @Test
    public void homeWorkbenchShowsTheServerDataAndItsEntriesOpenTheirScreens() throws Exception {
        MainActivity main = openMainLoggedIn();
        ConsoleFragment console = null;
        // Keeps the last ConsoleFragment among the attached fragments; if none is attached,
        // console stays null and getView below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConsoleFragment) {
                console = (ConsoleFragment) f;
            }
        }
        final View home = console.getView();
        // Waiting on the user name gives the workbench data time to arrive; the hospital and badge
        // count are then asserted without waiting.
        waitFor(() -> "林晓燕".equals(((TextView) home.findViewById(R.id.tv_username)).getText().toString()));
        assertEquals("广州市妇女儿童医疗中心", ((TextView) home.findViewById(R.id.tv_hospital)).getText().toString());
        assertEquals("5", ((TextView) home.findViewById(R.id.tv_health_inquiry_rad)).getText().toString());
        assertTrue(requested("GET", "/app-og/app-yunejia/api/tool/og/bar/list/1/500/OG"));

        final RecyclerView tools = home.findViewById(R.id.rv_unit);
        waitFor(() -> tools.getAdapter().getItemCount() == 2);
        // A RecyclerView creates child views only once it is measured and laid out. Width is
        // exactly 1080 and height at most 1920, so both tool cells exist for getChildAt.
        tools.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        tools.layout(0, 0, 1080, 1920);
        tools.getChildAt(0).performClick();
        // The first tool opens the plan list, and the second opens WebActivity with its page URL
        // under PARAM_URL.
        assertEquals(PlanListActivity.class.getName(), nextStarted().getComponent().getClassName());
        tools.getChildAt(1).performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://docs.example/tools/gestation.html", web.getStringExtra(WebActivity.PARAM_URL));

        // a tap on the web banner counts the click and opens its page
        final View banner = home.findViewById(R.id.vp_banner);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        // Every page child of the banner's inner ViewPager is clicked, so the test does not depend
        // on which page holds banner b1001.
        ViewPager pages = find(banner, ViewPager.class);
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
        }
        // The statistics call arrives asynchronously, so recorded requests are polled until one to
        // the statistics path carries that banner id in its JSON body.
        waitFor(() -> {
            for (StubServer.Request r : AppTestSupport.server.requests()) {
                if (r.path.endsWith("/app-og/banner/statistical") && r.body.contains("\"bannerId\":\"b1001\"")) {
                    return true;
                }
            }
            return false;
        });
        boolean bannerPage = false;
        // Drains every started intent, since clicking several pages may start several activities;
        // the loop stops when getNextStartedActivity returns null. The queue is then empty, so the
        // fetal-inquiry check at the end sees only its own intent.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            bannerPage |= "http://docs.example/banner/fetal-guide.html".equals(next.getStringExtra(WebActivity.PARAM_URL));
        }
        assertTrue(bannerPage);

        // the "图文咨询" work tab loads the pending online consults when it is chosen
        ViewGroup workTabs = (ViewGroup) find(home.findViewById(R.id.stl_top), android.widget.LinearLayout.class);
        for (int i = 0; i < workTabs.getChildCount(); i++) {
            if ("图文咨询".equals(((TextView) workTabs.getChildAt(i)).getText().toString())) {
                workTabs.getChildAt(i).performClick();
            }
        }
        // Polls for the consult list request, because choosing the tab starts the load
        // asynchronously.
        waitFor(() -> requested("GET", "/app-og/personal/consult/list/6/1/10"));

        home.findViewById(R.id.tv_fetal).performClick();
        assertEquals(FetalInquiryActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pushMessageOpensTheScreenOfItsModule() throws Exception {
        openMainLoggedIn();
        // the push registration the app makes once the user agreed
        UmengHelper.getInstance(RuntimeEnvironment.getApplication()).initUMeng();
        // NOTIFICATION_GO_CUSTOM sends the opened notification to the custom handler, which here
        // reads moduleName and moduleParameters from extra; moduleParameters is itself a JSON
        // string holding the relation id.
        UMessage msg = new UMessage();
        msg.after_open = UMessage.NOTIFICATION_GO_CUSTOM;
        msg.extra.put("moduleName", "FETAL_MONITOR_CONSULTING");
        msg.extra.put("moduleParameters", "{\"messageRelationshipId\":\"3301\"}");
        PushAgent push = PushAgent.getInstance(RuntimeEnvironment.getApplication());
        // messageCount is static, so its value before receiving is captured rather than assumed to
        // be 0. Receiving adds one, and opening resets it to 0.
        int shown = PerinatalApplication.messageCount;
        push.receiveNotification(RuntimeEnvironment.getApplication(), msg);
        assertEquals(shown + 1, PerinatalApplication.messageCount);
        push.openNotification(RuntimeEnvironment.getApplication(), msg);
        assertEquals(0, PerinatalApplication.messageCount);
        Intent detail = nextStarted();
        assertEquals(MessageNotificationNormalDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id from moduleParameters reaches the detail screen as the messageRelationshipId
        // extra, and the launched screen fetches that detail from the server.
        assertEquals("3301", detail.getStringExtra("messageRelationshipId"));
        final Activity screen = launch(detail);
        waitFor(() -> "您有一条新的胎监咨询".equals(((TextView) screen.findViewById(R.id.tv_title)).getText().toString()));
        assertTrue(requested("GET", "/app-og/message/getNotificationDetail/3301"));

        // the module in the custom payload; an unknown module opens the main screen
        UMessage custom = new UMessage();
        custom.after_open = UMessage.NOTIFICATION_GO_CUSTOM;
        // moduleParameters is an empty JSON object here, not a string as in extra above.
        custom.custom = "{\"moduleName\":\"NO_SUCH_MODULE\",\"moduleParameters\":{}}";
        push.openNotification(RuntimeEnvironment.getApplication(), custom);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The notice dialog (not the loading one shown while the request is out). */
    private static Dialog expiredNotice(Dialog earlier) throws Exception {
        // Returns null, so waitFor keeps polling, until the latest dialog differs from earlier, is
        // showing, and has a tv_tips view. Passing the previous notice lets a second expiry be
        // told apart from the first.
        return waitFor(() -> {
            Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != earlier && d != null && d.isShowing() && d.findViewById(R.id.tv_tips) != null ? d : null;
        });
    }

    @Test
    public void expiredSessionShowsTheNoticeAndKnowItGoesBackToLoginWithoutToken() throws Exception {
        openMainLoggedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageNotificationNormalDetailActivity.class)
                .putExtra("messageRelationshipId", "3399");
        // The stub server answers the detail request for 3399 as an expired session: the stored
        // token is cleared and the notice appears.
        launch(intent);
        Dialog notice = expiredNotice(null);
        assertEquals("登录已失效，请重新登录", ((TextView) notice.findViewById(R.id.tv_tips)).getText().toString());
        assertTrue(SharedPrefUtil.getToken(RuntimeEnvironment.getApplication()).isEmpty());
        TextView know = notice.findViewById(R.id.tv_negative);
        assertEquals("知道了", know.getText().toString());
        // Tapping the negative button dismisses the notice and starts SmsLoginActivity.
        know.performClick();
        assertFalse(notice.isShowing());
        assertEquals(SmsLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // -7 (signed in elsewhere) ends the session the same way
        SharedPrefUtil.saveToken(RuntimeEnvironment.getApplication(), "tok-5502", "Bearer");
        Robolectric.buildActivity(MainActivity.class).setup();
        launch(new Intent(RuntimeEnvironment.getApplication(), MessageNotificationNormalDetailActivity.class)
                .putExtra("messageRelationshipId", "3398"));
        Dialog again = expiredNotice(notice);
        assertEquals("登录已失效，请重新登录", ((TextView) again.findViewById(R.id.tv_tips)).getText().toString());
        assertTrue(SharedPrefUtil.getToken(RuntimeEnvironment.getApplication()).isEmpty());
    }
}
