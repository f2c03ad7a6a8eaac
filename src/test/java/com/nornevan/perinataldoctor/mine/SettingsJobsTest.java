/*
 * Robolectric tests that drive the Mine tab's screens against a local HTTP server whose replies
 * and recorded requests come from AppTestSupport. Most tests begin with openMine, which seeds
 * preferences and a token, runs the launcher and taps the tab. open() then chains taps to the
 * intents they start. Assertions check recorded requests, toasts, dialogs and finished activities.
 * tearDown drops per-test replies but not the request log, so tests compare request counts taken
 * before and after an action rather than absolute totals.
 */
package com.nornevan.perinataldoctor.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.nornevan.perinataldoctor.AppTestSupport;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.AboutActivity;
import com.nornevan.perinataldoctor.ui.activity.FeedbackActivity;
import com.nornevan.perinataldoctor.ui.activity.MainActivity;
import com.nornevan.perinataldoctor.ui.activity.WebActivity;
import com.nornevan.perinataldoctor.ui.activity.WelcomeActivity;
import com.nornevan.perinataldoctor.ui.activity.login.SmsLoginActivity;
import com.nornevan.perinataldoctor.ui.mine.SettingActivity;
import com.nornevan.perinataldoctor.ui.mine.SignActivity;
import com.nornevan.perinataldoctor.ui.view.AgentWeb.AgentWebActivity;
import com.nornevan.perinataldoctor.utils.SharedPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.server.StubServer;

import static com.nornevan.perinataldoctor.AppTestSupport.toast;
import static com.nornevan.perinataldoctor.AppTestSupport.last;
import static com.nornevan.perinataldoctor.AppTestSupport.dialog;
import static com.nornevan.perinataldoctor.AppTestSupport.launch;
import static com.nornevan.perinataldoctor.AppTestSupport.nextStarted;
import static com.nornevan.perinataldoctor.AppTestSupport.reachable;
import static com.nornevan.perinataldoctor.AppTestSupport.requested;
import static com.nornevan.perinataldoctor.AppTestSupport.server;
import static com.nornevan.perinataldoctor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens the Mine tab opens
 * (settings, log out, e-signature, about, feedback, cache, customer service, web pages).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Endpoint paths; calls() matches them as suffixes of the recorded request path, so whatever
     * base path the app puts in front does not matter.
     */
    private static final String LOGOUT = "/app-og/doctors/cancellation";
    private static final String UPDATE = "/app-og/version/update/ANDROID";
    private static final String FEEDBACK = "/app-og/feedBack/add";
    private static final String SIGN = "/app-og/doctors/autograph";
    /** A reply that is no envelope at all: the request fails (onFail). */
    private static final String UNREADABLE = "\"服务器维护中\"";
    /** A reply the app takes as a failure (onFail): the login has expired. */
    private static final String EXPIRED = "{\"code\": -20, \"message\": \"登录已过期，请重新登录\", \"data\": null}";

    /**
     * The app is pointed at the server before every test, because each test builds fresh
     * activities that read the configured base address.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtServer();
    }

    @After
    public void tearDown() {
        // Replies set with server.answer would otherwise outlive the test; an unreadable log-out
        // reply, for example, would make later log-outs fail.
        server.clearAnswers();
    }

    /** Logged in, the launcher opens the main screen; its "我的" tab is chosen. */
    private static Activity openMine() throws Exception {
        // commit() writes synchronously, so WelcomeActivity already sees these flags when it is
        // created below; together with the token they make it go straight to MainActivity, which
        // the next assertion checks.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putBoolean("first_open", false).putBoolean("have_shown_user_agreement", true)
                .putBoolean("clearBeforeToken", true).commit();
        // Token and type are stored separately; later checks expect the header value "Bearer
        // tok-mine", so the two are sent as type, a space, then token.
        SharedPrefUtil.saveToken(RuntimeEnvironment.getApplication(), "tok-mine", "Bearer");
        SharedPrefUtil.saveDoctorId(RuntimeEnvironment.getApplication(), "doc-1");
        // setup() takes the launcher through create, start and resume; its started intent is only
        // recorded, so nextStarted picks it up and launch builds the main screen from it.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Activity a = launch(main);
        ((View) withText(a.getWindow().getDecorView(), "我的").getParent()).performClick();
        return a;
    }

    /** Opens the screen that tapping the view with this id on {@code from} starts. */
    private static Activity open(Activity from, int id, Class<? extends Activity> expected) throws Exception {
        // The very next started intent must target the expected class, so tapping the wrong view
        // fails here and not in a later lookup.
        from.findViewById(id).performClick();
        Intent next = nextStarted();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    /**
     * Depth-first, pre-order search that returns the first view whose whole text equals the given
     * string, or null; a longer label that only contains the text does not match.
     */
    private static TextView withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same walk as withText, returning the first WebView found under the given view, or null.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void grant(String... permissions) {
        // Grants go to the application's shadow, so permission checks made after this call by any
        // activity see them; checks made before stay denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static int calls(String path) {
        // Counts recorded requests of any method whose path ends with the suffix; after one
        // log-out during settings and one from a web page, for example, calls(LOGOUT) is 2.
        int n = 0;
        for (StubServer.Request r : server.requests()) {
            if (r.path.endsWith(path)) {
                n++;
            }
        }
        return n;
    }

    /** Settings from the Mine tab, then log out after confirming. */
    @Test
    public void settingsOpenFromMineAndLogOutEndsTheSessionOnTheLoginScreen() throws Exception {
        Activity settings = open(openMine(), R.id.tv_setting, SettingActivity.class);
        assertEquals("设置", ((TextView) settings.findViewById(R.id.tv_title)).getText().toString());
        // The autograph switch from index/switch/getAll is on: the signature row shows and loads.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_sign).getVisibility());
        // The autograph load is asynchronous; waitFor polls until the GET shows up in the server
        // log.
        waitFor(() -> requested("GET", "/app-og/doctors/autograph"));

        // openMine and the settings screen may already have sent requests, so only the rise over
        // this count is checked.
        int before = calls(LOGOUT);
        settings.findViewById(R.id.tv_logout).performClick();
        Dialog confirm = dialog();
        assertEquals("确定退出登录吗？", ((TextView) confirm.findViewById(R.id.tv_tips)).getText().toString());
        confirm.findViewById(R.id.tv_positive).performClick();

        Intent login = nextStarted();
        assertEquals(SmsLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertEquals(before + 1, calls(LOGOUT));
        // The log-out request carries the stored type and token in the ticketNo header.
        assertEquals("Bearer tok-mine", last("GET", LOGOUT).header("ticketNo"));
        // A cleared token reads back as an empty string, not null.
        assertEquals("", SharedPrefUtil.getToken(RuntimeEnvironment.getApplication()));
    }

    /** Cancelling sends nothing; a failed log-out still drops the local token, but the screen stays. */
    @Test
    public void logoutCancelledSendsNothingAndAFailedOneStaysOnSettings() throws Exception {
        Activity settings = open(openMine(), R.id.tv_setting, SettingActivity.class);
        int before = calls(LOGOUT);
        settings.findViewById(R.id.tv_logout).performClick();
        dialog().findViewById(R.id.tv_negative).performClick();
        // Nothing should be sent, so there is no event to wait for; the pause gives a wrongly sent
        // request time to reach the server before the count is compared.
        Thread.sleep(300);
        assertEquals(before, calls(LOGOUT));

        // With this reply the log-out request fails, yet the token is still cleared locally, and
        // the settings screen is not finished.
        server.answer("GET", LOGOUT, UNREADABLE);
        settings.findViewById(R.id.tv_logout).performClick();
        dialog().findViewById(R.id.tv_positive).performClick();
        // The emptied token is the observable end of the failed log-out, so the test waits on it
        // before counting.
        waitFor(() -> SharedPrefUtil.getToken(RuntimeEnvironment.getApplication()).isEmpty());
        assertEquals(before + 1, calls(LOGOUT));
        assertFalse(settings.isFinishing());
    }

    /** Draw the signature, upload it as PNG; settings shows the new one. */
    @Test
    public void signatureIsDrawnUploadedAndShownOnSettings() throws Exception {
        Activity settings = open(openMine(), R.id.tv_setting, SettingActivity.class);
        SignActivity sign = (SignActivity) open(settings, R.id.rl_sign, SignActivity.class);

        int uploads = calls(SIGN);
        // Saving an empty pad only shows a prompt; the unchanged upload count proves no request
        // went out.
        sign.findViewById(R.id.tv_save).performClick();
        toast("请先签名");
        assertEquals(uploads, calls(SIGN));

        SignaturePad pad = sign.findViewById(R.id.signature_pad);
        // One stroke: all events share the down time t and are 30 ms apart, moving from (20,20)
        // through (60,50) and (120,40) to (150,70), so the pad is no longer empty.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 60, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, 120, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 150, 70, 0));
        assertFalse(pad.isEmpty());
        sign.findViewById(R.id.tv_save).performClick();

        // The sign screen finishes only after the upload, so its finishing marks the end of the
        // request.
        waitFor(sign::isFinishing);
        StubServer.Request upload = last("POST", SIGN);
        assertTrue(upload.header("Content-Type").startsWith("multipart/form-data"));
        assertTrue(upload.body.contains("name=\"autograph\""));
        assertTrue(upload.body.contains("image/png"));
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        Intent result = shadowOf(sign).getResultIntent();
        // The result's url extra is the path of a local, non-empty file holding the drawn
        // signature.
        assertTrue(new File(result.getStringExtra("url")).length() > 0);

        // Robolectric does not route results between activities on its own, so the result is
        // handed to settings by hand, together with the intent settings started for it.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, result);
        ImageView shown = settings.findViewById(R.id.iv_sign);
        // The new signature image is loaded asynchronously, so the test waits until the ImageView
        // has a drawable.
        waitFor(() -> shown.getDrawable() != null);
    }

    /** Feedback from settings; the code's input checks, then the report reaches the server. */
    @Test
    public void feedbackChecksItsInputAndSendsTheReport() throws Exception {
        Activity settings = open(openMine(), R.id.tv_setting, SettingActivity.class);
        Activity feedback = open(settings, R.id.tv_feedback, FeedbackActivity.class);

        int sent = calls(FEEDBACK);
        feedback.findViewById(R.id.tv_submit).performClick();
        // The category is checked before the content: the first submit names the missing choice,
        // and the second, after picking tv2, names the empty text.
        toast("请选择一个吐槽");
        feedback.findViewById(R.id.tv2).performClick();
        feedback.findViewById(R.id.tv_submit).performClick();
        toast("填写内容不能为空");
        // Neither rejected submit reached the server.
        assertEquals(sent, calls(FEEDBACK));

        ((EditText) feedback.findViewById(R.id.edit_content)).setText("消息提醒有时收不到");
        ((EditText) feedback.findViewById(R.id.edit_contact)).setText("13800138000");
        feedback.findViewById(R.id.tv_submit).performClick();
        toast("反馈成功");
        assertTrue(feedback.isFinishing());
        String body = last("POST", FEEDBACK).body;
        // The report is a JSON body; the tv2 choice is sent as the makeComplaints value checked
        // here.
        assertTrue(body, body.contains("\"makeComplaints\":\"使用体验\""));
        assertTrue(body, body.contains("\"feedBackContent\":\"消息提醒有时收不到\""));
        assertTrue(body, body.contains("\"contactInformation\":\"13800138000\""));
    }

    /** A failed send shows the reason and keeps the page and its text for a retry. */
    @Test
    public void failedFeedbackKeepsThePageOpen() throws Exception {
        // The failure reply is set before the screen exists, so the first submit already gets it,
        // and its message is shown as the toast.
        server.answer("POST", FEEDBACK, EXPIRED);
        // The feedback screen is built directly; it does not need the Mine tab or settings. No
        // contact is entered, and the request is still sent.
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.tv5).performClick();
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("希望增加夜间模式");
        feedback.findViewById(R.id.tv_submit).performClick();
        toast("登录已过期，请重新登录");
        assertFalse(feedback.isFinishing());
        assertEquals("希望增加夜间模式", ((EditText) feedback.findViewById(R.id.edit_content)).getText().toString());
    }

    /** Clearing the image cache empties Glide's disk cache after confirming. */
    @Test
    public void clearCacheEmptiesTheImageDiskCache() throws Exception {
        Activity settings = open(openMine(), R.id.tv_setting, SettingActivity.class);
        // Glide lives as long as the JVM: its cache is in the folder of the app it started with
        File cacheDir = Glide.getPhotoCacheDir(Glide.get(settings).getContext());
        // A three-byte file planted in Glide's disk cache folder; its removal after the
        // confirmation is the proof that the cache was emptied.
        File cached = new File(cacheDir, "old-image.0");
        Files.write(cached.toPath(), new byte[]{1, 2, 3});

        settings.findViewById(R.id.tv_clear_cache).performClick();
        Dialog confirm = dialog();
        assertEquals("确定清除本地缓存吗？", ((TextView) confirm.findViewById(R.id.tv_tips)).getText().toString());
        confirm.findViewById(R.id.tv_positive).performClick();
        toast("清除完成");
        assertFalse(cached.exists());
    }

    /** About shows the version; the agreement opens; the manual update check. */
    @Test
    public void aboutShowsTheVersionOpensTheAgreementAndFindsNoUpdate() throws Exception {
        Activity mine = openMine();
        Activity about = open(mine, R.id.tv_about_us, AboutActivity.class);
        // The label shows the app's version name after a fixed prefix.
        assertEquals("版本号 2.2.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        Activity agreement = open(about, R.id.tv_user_agreements, WebActivity.class);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());

        // Without storage permission the check does not run.
        int checks = calls(UPDATE);
        about.findViewById(R.id.tv_update).performClick();
        // As with the cancelled log-out, there is nothing to wait for, so a short pause precedes
        // the count.
        Thread.sleep(300);
        assertEquals(checks, calls(UPDATE));

        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        about.findViewById(R.id.tv_update).performClick();
        // The server's default reply for the update check offers no newer version, so the code
        // reports that it is up to date.
        toast("已经是最新版本啦~");
    }

    /** A newer version is offered, downloaded from the server and handed to the installer. */
    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // The returned base address ends with a slash, so "download/..." is appended directly to
        // build the download URL below.
        String base = AppTestSupport.pointAppAtServer();
        // The APK reply is served verbatim, quotes included, so the saved file's content shows
        // that the downloaded bytes were written unchanged.
        server.answer("GET", "/app-og/download/doctor-2.3.0.apk", "\"APK-2.3.0\"");
        // versionCode 50 is what the saved file's name carries, perinataldoctor_50.apk, checked
        // below; updateContent becomes the dialog text.
        server.answer("GET", "/app-og/version/update/ANDROID", "{\"code\": 0, \"message\": \"\", \"data\": "
                + "{\"versionCode\": 50, \"versionName\": \"2.3.0\", \"forceUpdate\": false, "
                + "\"downloadUrl\": \"" + base + "download/doctor-2.3.0.apk\", \"updateContent\": \"修复已知问题\"}}");
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.tv_update).performClick();

        // The offer is a platform AlertDialog; its positive button starts the download.
        AlertDialog offer = (AlertDialog) dialog();
        assertEquals("修复已知问题", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The installer intent is started after the download; it is a VIEW intent typed as an
        // Android package archive.
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(requested("GET", "/app-og/download/doctor-2.3.0.apk"));
        File apk = new File(about.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "perinataldoctor_50.apk");
        assertEquals("\"APK-2.3.0\"", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    /** The contact list from the server; the phone entry dials it once the permission is held. */
    @Test
    public void customerServiceListsTheServersContactsAndCallsThePhoneNumber() throws Exception {
        Activity mine = openMine();
        View service = mine.findViewById(R.id.tv_customer_service);
        // The contact list arrives asynchronously, so each poll taps the entry again until a
        // showing popup appears, and waitFor returns that popup.
        PopupWindow popup = waitFor(() -> {
            service.performClick();
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p : null;
        });
        View sheet = popup.getContentView();
        // The working-hours entry is plain text; tapping it starts nothing.
        withText(sheet, "工作时间：周一至周五 9:00-18:00").performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        withText(sheet, "400-826-1180").performClick();
        // Without CALL_PHONE, tapping the number shows the permission message and closes the sheet
        // without dialling.
        toast(mine.getString(R.string.permission_call));
        assertFalse(popup.isShowing());

        grant(Manifest.permission.CALL_PHONE);
        service.performClick();
        // Each tap opens a new sheet, so the latest popup's content is searched again.
        View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        withText(again, "400-826-1180").performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-826-1180", call.getData().toString());
    }

    /** No contacts from the server: the code's own notice instead of the list. */
    @Test
    public void customerServiceWithoutContactsSaysSo() throws Exception {
        // An empty data array is a successful reply with no contacts.
        server.answer("GET", "/app-og/feedBack/contactInformation", "{\"code\": 0, \"message\": \"\", \"data\": []}");
        Activity mine = openMine();
        waitFor(() -> requested("GET", "/app-og/feedBack/contactInformation"));
        // The reply's callback runs on the main thread; the pause and the idle let it finish
        // before the tap, so the tap sees the empty list.
        Thread.sleep(200);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        mine.findViewById(R.id.tv_customer_service).performClick();
        toast("未获取到客服信息~");
    }

    /** The in-app page and its JS bridge: token, title, then the page's log-out. */
    @Test
    public void webPageBridgeGivesTheTokenSetsTheTitleAndLogsOut() throws Exception {
        Activity mine = openMine();
        WebActivity web = (WebActivity) open(mine, R.id.tv_my_entry, WebActivity.class);
        WebView view = webView(web.getWindow().getDecorView());
        // The entry opens a page from the app's web bundle with fromApp=true in its hash route.
        assertTrue(shadowOf(view).getLastLoadedUrl().endsWith(
                "/webpage/moni-app-webview/moni-dr-activity/index.html#/myRegistration/list?fromApp=true"));
        // The page bridge is registered under the name "android"; its methods are called by
        // reflection, as page script would call them.
        Object bridge = shadowOf(view).getJavascriptInterface("android");

        bridge.getClass().getMethod("needToken").invoke(bridge);
        // needToken answers by evaluating a getToken call whose first argument is the stored
        // "Bearer tok-mine"; further arguments follow.
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().startsWith("javascript:getToken('Bearer tok-mine',"));

        bridge.getClass().getMethod("setTitle", String.class, boolean.class, boolean.class)
                .invoke(bridge, "我的报名", true, false);
        TextView title = web.findViewById(R.id.tv_title);
        // The title is set asynchronously, so the test waits for the title text to change.
        waitFor(() -> "我的报名".equals(title.getText().toString()));

        int before = calls(LOGOUT);
        // The page's log-out request goes through the same endpoint as the settings one, clears
        // the token and opens the login screen.
        bridge.getClass().getMethod("logoutSuccess").invoke(bridge);
        Intent login = nextStarted();
        assertEquals(SmsLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(before + 1, calls(LOGOUT));
        assertTrue(web.isFinishing());
        assertEquals("", SharedPrefUtil.getToken(RuntimeEnvironment.getApplication()));
    }

    /** The page hands an image to the bridge; it is saved once storage may be used, and offered for sharing. */
    @Test
    public void webPageBridgeSavesAndSharesThePagesImage() throws Exception {
        // A data URL holding a PNG image, in the form the page hands to the bridge.
        String png = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(WebActivity.PARAM_URL, "https://app.vendor.example/webpage/certificate/share.html")
                .putExtra(WebActivity.PARAM_DESC, "证书");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        Object bridge = shadowOf(webView(web.getWindow().getDecorView())).getJavascriptInterface("android");

        bridge.getClass().getMethod("doDownloadImage", String.class).invoke(bridge, png);
        // Without storage permission, the first call only shows a dialog asking for it and saves
        // nothing.
        assertTrue(((TextView) dialog().findViewById(R.id.tv_tips)).getText().toString().contains("存储权限"));
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bridge.getClass().getMethod("doDownloadImage", String.class).invoke(bridge, png);
        toast("图片保存成功");
        File saved = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES), "perinataldoctor");
        // Exactly one file exists, so the call made before the grant saved nothing.
        assertEquals(1, saved.listFiles().length);

        // The image goes in the fourth of the seven arguments; the share then opens a sheet of
        // targets.
        bridge.getClass().getMethod("share", String.class, String.class, String.class, String.class, String.class,
                boolean.class, String.class).invoke(bridge, "我的证书", "", "", png, "", false, "");
        PopupWindow sheet = waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p : null;
        });
        reachable(sheet.getContentView().findViewById(R.id.iv_wechat)).performClick();
        // Tapping a target closes the sheet before the share runs.
        assertFalse(sheet.isShowing());
        // No WeChat on this device: the share reports its failure.
        toast("分享失败");
    }

    /** Help/FAQ pages: the given title, else the page's own one. */
    @Test
    public void agentWebPageShowsTheGivenTitleOrThePagesOwn() throws Exception {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // A non-empty title is shown as given, and the URL is loaded unchanged.
        AgentWebActivity.launch(about, "https://help.vendor.example/faq.html", "使用帮助");
        Activity help = launch(nextStarted());
        assertEquals("使用帮助", ((TextView) help.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://help.vendor.example/faq.html", shadowOf(webView(help.getWindow().getDecorView())).getLastLoadedUrl());

        AgentWebActivity.launch(about, "https://help.vendor.example/notice.html", "");
        Activity notice = launch(nextStarted());
        WebView view = webView(notice.getWindow().getDecorView());
        // With an empty title the header follows the page: the title reported through the chrome
        // client is copied into it.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "系统公告");
        assertEquals("系统公告", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
    }
}
