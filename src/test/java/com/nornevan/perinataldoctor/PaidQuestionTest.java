package com.nornevan.perinataldoctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.perinataldoctor.ui.activity.MyQuestionActivity;
import com.nornevan.perinataldoctor.ui.activity.MyQuestionDetailActiviNew;
import com.nornevan.perinataldoctor.ui.activity.MyQuestionDetailActivity;
import com.nornevan.perinataldoctor.ui.inquiry.HealthInquiryActivity;
import com.nornevan.perinataldoctor.ui.view.dialog.EndConsultGuideDialog;
import com.nornevan.perinataldoctor.ui.view.dialog.QuestionSummarizeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StubServer;

import static com.nornevan.perinataldoctor.AppTestSupport.dialog;
import static com.nornevan.perinataldoctor.AppTestSupport.launch;
import static com.nornevan.perinataldoctor.AppTestSupport.nextStarted;
import static com.nornevan.perinataldoctor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 27-28: the paid quick-question inbox, answering and ending a question with advice. */
@RunWith(RobolectricTestRunner.class)
public class PaidQuestionTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtServer();
    }

    private Activity openInbox() throws Exception {
        Intent intent = FetalConsultTest.fromHomeWorkbench(R.id.tv_inquiry);
        assertEquals(HealthInquiryActivity.class.getName(), intent.getComponent().getClassName());
        return launch(intent);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int index) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return waitFor(() -> list.getChildCount() > index && list.getChildAt(index).findViewById(R.id.tv_question) != null
                ? list.getChildAt(index) : null);
    }

    private static StubServer.Request last(String method, String path) {
        StubServer.Request found = null;
        for (StubServer.Request r : AppTestSupport.server.requests()) {
            if (r.method.equals(method) && r.path.endsWith(path)) {
                found = r;
            }
        }
        return found;
    }

    /** The question screen takes one tap per half second. */
    private static void tap(Activity activity, int id) throws Exception {
        Thread.sleep(550);
        activity.findViewById(id).performClick();
    }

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
        waitFor(() -> "2".equals(text(inbox, R.id.tv_not_answer)));
        assertEquals("56", text(inbox, R.id.tv_total_question));
        assertEquals("9", text(inbox, R.id.tv_monthly_question));
        View first = row(inbox, 0);
        assertEquals("孕28周，糖耐量结果偏高，需要怎么控制饮食？", text(first, R.id.tv_question));
        assertEquals("咨询中", text(first, R.id.tv_status));
        assertEquals("待首复", text(row(inbox, 1), R.id.tv_status));
        for (String status : new String[]{"ALL", "UN_RECEIVE", "CONSULTING", "RESOLVED"}) {
            waitFor(() -> AppTestSupport.requested("GET", "/question/tabulation/" + status + "/1/15"));
        }
    }

    @Test
    public void unansweredQuestionCountsDownUntilTheDoctorStartsAnswering() throws Exception {
        Activity detail = openQuestion(1, "q3002");
        assertEquals("小鹿妈妈提问", text(detail, R.id.tv_title));
        ViewGroup photos = detail.findViewById(R.id.ninePlaceGridView);
        assertEquals(1, photos.getChildCount());
        TextView countDown = detail.findViewById(R.id.tv_count_down);
        waitFor(() -> countDown.getText().toString().startsWith("立即回答（剩14"));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_reply).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_end_consult).getVisibility());

        tap(detail, R.id.tv_count_down);
        assertEquals(View.GONE, countDown.getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_reply).getVisibility());
    }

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
        Activity list = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        waitFor(() -> allText(list.getWindow().getDecorView()).contains("【问题】 孕28周，糖耐量结果偏高，需要怎么控制饮食？"));
        assertTrue(allText(list.getWindow().getDecorView()).contains("【问题】 产后42天复查，恶露还没干净正常吗？"));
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
        waitFor(() -> answer.getText().toString().startsWith("立即回答(58"));
        assertTrue(AppTestSupport.requested("GET", "/question/detail/q3001"));
    }
}
