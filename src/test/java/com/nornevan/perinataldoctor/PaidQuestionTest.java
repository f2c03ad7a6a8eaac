/*
 * Drives the doctor's paid-question screens under Robolectric against the server that
 * AppTestSupport.pointAppAtServer prepares before each test. openInbox reaches the inbox from the
 * home workbench, row waits for a list child holding a question text, and openQuestion clicks such
 * a row, checks the started intent and launches the detail screen, so the tests build on these
 * helpers rather than on shared fields. Assertions read rendered text, visibility and the requests
 * the app sent. serverAnswers blocks swap one endpoint's answer only while they are open, and the
 * older screens are started straight from an Intent.
 */
package com.nornevan.perinataldoctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.perinataldoctor.ui.activity.MyQuestionActivity;
import com.nornevan.perinataldoctor.ui.activity.MyQuestionDetailActiviNew;
import com.nornevan.perinataldoctor.ui.activity.MyQuestionDetailActivity;
import com.nornevan.perinataldoctor.ui.activity.MyQuestionReplyActivity;
import com.nornevan.perinataldoctor.ui.inquiry.HealthInquiryActivity;
import com.nornevan.perinataldoctor.ui.view.dialog.EndConsultGuideDialog;
import com.nornevan.perinataldoctor.ui.view.dialog.QuestionSummarizeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;

import standin.server.StubServer;

import static com.nornevan.perinataldoctor.AppTestSupport.text;
import static com.nornevan.perinataldoctor.AppTestSupport.last;
import static com.nornevan.perinataldoctor.AppTestSupport.dialog;
import static com.nornevan.perinataldoctor.AppTestSupport.launch;
import static com.nornevan.perinataldoctor.AppTestSupport.nextStarted;
import static com.nornevan.perinataldoctor.AppTestSupport.reachable;
import static com.nornevan.perinataldoctor.AppTestSupport.serverAnswers;
import static com.nornevan.perinataldoctor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The paid quick-question inbox, answering and ending a question with advice. */
@RunWith(RobolectricTestRunner.class)
public class PaidQuestionTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts with the app pointed at the server and
        // nothing carried over from the previous test.
        AppTestSupport.pointAppAtServer();
    }

    /**
     * Asserts that the workbench entry targets HealthInquiryActivity before launching it, so a
     * wrong route fails here rather than later as a missing view.
     */
    private Activity openInbox() throws Exception {
        Intent intent = FetalConsultTest.fromHomeWorkbench(R.id.tv_inquiry);
        assertEquals(HealthInquiryActivity.class.getName(), intent.getComponent().getClassName());
        return launch(intent);
    }

    /**
     * Waits until the list has more than index children and the child at index contains
     * R.id.tv_question, then returns that child; while the child lacks that view the wait keeps
     * going.
     */
    private static View row(Activity activity, int index) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return waitFor(() -> list.getChildCount() > index && list.getChildAt(index).findViewById(R.id.tv_question) != null
                ? list.getChildAt(index) : null);
    }

    /** The question screen takes one tap per half second of the app's clock. */
    private static void tap(Activity activity, int id) throws Exception {
        // 550 ms is just over the half-second guard, so this tap falls outside the previous tap's
        // window; a shorter pause would have the click ignored.
        Thread.sleep(550);
        activity.findViewById(id).performClick();
    }

    /**
     * Clicks the row at index, checks that the intent targets MyQuestionDetailActiviNew with the
     * expected questionId extra, launches it and waits for the question text, so callers start
     * from a loaded detail.
     */
    private Activity openQuestion(int index, String questionId) throws Exception {
        Activity inbox = openInbox();
        row(inbox, index).performClick();
        Intent intent = nextStarted();
        assertEquals(MyQuestionDetailActiviNew.class.getName(), intent.getComponent().getClassName());
        assertEquals(questionId, intent.getStringExtra("questionId"));
        Activity detail = launch(intent);
        waitFor(() -> text(detail, R.id.tv_question).length() > 0);
        return detail;
    }

    @Test
    public void inboxShowsStatisticsAndTheQuestionsOfEachTab() throws Exception {
        Activity inbox = openInbox();
        // The statistics arrive asynchronously, so the test waits on the not-answered count first;
        // once that reads 2, the total (56) and monthly (9) counts are asserted without waiting.
        waitFor(() -> "2".equals(text(inbox, R.id.tv_not_answer)));
        assertEquals("56", text(inbox, R.id.tv_total_question));
        assertEquals("9", text(inbox, R.id.tv_monthly_question));
        View first = row(inbox, 0);
        assertEquals("孕28周，糖耐量结果偏高，需要怎么控制饮食？", text(first, R.id.tv_question));
        assertEquals("咨询中", text(first, R.id.tv_status));
        assertEquals("待首复", text(row(inbox, 1), R.id.tv_status));
        // Each of the four status tabs must have requested page 1 with 15 rows; waiting instead of
        // asserting lets tabs that load later still pass.
        for (String status : new String[]{"ALL", "UN_RECEIVE", "CONSULTING", "RESOLVED"}) {
            waitFor(() -> AppTestSupport.requested("GET", "/question/tabulation/" + status + "/1/15"));
        }
    }

    @Test
    public void leavingTheInboxWhileARefreshIsOnItsWayDropsTheLateAnswer() throws Exception {
        // Built through an ActivityController rather than launch, so the test can destroy the
        // screen itself while the refresh is pending.
        ActivityController<HealthInquiryActivity> inbox = Robolectric.buildActivity(HealthInquiryActivity.class,
                FetalConsultTest.fromHomeWorkbench(R.id.tv_inquiry)).setup();
        row(inbox.get(), 0);
        String all = "/app-og/question/tabulation/ALL/1/15";
        // The number of ALL-tab requests before the pull is kept, so the wait below can tell the
        // refresh's request apart from the initial load.
        int sent = LoginJobsTest.count("GET", all);
        // A finger pulls the list down, then the screen is left before the answer is in.
        SmartRefreshLayout refresh = inbox.get().findViewById(R.id.smartRefreshLayout);
        long t = SystemClock.uptimeMillis();
        // Down at y 10, moves to 60 and then 600, and lifts at 600: a 590-pixel drag at x 100,
        // with every event sharing one time.
        int[][] pull = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}};
        for (int[] step : pull) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
        }
        List<Throwable> crashes = new ArrayList<>();
        // RxJava sends errors it cannot deliver to a subscriber to this handler, so a late answer
        // failing on the destroyed screen is collected in crashes instead of being thrown.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // The screen is destroyed before the test waits for the refresh request.
            inbox.destroy();
            waitFor(() -> LoginJobsTest.count("GET", all) > sent);
            // The 300 ms pause gives the answer time to return, and idling the main looper runs
            // any callbacks it posted, so code touching the dead screen runs before the check.
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
        } finally {
            // Reset in finally, so the capturing handler cannot leak into later tests even when
            // the wait times out.
            RxJavaPlugins.reset();
        }
        // Comparing the list's string form with "[]" puts any captured errors into the failure
        // message.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void answerAQuestionAndEndItWithTheDoctorsAdvice() throws Exception {
        // Row 0 carries q3001, the question already under consultation.
        Activity detail = openQuestion(0, "q3001");
        assertEquals("138****3333提问", text(detail, R.id.tv_title));
        RecyclerView cells = detail.findViewById(R.id.rcv_content);
        // The detail for q3001 yields two content cells; the same count is awaited again after the
        // resend.
        waitFor(() -> cells.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_reply).getVisibility());
        // A shown reply box with a hidden countdown belongs to a question already being answered;
        // the q3002 test checks the opposite state.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_count_down).getVisibility());

        // A reply the server holds was delivered: it offers no resend.
        assertFalse(cells.getChildAt(0).findViewById(R.id.iv_fail_or_resend).isShown());

        tap(detail, R.id.iv_reply);
        // An empty reply is refused with this toast.
        assertEquals("请填写回复内容", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.edt_reply)).setText("空腹血糖偏高，建议少食多餐，控制主食。");
        // A reply that doesn't arrive (the answer can't be read) offers a resend, which goes through.
        View resend;
        // While this block is open the answer endpoint returns an empty JSON array; closing it
        // restores the normal answer before the resend is clicked.
        try (AutoCloseable down = serverAnswers("POST", "/app-og/question/answer", "[]")) {
            tap(detail, R.id.iv_reply);
            // Polls the last cell until its resend icon is shown, which marks the failed send.
            resend = waitFor(() -> {
                View icon = cells.getChildAt(cells.getChildCount() - 1).findViewById(R.id.iv_fail_or_resend);
                return icon != null && icon.isShown() ? icon : null;
            });
        }
        reachable(resend).performClick();
        // Two answer requests in total: the failed first send and the resend.
        waitFor(() -> AppTestSupport.server.requests().stream().filter(r -> r.path.endsWith("/question/answer")).count() == 2);
        // once through, the detail is loaded again with the server's replies
        waitFor(() -> cells.getAdapter().getItemCount() == 2);
        // last returns the most recent matching request, here the resend, whose body must carry
        // both the question id and the reply text.
        String body = last("POST", "/question/answer").body;
        assertTrue(body.contains("q3001") && body.contains("空腹血糖偏高，建议少食多餐，控制主食。"));

        // the first end shows the guide once, the next opens the summary
        tap(detail, R.id.tv_end_consult);
        // The first end-consult tap gives the guide dialog, which closes when its background is
        // tapped.
        Dialog guide = dialog();
        assertTrue(guide instanceof EndConsultGuideDialog);
        reachable(guide.findViewById(R.id.iv_bg)).performClick();
        assertFalse(guide.isShowing());
        // The second tap opens a dialog that closes with its X button; its type is not checked.
        tap(detail, R.id.tv_end_consult);
        Dialog closed = dialog();
        reachable(closed.findViewById(R.id.iv_close)).performClick();
        assertFalse(closed.isShowing());
        // Only the third tap brings up QuestionSummarizeDialog.
        tap(detail, R.id.tv_end_consult);
        Dialog summary = dialog();
        assertTrue(summary instanceof QuestionSummarizeDialog);
        summary.findViewById(R.id.rtv_sure).performClick();
        assertEquals("医生建议不能为空", ShadowToast.getTextOfLatestToast());
        // Confirming with empty advice gives a toast, and no terminate request has been made yet.
        assertNull(last("PUT", "/question/terminateButton"));
        ((EditText) summary.findViewById(R.id.edt_advice)).setText("控制饮食\n每周监测血糖");
        summary.findViewById(R.id.rtv_sure).performClick();
        waitFor(() -> last("PUT", "/question/terminateButton") != null);
        body = last("PUT", "/question/terminateButton").body;
        // The two advice lines reach the body joined by ### in place of the newline.
        assertTrue(body.contains("\"questionId\":\"q3001\"") && body.contains("控制饮食###每周监测血糖"));
    }

    /** The older reply screen has no caller in the app; it starts as Android would. */
    @Test
    public void olderReplyScreenSendsTheReplyAndKeepsItWhenTheOrderIsCancelled() throws Exception {
        // Only the questionId extra is given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyQuestionReplyActivity.class)
                .putExtra("questionId", "q3002");
        Activity reply = launch(intent);
        // allText gathers the text of every TextView under the decor view, so the wait passes
        // wherever the question happens to be shown.
        waitFor(() -> allText(reply.getWindow().getDecorView()).contains("产后42天复查，恶露还没干净正常吗？"));
        EditText content = reply.findViewById(R.id.edit_content);

        reply.findViewById(R.id.iv_reply).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        content.setText("属于正常恢复，注意休息。");
        reply.findViewById(R.id.iv_reply).performClick();
        // The send counts as done once the request has been seen and the input box has been
        // cleared.
        waitFor(() -> last("POST", "/question/answer") != null && content.length() == 0);
        assertTrue(last("POST", "/question/answer").body.contains("属于正常恢复，注意休息。"));
        waitFor(() -> allText(reply.getWindow().getDecorView()).contains("属于正常恢复，注意休息。"));

        // While this block is open the answer endpoint returns code -53 with null data.
        try (AutoCloseable cancelled = AppTestSupport.serverAnswers("POST", "/app-og/question/answer",
                "{\"code\":-53,\"message\":\"\",\"data\":null}")) {
            content.setText("请按时复查。");
            reply.findViewById(R.id.iv_reply).performClick();
            // This toast has a custom view, so the wait checks getView, and the message is read
            // from that view's tv_text rather than from getTextOfLatestToast.
            waitFor(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null);
            assertEquals("用户已取消订单", text(ShadowToast.getLatestToast().getView(), R.id.tv_text));
            // After the refused send the typed reply is still in the box.
            assertEquals("请按时复查。", content.getText().toString());
        }
    }

    @Test
    public void unansweredQuestionCountsDownUntilTheDoctorStartsAnswering() throws Exception {
        // Row 1 carries q3002, which has no answer yet.
        Activity detail = openQuestion(1, "q3002");
        assertEquals("小鹿妈妈提问", text(detail, R.id.tv_title));
        ViewGroup photos = detail.findViewById(R.id.ninePlaceGridView);
        assertEquals(1, photos.getChildCount());
        TextView countDown = detail.findViewById(R.id.tv_count_down);
        // Only the start of the countdown is matched, since the remaining time keeps changing.
        waitFor(() -> countDown.getText().toString().startsWith("立即回答（剩14"));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_reply).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_end_consult).getVisibility());

        // Tapping the countdown hides it and brings up the reply box, as the next two assertions
        // check.
        tap(detail, R.id.tv_count_down);
        assertEquals(View.GONE, countDown.getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_reply).getVisibility());
    }

    /**
     * Depth-first over the view tree: a TextView (EditText and Button included, as subclasses)
     * adds its text plus a newline and stops there, a ViewGroup joins its children's results in
     * order, and any other view adds nothing; views are included whatever their visibility.
     */
    static String allText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(allText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The older four-tab question list has no caller in the app; it starts as Android would. */
    @Test
    public void olderFourTabListShowsTheQuestionsByStatus() throws Exception {
        // Built and set up directly, with no intent extras.
        Activity list = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        waitFor(() -> allText(list.getWindow().getDecorView()).contains("【问题】 孕28周，糖耐量结果偏高，需要怎么控制饮食？"));
        assertTrue(allText(list.getWindow().getDecorView()).contains("【问题】 产后42天复查，恶露还没干净正常吗？"));
        // This list pages by 10, unlike the 15 rows the newer inbox asks for.
        assertTrue(AppTestSupport.requested("GET", "/question/tabulation/ALL/1/10"));
    }

    /** The older question detail (opened from a push message) shows the question and its 72-hour count. */
    @Test
    public void olderDetailShowsTheQuestionAndItsAnswerCountdown() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyQuestionDetailActivity.class)
                .putExtra("questionId", "q3001").putExtra("questionStatus", "QUESTION_STATUS_ANSWERED");
        Activity detail = launch(intent);
        View decor = detail.getWindow().getDecorView();
        waitFor(() -> allText(decor).contains("孕28周，糖耐量结果偏高，需要怎么控制饮食？"));
        TextView answer = detail.findViewById(R.id.tv_answer);
        // The countdown text is matched by prefix because it keeps running.
        waitFor(() -> answer.getText().toString().startsWith("立即回答(58"));
        assertTrue(AppTestSupport.requested("GET", "/question/detail/q3001"));
    }
}
