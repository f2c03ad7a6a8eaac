/*
 * Exercises three consult flows of a logged-in doctor under Robolectric on a 360dp by 1200dp
 * screen: VIP health consults, personal online consults and follow-up visits. Each flow starts
 * from the main screen opened by openMain. Views are found by visible text through find, a
 * depth-first search of the view tree, which shown and clickRow wrap in waitFor polling. Taps go
 * through tap, so posted main-thread work runs before the next step. Outgoing calls are read back
 * from the StubServer request log through requested, last and count, and photo replies go through
 * pickPhoto, which feeds a temp JPEG back as the picker's result.
 */
package com.nornevan.perinataldoctor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.nornevan.perinataldoctor.ui.activity.WelcomeActivity;
import com.nornevan.perinataldoctor.ui.activity.inquiry.InquiryChatActivity;
import com.nornevan.perinataldoctor.ui.activity.inquiry.MyInquiryActivity;
import com.nornevan.perinataldoctor.ui.activity.inquiry.OnlineChatActivity;
import com.nornevan.perinataldoctor.ui.activity.inquiry.ServiceDetailActivity;
import com.nornevan.perinataldoctor.ui.activity.inquiry.TeamListActivity;
import com.nornevan.perinataldoctor.ui.activity.patient.PatientChatActivity;
import com.nornevan.perinataldoctor.utils.SharedPrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import standin.server.StubServer;

import static com.nornevan.perinataldoctor.AppTestSupport.text;
import static com.nornevan.perinataldoctor.AppTestSupport.last;
import static com.nornevan.perinataldoctor.AppTestSupport.launch;
import static com.nornevan.perinataldoctor.AppTestSupport.nextStarted;
import static com.nornevan.perinataldoctor.AppTestSupport.requested;
import static com.nornevan.perinataldoctor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * VIP health consults (inbox, chat, team), personal online consults (inbox, chat) and
 * follow-up visits, from the home workbench of a logged-in doctor against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ConsultJobsTest {

    /**
     * Runs before each test, so every screen sends its requests to the stub server.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtServer();
    }

    @Test
    public void vipInboxOnTheWorkbenchAndInMyConsultsOpensTheChat() throws Exception {
        Activity main = openMain();
        workTab(main, "VIP咨询");
        clickRow(main, "医生您好，我最近早上量血压有点偏高");
        Intent chat = nextStarted();
        assertEquals(InquiryChatActivity.class.getName(), chat.getComponent().getClassName());
        // The first VIP row on the workbench hands its consult id c1001 and its group id g1001 to
        // the chat as intent extras.
        assertEquals("c1001", chat.getStringExtra(InquiryChatActivity.DIAGNOSIS_CONSULT_ID));
        assertEquals("g1001", chat.getStringExtra("groupId"));

        // The inquiry entry opens the inbox. The test waits for its list request before searching
        // rows, because rows appear only after that call answers.
        tap(main.findViewById(R.id.tv_health_inquiry));
        Activity inbox = launch(nextStarted());
        assertTrue(inbox instanceof MyInquiryActivity);
        waitFor(() -> requested("GET", "/diagnosis/consult/list/1/1/500"));
        clickRow(inbox, "孕28周，胎动减少需要去医院吗？");
        Intent second = nextStarted();
        assertEquals("c1002", second.getStringExtra(InquiryChatActivity.DIAGNOSIS_CONSULT_ID));
    }

    @Test
    public void vipChatRepliesWithTextAndImageAndOpensPackageAndTeam() throws Exception {
        Activity chat = fromWorkbench("VIP咨询", "医生您好，我最近早上量血压有点偏高");
        shown(chat, "请连续三天早晚各测一次血压并记录");
        assertEquals("李晓梅-张敏医生会员服务群", text(chat, R.id.tv_title));
        assertEquals("孕期VIP健康服务包 - 三个月套餐 >>", text(chat, R.id.tv_vip_package));

        // Tapping send with an empty input raises only a validation toast; the request log is
        // first checked after the later, non-empty send.
        tap(chat.findViewById(R.id.tv_send));
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        Thread.sleep(600);
        ((EditText) chat.findViewById(R.id.et_content)).setText("血压偏高请少盐饮食");
        tap(chat.findViewById(R.id.tv_send));
        // last returns the newest matching request or null, and null keeps waitFor polling until
        // the answer has been sent.
        StubServer.Request sent = waitFor(() -> last("POST", "/diagnosis/consult/answer"));
        assertTrue(sent.body.contains("血压偏高请少盐饮食"));
        assertTrue(sent.body.contains("c1001"));
        // The input is cleared once the reply has gone out.
        waitFor(() -> text(chat, R.id.et_content).isEmpty());

        File photo = photo();
        // A picked photo is sent as a further answer, so the newest answer must now carry
        // replyPicture and the temp file's unique name.
        pickPhoto(chat, photo);
        waitFor(() -> {
            StubServer.Request r = last("POST", "/diagnosis/consult/answer");
            return r != null && r.body.contains("replyPicture") && r.body.contains(photo.getName());
        });

        tap(chat.findViewById(R.id.tv_vip_package));
        Intent pkg = nextStarted();
        assertEquals(ServiceDetailActivity.class.getName(), pkg.getComponent().getClassName());
        assertEquals("po3001", pkg.getStringExtra("packageOrderId"));

        // clickMenuItem on the activity shadow fires the menu_team options item, which starts
        // TeamListActivity. That screen loads its members for team t01.
        shadowOf(chat).clickMenuItem(R.id.menu_team);
        Intent team = nextStarted();
        assertEquals(TeamListActivity.class.getName(), team.getComponent().getClassName());
        Activity members = launch(team);
        shown(members, "张敏");
        shown(members, "营养科 | 主治医师");
        assertTrue(requested("GET", "/diagnosis/team/member/t01"));
    }

    @Test
    public void vipChatClosesAndGoesToThePreviousConsultWhosePackageHasExpired() throws Exception {
        Activity chat = fromWorkbench("VIP咨询", "孕28周，胎动减少需要去医院吗？");
        waitFor(() -> "王芳".equals(text(chat, R.id.tv_title)));
        shown(chat, "孕28周，胎动减少需要去医院吗？");
        // Consult c1002 is still in service, so the close button shows and the next-consult button
        // stays hidden.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_close).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.tv_next_time).getVisibility());

        tap(chat.findViewById(R.id.tv_close));
        waitFor(() -> "咨询已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(requested("GET", "/diagnosis/consult/end/c1002"));
        // The close reloads the consult; the stand-in server still reports it in service.
        waitFor(() -> count("/diagnosis/consult/detail/c1002") == 2
                && chat.findViewById(R.id.tv_close).getVisibility() == View.VISIBLE);

        // The previous consult c1000 loads into the same chat. Its package has expired, so the tip
        // shows and both the input and the send button are disabled.
        tap(chat.findViewById(R.id.tv_last_time));
        shown(chat, "上周的产检报告出来了，麻烦帮我看看");
        assertTrue(requested("GET", "/diagnosis/consult/detail/c1000"));
        assertEquals("该服务包已到期", text(chat, R.id.tv_tips));
        assertFalse(chat.findViewById(R.id.et_content).isEnabled());
        assertFalse(chat.findViewById(R.id.tv_send).isEnabled());
    }

    @Test
    public void teamListWithoutATeamSaysSoAndAsksNothing() throws Exception {
        // Snapshots the request count, so only requests made by this launch are checked for a
        // member call.
        int before = AppTestSupport.server.requests().size();
        launch(new Intent(RuntimeEnvironment.getApplication(), TeamListActivity.class));
        // The toast is checked without waiting, so without extras the activity reports the missing
        // team during launch itself.
        assertEquals("团队不存在，请重试", ShadowToast.getTextOfLatestToast());
        for (StubServer.Request r : AppTestSupport.server.requests().subList(before, AppTestSupport.server.requests().size())) {
            assertFalse(r.path.contains("/diagnosis/team/member"));
        }
    }

    @Test
    public void onlineInboxOnTheWorkbenchAndInMyConsultsOpensTheOnlineChat() throws Exception {
        Activity main = openMain();
        workTab(main, "图文咨询");
        clickRow(main, "产后42天复查需要空腹吗？");
        Intent chat = nextStarted();
        assertEquals(OnlineChatActivity.class.getName(), chat.getComponent().getClassName());
        // The workbench's online tab loads its list with the page numbers shown in the path.
        assertTrue(requested("GET", "/personal/consult/list/6/1/10"));

        tap(main.findViewById(R.id.tv_health_inquiry));
        Activity inbox = launch(nextStarted());
        ((TabLayout) inbox.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        waitFor(() -> requested("GET", "/personal/consult/list/1/1/500"));
        shown(inbox, "孕早期可以喝咖啡吗");
        // The status chips of the filter stand apart.
        RecyclerView chips = inbox.findViewById(R.id.rv_option);
        waitFor(() -> chips.getChildCount() > 1);
        // The second chip's left edge lies past the first chip's right edge, so the two neither
        // touch nor overlap.
        assertTrue(chips.getChildAt(1).getLeft() > chips.getChildAt(0).getRight());
    }

    @Test
    public void onlineChatRepliesAndCloses() throws Exception {
        Activity chat = fromWorkbench("图文咨询", "产后42天复查需要空腹吗？");
        waitFor(() -> "赵丽".equals(text(chat, R.id.tv_title)));
        shown(chat, "产后42天复查需要空腹吗？");
        assertTrue(requested("GET", "/personal/consult/detail/p5001"));

        // The earlier consult is gone on the server: its message shows, this consult stays.
        tap(chat.findViewById(R.id.tv_last_time));
        waitFor(() -> "该咨询记录已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("赵丽", text(chat, R.id.tv_title));
        shown(chat, "产后42天复查需要空腹吗？");

        ((EditText) chat.findViewById(R.id.et_content)).setText("   ");
        tap(chat.findViewById(R.id.tv_send));
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        Thread.sleep(600);
        ((EditText) chat.findViewById(R.id.et_content)).setText("需要空腹，早上八点前到");
        tap(chat.findViewById(R.id.tv_send));
        StubServer.Request sent = waitFor(() -> last("POST", "/personal/consult/answer"));
        assertTrue(sent.body.contains("需要空腹，早上八点前到"));

        tap(chat.findViewById(R.id.tv_close));
        waitFor(() -> requested("GET", "/personal/consult/end/p5001"));
        waitFor(() -> "咨询已结束".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void followUpListOpensAClosedVisitThatIsReopenedRepliedToAndClosed() throws Exception {
        Activity main = openMain();
        tap(main.findViewById(R.id.tv_follow_inquiry));
        Activity inbox = launch(nextStarted());
        clickRow(inbox, "术后伤口恢复得怎么样了？");
        Intent visit = nextStarted();
        assertEquals(PatientChatActivity.class.getName(), visit.getComponent().getClassName());

        Activity chat = launch(visit);
        shown(chat, "已经不疼了，谢谢医生");
        // A closed visit shows the ended tip, labels the close button as opening, and disables the
        // input.
        assertEquals("本次随访已结束！", text(chat, R.id.tv_tips));
        assertEquals("开启随访", text(chat, R.id.tv_close));
        assertFalse(chat.findViewById(R.id.et_content).isEnabled());

        // Reopening posts addInfo with the team and patient ids in the query string, then reloads
        // detail f2002. That reload enables the input and relabels the button.
        tap(chat.findViewById(R.id.tv_close));
        StubServer.Request open = waitFor(() -> last("POST", "/diagnosis/followup/addInfo"));
        assertTrue(open.query.contains("diagnosisDoctorTeamId=t01"));
        assertTrue(open.query.contains("diagnosisPatientId=pt05"));
        waitFor(() -> requested("GET", "/diagnosis/followup/detail/f2002"));
        waitFor(() -> chat.findViewById(R.id.et_content).isEnabled());
        assertEquals("结束随访", text(chat, R.id.tv_close));

        ((EditText) chat.findViewById(R.id.et_content)).setText("请一周后来院复查");
        tap(chat.findViewById(R.id.tv_send));
        StubServer.Request sent = waitFor(() -> last("POST", "/diagnosis/followup/addAnswer"));
        assertTrue(sent.body.contains("请一周后来院复查"));
        assertTrue(sent.body.contains("f2002"));

        File photo = photo();
        pickPhoto(chat, photo);
        waitFor(() -> {
            StubServer.Request r = last("POST", "/diagnosis/followup/addAnswer");
            return r != null && r.body.contains(photo.getName());
        });

        // The same button now ends the visit, which calls the end request and shows its toast.
        tap(chat.findViewById(R.id.tv_close));
        waitFor(() -> requested("GET", "/diagnosis/followup/end/f2002"));
        waitFor(() -> "随访已结束".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- steps shared with PatientJobsTest ----

    /** A doctor with a stored login starts the app: launcher -> MainActivity. */
    static Activity openMain() throws Exception {
        // Writes the same launch flags as CertificateTest.loggedIn but stores only a token, with
        // no doctor id or phone number.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putBoolean("first_open", false).putBoolean("have_shown_user_agreement", true)
                .putBoolean("clearBeforeToken", true).commit();
        SharedPrefUtil.saveToken(RuntimeEnvironment.getApplication(), "tok123", "Bearer");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        return launch(nextStarted());
    }

    /** Opens the consult that the workbench lists with this text. */
    private static Activity fromWorkbench(String tab, String text) throws Exception {
        // Opens the main screen, switches the workbench to the given tab and taps the row showing
        // the text.
        Activity main = openMain();
        workTab(main, tab);
        clickRow(main, text);
        return launch(nextStarted());
    }

    /** Taps a tab of the workbench's consult tabs. */
    static void workTab(Activity main, String title) throws Exception {
        // Only the stl_top subtree is searched, and the title must match a visible tab's text
        // exactly.
        waitFor(() -> find(main.findViewById(R.id.stl_top), title)).performClick();
    }

    /** A tap, then the main thread runs what it posted (ButterKnife re-arms its click guard so). */
    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits until a shown TextView of the screen holds the text. */
    static TextView shown(Activity activity, String text) throws Exception {
        // Searches the whole decor view, so the first visible match in depth-first order wins,
        // wherever it sits on screen.
        return waitFor(() -> find(activity.getWindow().getDecorView(), text));
    }

    /** Taps the list row that shows the text. */
    static void clickRow(Activity activity, String text) throws Exception {
        View view = shown(activity, text);
        // Climbs from the matched text to the RecyclerView's direct child, so the click lands on
        // the row's own listener.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static TextView find(View view, String text) {
        // Any view that is not VISIBLE prunes its whole subtree, so text inside a GONE or
        // INVISIBLE parent is never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Equality is exact, so "VIP咨询" does not match a tab reading "VIP咨询(3)".
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static long count(String path) {
        // Counts by path suffix. Two hits on a detail path mean the first load plus one reload.
        return AppTestSupport.server.requests().stream().filter(r -> r.path.endsWith(path)).count();
    }

    private static File photo() throws Exception {
        // createTempFile gives a unique name starting with "ultrasound" and ending ".jpg", and
        // that name is what the tests look for in request bodies. The file holds a 64 by 64 bitmap
        // compressed as JPEG at quality 90.
        File file = File.createTempFile("ultrasound", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The image button, "从相册选择" in the popup, and the picker answering with one file. */
    private static void pickPhoto(Activity chat, File photo) throws Exception {
        // Grants storage first, then taps the image button and chooses the album entry in the
        // popup. receiveResult delivers RESULT_OK with a one-path SELECTED_PHOTOS list, as if the
        // picker had returned the file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(chat.findViewById(R.id.iv_image));
        PopupWindow popup = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        popup.getContentView().findViewById(R.id.tv_album).performClick();
        Intent picker = nextStarted();
        assertNotNull(picker.getComponent());
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(photo.getAbsolutePath()))));
    }
}
