/*
 * Robolectric tests drive the fetal-monitor consult screens against the server that AppTestSupport
 * points the app at before each test. Most tests reach the inbox through fromHomeWorkbench, which
 * stores a token, runs the launcher and main screen and clicks a workbench entry. Later screens
 * are opened by taking the next started intent and launching it by hand, and results are handed
 * back with receiveResult, since Robolectric delivers neither by itself. Assertions check both
 * what a screen shows and what the server recorded, read through requests(), last and requested.
 * waitFor guards each step that must wait for a server reply.
 */
package com.nornevan.perinataldoctor;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.perinataldoctor.ui.activity.MainActivity;
import com.nornevan.perinataldoctor.ui.activity.WelcomeActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.nornevan.perinataldoctor.ui.activity.fetalMonitor.FetalMonitorChartActivity;
import com.nornevan.perinataldoctor.ui.activity.fetalMonitor.FetalMonitorMessageSettingActivity;
import com.nornevan.perinataldoctor.ui.activity.fetalMonitor.FetalMonitorReplyTemplateActivity;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorReplyTemplate;
import com.library.dynamicinput.DynamicInputView;
import com.nornevan.perinataldoctor.ui.activity.fetalMonitor.FetalMonitorConsultDetailActivity;
import com.nornevan.perinataldoctor.ui.activity.fetalMonitor.FetalMonitorConsultListActivity;
import com.nornevan.perinataldoctor.ui.inquiry.FetalInquiryActivity;
import com.nornevan.perinataldoctor.ui.template.TemplateListActivity;
import com.nornevan.perinataldoctor.utils.SharedPrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.server.StubServer;

import static com.nornevan.perinataldoctor.AppTestSupport.text;
import static com.nornevan.perinataldoctor.AppTestSupport.last;
import static com.nornevan.perinataldoctor.AppTestSupport.dialog;
import static com.nornevan.perinataldoctor.AppTestSupport.launch;
import static com.nornevan.perinataldoctor.AppTestSupport.nextStarted;
import static com.nornevan.perinataldoctor.AppTestSupport.reachable;
import static com.nornevan.perinataldoctor.AppTestSupport.requested;
import static com.nornevan.perinataldoctor.AppTestSupport.serverAnswers;
import static com.nornevan.perinataldoctor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fetal-monitor consult inbox, reply, chart, reply templates, reminder settings. */
@RunWith(RobolectricTestRunner.class)
public class FetalConsultTest {

    /**
     * Runs before every test, so each test starts with the app aimed at the server and its canned
     * data: consult fmd1001 and templates t1 and t2.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtServer();
    }

    /**
     * Logged in (stored token), the launcher opens the main screen; its home workbench entry
     * {@code entryId} starts the next screen, and the main screen is then left behind.
     */
    static Intent fromHomeWorkbench(int entryId) throws Exception {
        // These flags take the launcher past its guide and agreement steps. commit, unlike apply,
        // writes them synchronously, so they are in place before WelcomeActivity reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putBoolean("first_open", false).putBoolean("have_shown_user_agreement", true)
                .putBoolean("clearBeforeToken", true).commit();
        // With a stored token the launcher goes to MainActivity, as the next assertion checks.
        // Without one it goes to SMS login, as in LoginJobsTest.openSmsLogin.
        SharedPrefUtil.saveToken(RuntimeEnvironment.getApplication(), "tok123", "Bearer");
        // setup runs create, start and resume. The intent the launcher starts is then read from
        // the queue, because Robolectric never builds the next activity itself.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent mainIntent = nextStarted();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        // The main screen is built from the exact intent the launcher sent, so it sees the same
        // extras.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        // The entry view is looked up through waitFor, and the view it returns is the one clicked.
        View entry = waitFor(() -> main.get().findViewById(entryId));
        entry.performClick();
        Intent intent = nextStarted();
        // The main screen is torn down so it does nothing more during the test. The caller gets
        // only the intent and decides whether to launch it.
        main.pause().stop().destroy();
        return intent;
    }

    /**
     * The tv_fetal workbench entry must lead to FetalInquiryActivity. launch then builds that
     * screen from the intent.
     */
    private Activity openInbox() throws Exception {
        Intent intent = fromHomeWorkbench(R.id.tv_fetal);
        assertEquals(FetalInquiryActivity.class.getName(), intent.getComponent().getClassName());
        return launch(intent);
    }

    /**
     * Yields the first row only once it is bound, that is once it holds a tv_username view. An
     * attached but still empty child gives null and keeps the wait going.
     */
    private static View firstRow(Activity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_username) != null
                ? list.getChildAt(0) : null);
    }

    /**
     * Counts the GET requests for the template list so far. A test takes this count before an
     * action and waits for it to grow, which proves a fresh reload rather than matching an earlier
     * request.
     */
    private static long templateLoads() {
        return AppTestSupport.server.requests().stream()
                .filter(r -> r.method.equals("GET") && r.path.endsWith("/fetalMonitor/answer/templates")).count();
    }

    /**
     * The header counts and the first row come from the server's canned inbox. The loop then
     * checks that a list request was made for each status from 1 to 3.
     */
    @Test
    public void inboxShowsStatisticsAndTheQuestionsOfEachStatus() throws Exception {
        Activity inbox = openInbox();
        // Once tv_not_answer is filled in, the statistics reply has been applied, so the other two
        // counts can be read without waiting.
        waitFor(() -> "3".equals(text(inbox, R.id.tv_not_answer)));
        assertEquals("128", text(inbox, R.id.tv_total_question));
        assertEquals("17", text(inbox, R.id.tv_monthly_question));
        View row = firstRow(inbox);
        assertEquals("李小雨", ((TextView) row.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("待回复", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("本院", ((TextView) row.findViewById(R.id.tv_hospital)).getText().toString());
        assertEquals("21'00''", ((TextView) row.findViewById(R.id.tv_testTime)).getText().toString());
        for (int status = 1; status <= 3; status++) {
            // status changes on each pass, so its query text is copied into a final local that the
            // waitFor lambda can capture.
            final String query = "status=" + status;
            waitFor(() -> AppTestSupport.server.requests().stream().anyMatch(r ->
                    r.path.endsWith("/fetalMonitor/list/1/15") && query.equals(r.query)));
        }
    }

    @Test
    public void replyWithAPickedTemplateReachesTheServer() throws Exception {
        Activity inbox = openInbox();
        firstRow(inbox).performClick();
        Intent intent = nextStarted();
        assertEquals(FetalMonitorConsultDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("fmd1001", intent.getStringExtra("fetalMonitorDataId"));
        Activity detail = launch(intent);
        waitFor(() -> "李小雨".equals(text(detail, R.id.tv_name)));
        assertEquals("妊娠期糖尿病", text(detail, R.id.tv_high_risk));
        assertTrue(requested("GET", "/fetalMonitor/details/fmd1001"));

        // Sending with an empty reply box only shows the empty-reply toast. No template has been
        // picked yet at this point.
        detail.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        // a template is picked into the reply, then the doctor adds to it
        detail.findViewById(R.id.tv_template).performClick();
        Intent pick = nextStarted();
        // The detail screen opens the template list in pick mode, flagged by the needSelectTemp
        // extra.
        assertTrue(pick.getBooleanExtra("needSelectTemp", false));
        Activity templates = launch(pick);
        RecyclerView rows = templates.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 2);
        // Tapping a row finishes the picker. Its result code and intent are then passed to the
        // detail screen by hand.
        rows.getChildAt(0).performClick();
        assertTrue(templates.isFinishing());
        shadowOf(detail).receiveResult(pick, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        EditText reply = detail.findViewById(R.id.edt_reply);
        assertEquals("胎心监护结果正常，胎心基线及变异良好，请继续注意数胎动。", reply.getText().toString());
        // append adds text after the template, so the sent body must hold both parts joined with
        // no separator, as the check below expects.
        reply.append("一周后复查。");
        detail.findViewById(R.id.tv_send).performClick();
        waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        // The posted answer must carry the typed text, the picked template's id t1 and this
        // consult's question id fq1001.
        StubServer.Request sent = last("POST", "/fetalMonitor/answer");
        assertTrue(sent.body.contains("请继续注意数胎动。一周后复查。"));
        assertTrue(sent.body.contains("\"fmReplyTemplateId\":\"t1\""));
        assertTrue(sent.body.contains("fq1001"));
    }

    @Test
    public void chartIsDrawnFromTheRecordsDataFile() throws Exception {
        Activity inbox = openInbox();
        firstRow(inbox).performClick();
        Activity detail = launch(nextStarted());
        // tv_chart becomes visible only after the record loads. Once it is visible, waitFor hands
        // back the view.
        View chart = waitFor(() -> detail.findViewById(R.id.tv_chart).getVisibility() == View.VISIBLE
                ? detail.findViewById(R.id.tv_chart) : null);
        chart.performClick();
        Intent intent = nextStarted();
        assertEquals(FetalMonitorChartActivity.class.getName(), intent.getComponent().getClassName());
        // The click fetches the record's JSON data file and draws it to an image file before
        // starting the chart screen. The file path and the record time arrive as extras.
        assertTrue(requested("GET", "/fetalMonitor/dataFile/fmd1001.json"));
        Bitmap drawn = BitmapFactory.decodeFile(intent.getStringExtra("file_path"));
        // The drawn image must be wider than it is tall.
        assertTrue(drawn.getWidth() > drawn.getHeight());
        assertEquals(1765850400000L, intent.getLongExtra("time", 0));

        Activity chartScreen = launch(intent);
        PhotoView image = chartScreen.findViewById(R.id.play_imageview);
        waitFor(() -> image.getDrawable() != null);
        // the first-open hint is shown once
        Dialog hint = dialog();
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("config", 0)
                .getBoolean("isPlayFetalMonitorChartFirst", true));
        reachable(hint.findViewById(R.id.tv_finish)).performClick();
        assertFalse(hint.isShowing());
        reachable(chartScreen.findViewById(R.id.iv_back));
        reachable(chartScreen.findViewById(R.id.iv_save_bitmap));
        // Each toolbar button must be reachable, and the delete button closes the chart screen.
        reachable(chartScreen.findViewById(R.id.iv_del)).performClick();
        assertTrue(chartScreen.isFinishing());
    }

    /** A closed consult takes no reply; a record whose data file is not served says so. */
    @Test
    public void closedConsultTakesNoReplyAndAMissingDataFileIsReported() throws Exception {
        Activity inbox = openInbox();
        RecyclerView list = inbox.findViewById(R.id.recyclerView);
        // The second row is the closed consult. Waiting for more than one child makes sure it is
        // attached before it is clicked.
        waitFor(() -> list.getChildCount() > 1);
        list.getChildAt(1).performClick();
        Activity detail = launch(nextStarted());
        waitFor(() -> "王敏".equals(text(detail, R.id.tv_name)));
        // A hidden ll_reply means no reply can be typed. Earlier answers are listed in ll_answers
        // as the doctor's name followed by the text.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_reply).getVisibility());
        assertEquals("无", text(detail, R.id.tv_high_risk));
        ViewGroup answers = detail.findViewById(R.id.ll_answers);
        assertEquals("陈医生：监护结果反应型，胎心基线正常。", ((TextView) answers.getChildAt(0)).getText().toString());

        // This record's data file is not served, so the click must show the failure toast. The
        // null next intent shows that no chart screen was started.
        detail.findViewById(R.id.tv_chart).performClick();
        waitFor(() -> "胎心数据获取失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Clicks and lets the main looper run (ButterKnife takes one click per looper turn). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs every task already posted to the main looper, so the click's follow-up work
        // ends before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText fires the field's text watchers as typing would, so any colour or enable state tied
     * to them updates at once.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Templates from the inbox menu: list, add (5..200 characters), edit, delete. */
    @Test
    public void replyTemplatesAreListedAddedEditedAndDeleted() throws Exception {
        Activity inbox = openInbox();
        shadowOf(inbox).clickMenuItem(R.id.menu_template);
        Intent listIntent = nextStarted();
        assertEquals(TemplateListActivity.class.getName(), listIntent.getComponent().getClassName());
        Activity list = launch(listIntent);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("本次监护时间偏短，建议休息后复测20分钟以上再上传。",
                ((TextView) rows.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());

        // The add screen comes from the list's menu, and its intent is kept so the result can be
        // fed back later.
        shadowOf(list).clickMenuItem(R.id.menu_add);
        Intent addIntent = nextStarted();
        Activity add = launch(addIntent);
        type(add, R.id.et_content, "请复测");
        // The button colour shown for too-short text is kept, to be compared after valid text is
        // typed.
        int tooShort = ((TextView) add.findViewById(R.id.tv_action)).getCurrentTextColor();
        click(add, R.id.tv_action);
        assertEquals("模板内容必须大于5个字", ShadowToast.getTextOfLatestToast());
        // A string of 201 NUL characters with each one replaced gives 201 copies of one character,
        // one over the 200 limit.
        type(add, R.id.et_content, new String(new char[201]).replace('\0', '测'));
        click(add, R.id.tv_action);
        assertEquals("字数超出限制范围~", ShadowToast.getTextOfLatestToast());
        // Neither rejected input reached the server.
        assertNull(last("POST", "/fetalMonitor/answer/template"));
        type(add, R.id.et_content, "胎心基线偏快，请左侧卧位休息后复测。");
        assertNotEquals(tooShort, ((TextView) add.findViewById(R.id.tv_action)).getCurrentTextColor());
        click(add, R.id.tv_action);
        waitFor(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(last("POST", "/fetalMonitor/answer/template").body.contains("胎心基线偏快，请左侧卧位休息后复测。"));
        // The add screen's OK result is fed to the list by hand. The list must then reload, seen
        // as a template GET beyond the count taken just before.
        long loads = templateLoads();
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        waitFor(() -> templateLoads() > loads);

        // only the custom template opens the editor; it keeps the template's id and can delete it
        rows.getChildAt(0).findViewById(R.id.iv_edit).performClick();
        // The edit tap on the first row must start nothing. Otherwise nextStarted would return
        // that intent first, and the content check below would fail.
        rows.getChildAt(1).findViewById(R.id.iv_edit).performClick();
        Intent editIntent = nextStarted();
        Activity edit = launch(editIntent);
        assertEquals("本次监护时间偏短，建议休息后复测20分钟以上再上传。",
                ((EditText) edit.findViewById(R.id.et_content)).getText().toString());
        type(edit, R.id.et_content, "本次监护时间偏短，请复测20分钟以上。");
        click(edit, R.id.tv_action);
        waitFor(edit::isFinishing);
        // An edit posts to the same path as an add. It is told apart by the template id t2 in the
        // body.
        String body = last("POST", "/fetalMonitor/answer/template").body;
        assertTrue(body.contains("\"fmReplyTemplateId\":\"t2\"") && body.contains("请复测20分钟以上"));

        // The same edit intent is launched again to test deletion from the menu. The confirm
        // dialog's tv_positive sends a DELETE with the id in the query.
        Activity delete = launch(editIntent);
        shadowOf(delete).clickMenuItem(R.id.menu_delete);
        dialog().findViewById(R.id.tv_positive).performClick();
        waitFor(delete::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("fmReplyTemplateId=t2", last("DELETE", "/fetalMonitor/answer/template").query);
    }

    private static void pickTime(int hour, int minute) throws Exception {
        // Takes the latest dialog, which must be a TimePickerDialog, sets the time and presses OK.
        // Idling lets the time-set callback and any save it posts run before the caller asserts.
        TimePickerDialog picker = (TimePickerDialog) dialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Reminder settings from the inbox menu: window (start before end), weekdays, switch. */
    @Test
    public void reminderSettingsKeepTheTimeWindowRuleAndSaveEachChange() throws Exception {
        Activity inbox = openInbox();
        shadowOf(inbox).clickMenuItem(R.id.menu_msg);
        Intent intent = nextStarted();
        assertEquals(FetalMonitorMessageSettingActivity.class.getName(), intent.getComponent().getClassName());
        Activity settings = launch(intent);
        // The layout holds the default window; the switch turns on once the stored one is shown.
        waitFor(() -> ((Switch) settings.findViewById(R.id.switch_message)).isChecked());
        // The stored window is read from schedules/1. The serverAnswers path below is the same
        // template with {type}.
        assertTrue(requested("GET", "/doctors/schedules/1"));
        assertEquals("工作日", text(settings, R.id.tv_loop));
        assertEquals("08:00", text(settings, R.id.tv_begin_time));

        settings.findViewById(R.id.rl_start_time).performClick();
        // 19:00 is not before the stored end, so only the rule toast appears and no PUT is sent.
        pickTime(19, 0);
        assertEquals("开始时间必须早于结束时间", ShadowToast.getTextOfLatestToast());
        assertNull(last("PUT", "/doctors/schedules"));
        settings.findViewById(R.id.rl_end_time).performClick();
        // 20:30 is after the 08:00 start, so the change is saved at once and the label follows.
        pickTime(20, 30);
        waitFor(() -> last("PUT", "/doctors/schedules") != null);
        assertTrue(last("PUT", "/doctors/schedules").body.contains("\"endTime\":\"20:30\""));
        assertEquals("20:30", text(settings, R.id.tv_end_time));

        settings.findViewById(R.id.rl_loop).performClick();
        Intent weekIntent = nextStarted();
        // The weekday screen receives the current days as a comma list, with 1 to 5 behind the
        // workday label.
        assertEquals("1,2,3,4,5", weekIntent.getStringExtra("week_schedules"));
        Activity week = launch(weekIntent);
        // Adding Sunday and Saturday completes the week. The back press sets the result, which is
        // fed back by hand. The label becomes the every-day text, and the PUT lists Sunday as 7
        // first, then 1 to 6.
        week.findViewById(R.id.item_sunday).performClick();
        week.findViewById(R.id.item_saturday).performClick();
        week.onBackPressed();
        shadowOf(settings).receiveResult(weekIntent, shadowOf(week).getResultCode(), shadowOf(week).getResultIntent());
        assertEquals("每天", text(settings, R.id.tv_loop));
        waitFor(() -> last("PUT", "/doctors/schedules").body.contains("\"weekSchedule\":\"7,1,2,3,4,5,6\""));

        ((Switch) settings.findViewById(R.id.switch_message)).setChecked(false);
        assertEquals(View.GONE, settings.findViewById(R.id.ll_reception_info).getVisibility());
        waitFor(() -> last("PUT", "/doctors/schedules").body.contains("\"online\":\"0\""));
    }

    /** With no window stored yet, the first start time is saved without an end to compare. */
    @Test
    public void reminderStartCanBeSetBeforeAnyEnd() throws Exception {
        // For this block only, the schedule reply is replaced by one with no start or end time.
        // try-with-resources restores the normal reply afterwards.
        try (AutoCloseable noWindow = serverAnswers("GET", "/app-og/doctors/schedules/{type}",
                "{\"code\":0,\"message\":\"\",\"data\":{\"online\":\"1\",\"weekSchedule\":\"1\",\"type\":1}}")) {
            Activity inbox = openInbox();
            shadowOf(inbox).clickMenuItem(R.id.menu_msg);
            Activity settings = launch(nextStarted());
            // The single-day label shows that the replaced reply has been applied.
            waitFor(() -> "一".equals(text(settings, R.id.tv_loop)));
            // With no stored end there is nothing to compare against, so the first start time is
            // saved straight away.
            settings.findViewById(R.id.rl_start_time).performClick();
            pickTime(9, 0);
            waitFor(() -> last("PUT", "/doctors/schedules") != null);
            assertEquals("09:00", text(settings, R.id.tv_begin_time));
        }
    }

    /** The older consult list has no caller in the app; it starts as Android would. */
    @Test
    public void olderConsultListShowsTheConsultsAndOpensTheirDetail() throws Exception {
        // Built with no intent extras, so the screen loads everything itself.
        Activity list = Robolectric.buildActivity(FetalMonitorConsultListActivity.class).setup().get();
        View decor = list.getWindow().getDecorView();
        waitFor(() -> PaidQuestionTest.allText(decor).contains("李小雨"));
        assertTrue(PaidQuestionTest.allText(decor).contains("医生您好，今天胎动好像比平时少，帮忙看下监护结果正常吗？"));
        // This list asks for /1/10, unlike the inbox's /1/15.
        assertTrue(requested("GET", "/fetalMonitor/list/1/10"));
        // Only an answered consult shows the doctor's reply.
        RecyclerView rows = findRecycler(decor);
        // isShown is false when the view or any of its parents is not visible.
        assertFalse(rows.getChildAt(0).findViewById(R.id.ll_doctorReply).isShown());
        assertEquals("陈医生：", text(reachable(rows.getChildAt(1).findViewById(R.id.ll_doctorReply)), R.id.tv_doctorName));
        rows.getChildAt(0).performClick();
        assertEquals("fmd1001", nextStarted().getStringExtra("fetalMonitorDataId"));
        shadowOf(list).clickMenuItem(R.id.action_message_setting);
        assertEquals(FetalMonitorMessageSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Depth-first search that returns the first RecyclerView met, the root itself included, or
     * null when there is none.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The older template picker has no caller in the app; it starts as Android would. */
    @Test
    public void olderTemplatePickerAddsATemplateAndReturnsThePickedOne() throws Exception {
        // The picker starts with an empty templates list in its extras. After the add result is
        // fed back it shows two rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FetalMonitorReplyTemplateActivity.class)
                .putParcelableArrayListExtra("templates", new ArrayList<FetalMonitorReplyTemplate>());
        Activity picker = launch(intent);
        picker.findViewById(R.id.tv_add_template).performClick();
        Intent addIntent = nextStarted();
        Activity add = launch(addIntent);
        DynamicInputView input = add.findViewById(R.id.edit_content);
        // Typing and then clearing the field must leave save disabled for empty content.
        input.setText("请复测");
        input.setText("");
        assertFalse(add.findViewById(R.id.tv_save).isEnabled());
        input.setText("请左侧卧位休息30分钟后复测。");
        // Real time, not looper time, passes here before the save tap.
        Thread.sleep(550);
        add.findViewById(R.id.tv_save).performClick();
        waitFor(add::isFinishing);
        assertTrue(last("POST", "/fetalMonitor/answer/template").body.contains("请左侧卧位休息30分钟后复测。"));

        shadowOf(picker).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        RecyclerView rows = picker.findViewById(R.id.rcv_templates);
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        // The picked template comes back as a Parcelable under "template", and row 0 is t1.
        FetalMonitorReplyTemplate picked = shadowOf(picker).getResultIntent().getParcelableExtra("template");
        assertEquals("t1", picked.getFmReplyTemplateId());
    }
}
