/*
 * Drives the training-certificate screens of a logged-in doctor under Robolectric, against a
 * StubServer that setUp points the app at before each test. Every test reaches the certificate
 * home through openHome, which chains loggedIn, mineTab and a tap on the certificate entry. Rows
 * are then read through list and row, which poll with waitFor until the pager fragment and its
 * RecyclerView are filled. Popups come from the application shadow's latest PopupWindow and
 * messages from ShadowToast, while sent bodies are checked by scanning the server's recorded
 * requests. The third test overrides two server answers and clears them in a finally block.
 */
package com.nornevan.perinataldoctor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nornevan.perinataldoctor.ui.activity.MainActivity;
import com.nornevan.perinataldoctor.ui.activity.WelcomeActivity;
import com.nornevan.perinataldoctor.ui.activity.certificate.activity.CertificateHomeActivity;
import com.nornevan.perinataldoctor.ui.activity.certificate.activity.MyCertificateActivity;
import com.nornevan.perinataldoctor.utils.SharedPrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import standin.server.StubServer;

import static com.nornevan.perinataldoctor.AppTestSupport.launch;
import static com.nornevan.perinataldoctor.AppTestSupport.nextStarted;
import static com.nornevan.perinataldoctor.AppTestSupport.reachable;
import static com.nornevan.perinataldoctor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Training certificates from the Mine tab: list per category, apply, view, save, share. */
@RunWith(RobolectricTestRunner.class)
public class CertificateTest {

    /**
     * Runs before each test, so every screen a test opens sends its requests to the stub server.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtServer();
    }

    @org.junit.After
    public void tearDown() {
        // runs what the last click posted (ButterKnife re-enables clicks app-wide that way)
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Stores what the login stores. */
    static void loggedIn() {
        // Preferences are written with commit, which writes synchronously, so the flags are stored
        // before WelcomeActivity reads them. Together with the token, these flags make the
        // launcher start MainActivity next, which mineTab asserts.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putBoolean("first_open", false).putBoolean("have_shown_user_agreement", true)
                .putBoolean("clearBeforeToken", true).commit();
        // The token, doctor id and phone number go through SharedPrefUtil, so they are stored in
        // whatever form the app itself reads back.
        SharedPrefUtil.saveToken(RuntimeEnvironment.getApplication(), "tok-i12", "Bearer");
        SharedPrefUtil.saveDoctorId(RuntimeEnvironment.getApplication(), "doctor-1001");
        SharedPrefUtil.savePhoneNumber(RuntimeEnvironment.getApplication(), "13800138000");
    }

    /** From the launcher (logged in) to the main screen, then its Mine tab. */
    static Activity mineTab() throws Exception {
        loggedIn();
        // setup() takes the launcher through create, start and resume. The activity it starts is
        // only recorded, so nextStarted fetches that intent and launch opens it by hand.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent intent = nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        Activity main = launch(intent);
        ViewGroup tabs = main.findViewById(R.id.bottomTabView);
        // The last child of the bottom tab view is taken to be the Mine tab, so this depends on
        // tab order. The wait for tv_my_wallet confirms that the Mine page has been inflated
        // before the caller looks for its entries.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        waitFor(() -> main.findViewById(R.id.tv_my_wallet) != null);
        return main;
    }

    /**
     * Selects a pager page, then polls until the fragment shown for that page has a RecyclerView
     * holding at least one laid-out child and one adapter item. A null result keeps waitFor
     * polling.
     */
    private static RecyclerView list(Activity home, int page) throws Exception {
        ViewPager pager = home.findViewById(R.id.vp_content);
        pager.setCurrentItem(page);
        return waitFor(() -> {
            for (androidx.fragment.app.Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                // Pager fragments are matched by a tag ending in ":" plus the position, which is
                // the tag form FragmentPagerAdapter gives its pages; page 1 matches a tag like
                // "...:1".
                if (f.getView() != null && f.getTag().endsWith(":" + page)) {
                    RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
                    // Both counts are required because the adapter can hold items before layout
                    // has created any child views for them.
                    return rv.getChildCount() > 0 && rv.getAdapter().getItemCount() > 0 ? rv : null;
                }
            }
            return null;
        });
    }

    /**
     * Only laid-out children are scanned, so a row scrolled off screen is not found. The name must
     * equal tv_name exactly.
     */
    private static View row(RecyclerView rv, String name) throws Exception {
        return waitFor(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView tv = rv.getChildAt(i).findViewById(R.id.tv_name);
                if (tv != null && name.equals(tv.getText().toString())) {
                    return rv.getChildAt(i);
                }
            }
            return null;
        });
    }

    /**
     * The certificate entry sits on the Mine tab, and the intent it fires must name
     * CertificateHomeActivity before that activity is launched.
     */
    private static Activity openHome() throws Exception {
        mineTab().findViewById(R.id.tv_my_certificate).performClick();
        Intent intent = nextStarted();
        assertEquals(CertificateHomeActivity.class.getName(), intent.getComponent().getClassName());
        return launch(intent);
    }

    @Test
    public void categoriesListTheirCertificatesAndARejectedOneIsAppliedForAgain() throws Exception {
        Activity home = openHome();
        TextView title = home.findViewById(R.id.tv_title);
        assertEquals("我的证书", title.getText().toString());
        // Page 0 holds the first category. Its rows show three states: rejected with a reason in
        // tv_info, under review, and obtained, where the state text repeats the title.
        RecyclerView graduate = list(home, 0);
        View rejected = row(graduate, "妊娠期糖尿病管理研修班");
        assertEquals("审核不通过：学时不足", ((TextView) rejected.findViewById(R.id.tv_info)).getText().toString());
        assertEquals("证书审核中..", ((TextView) row(graduate, "产科急救技能培训").findViewById(R.id.tv_state)).getText().toString());
        assertEquals("我的证书", ((TextView) row(graduate, "2026年围产期胎心监护培训班").findViewById(R.id.tv_state)).getText().toString());
        // every row of another category counts as obtained
        assertEquals("我的证书", ((TextView) row(list(home, 1), "优秀带教老师").findViewById(R.id.tv_state)).getText().toString());

        ((TextView) rejected.findViewById(R.id.tv_state)).performClick();
        // Tapping the state of a rejected row opens a popup. Polling waits until it is actually
        // showing, not merely created.
        PopupWindow picker = waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p : null;
        });
        View content = picker.getContentView();
        assertEquals("证书申领条件说明", ((TextView) content.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) content.findViewById(R.id.tv_html)).getText().toString().contains("结业考试"));
        // The popup's conditions are fetched by a GET keyed by the activity id a3003, which is the
        // same id the application later sends.
        assertTrue(AppTestSupport.requested("GET", "/trainCertificate/receiveContent/a3003"));
        content.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // Scans every recorded request and keeps the last receiveCertificate call, so `sent` ends
        // up as the most recent application.
        StubServer.Request sent = null;
        for (StubServer.Request r : AppTestSupport.server.requests()) {
            if (r.path.endsWith("/trainCertificate/receiveCertificate")) {
                sent = r;
            }
        }
        // Matching is by substring on the JSON body, so each id must appear serialized with no
        // space after the colon, for example "trainActivityId":"a3003".
        assertTrue(sent.body.contains("\"trainActivityId\":\"a3003\""));
        assertTrue(sent.body.contains("\"trainCertificateId\":\"t4003\""));
        assertTrue(sent.body.contains("\"trainCertificateCategoryId\":\"c1001\""));
        // A successful submit also dismisses the popup.
        assertTrue(!picker.isShowing());
    }

    @Test
    public void anObtainedCertificateIsSavedToTheGalleryAndSharedButAnEmptyLinkIsRefused() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Both storage permissions are granted up front, so saving to the gallery does not stop at
        // a permission prompt.
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = openHome();
        // Tapping the state of an obtained row starts MyCertificateActivity instead of opening the
        // application popup.
        row(list(home, 0), "2026年围产期胎心监护培训班").findViewById(R.id.tv_state).performClick();
        Intent intent = nextStarted();
        assertEquals(MyCertificateActivity.class.getName(), intent.getComponent().getClassName());
        Activity detail = launch(intent);
        detail.findViewById(R.id.tv_download).performClick();
        waitFor(() -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // The share button is found by position as the second child of the download button's
        // parent bar, so reordering that bar changes what gets tapped.
        ViewGroup bar = (ViewGroup) detail.findViewById(R.id.tv_download).getParent();
        bar.getChildAt(1).performClick();
        PopupWindow share = waitFor(() -> {
            PopupWindow p = app.getLatestPopupWindow();
            return p != null && p.isShowing() ? p : null;
        });
        // One share target is hidden and the other is tapped, and tapping it closes the share
        // popup.
        assertEquals(View.GONE, share.getContentView().findViewById(R.id.iv_qq).getVisibility());
        reachable(share.getContentView().findViewById(R.id.iv_wechat)).performClick();
        assertTrue(!share.isShowing());

        // the other category's certificate came without a link
        row(list(home, 1), "优秀带教老师").findViewById(R.id.tv_state).performClick();
        // The second category's certificate carries no link. The toast is checked right after the
        // click without waitFor, so that refusal happens synchronously.
        Activity empty = launch(nextStarted());
        empty.findViewById(R.id.tv_download).performClick();
        assertEquals("证书链接为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAGraduateCertificateAnActivityIsPickedAndAppliedFor() throws Exception {
        // The placeholders in the path let this answer stand for any page request of that list. An
        // empty list with total 0 makes the home show the apply button instead of rows.
        AppTestSupport.server.answer("GET", "/app-og/app-yunejia/api/tool/trainCertificate/list/{pageNumber}/{pageSize}/GRADUATE_CERTIFICATE",
                "{\"code\":0,\"message\":\"\",\"data\":{\"pageNum\":1,\"pageSize\":500,\"total\":0,\"pages\":0,\"list\":[]}}");
        try {
            Activity home = openHome();
            // Polls until tv_btn exists and isShown, meaning it and all of its ancestors are
            // visible.
            View apply = waitFor(() -> {
                View b = home.findViewById(R.id.tv_btn);
                return b != null && b.isShown() ? b : null;
            });
            assertEquals("申请领取证书", ((TextView) apply).getText().toString());
            apply.performClick();
            PopupWindow picker = waitFor(() -> {
                PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return p != null && p.isShowing() ? p : null;
            });
            View content = picker.getContentView();
            assertEquals("选择申请的活动", ((TextView) content.findViewById(R.id.tv_title)).getText().toString());
            // nothing picked yet: submit stays on the list
            content.findViewById(R.id.tv_submit).performClick();
            assertEquals("选择申请的活动", ((TextView) content.findViewById(R.id.tv_title)).getText().toString());
            RecyclerView activities = content.findViewById(R.id.rv_content);
            // The activity choices come from the server's default answer, which here yields
            // exactly one row.
            waitFor(() -> activities.getChildCount() == 1);
            // Picking a row and submitting moves the same popup on to the conditions step. A
            // second submit then sends the application, which carries the chosen activity a3201.
            activities.getChildAt(0).performClick();
            content.findViewById(R.id.tv_submit).performClick();
            assertEquals("完成全部课程并通过考核即可申领", ((TextView) content.findViewById(R.id.tv_html)).getText().toString().trim());
            content.findViewById(R.id.tv_submit).performClick();
            waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
            StubServer.Request sent = null;
            for (StubServer.Request r : AppTestSupport.server.requests()) {
                if (r.path.endsWith("/trainCertificate/receiveCertificate")) {
                    sent = r;
                }
            }
            assertTrue(sent.body.contains("\"trainActivityId\":\"a3201\""));

            // no activity to apply for: the code's own answer
            AppTestSupport.server.answer("GET", "/app-og/app-yunejia/api/tool/trainCertificate/notCertificateList/{key}",
                    "{\"code\":0,\"message\":\"\",\"data\":[]}");
            // Once the list of activities is empty, the apply tap produces a toast rather than a
            // picker.
            apply.performClick();
            waitFor(() -> "抱歉，暂无可申请的活动证书~".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Clearing in finally drops the overrides even when an assertion fails, so they cannot
            // reach other tests.
            AppTestSupport.server.clearAnswers();
        }
    }
}
