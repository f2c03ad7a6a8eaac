/*
 * Robolectric tests for the message center reached from the main screen's fourth tab.
 * openMessageCenter logs in through MainScreenTest's helpers, opens that tab and launches the
 * intent its message button starts. Each list screen is read through list, which waits until the
 * RecyclerView in fragment_container holds the expected number of rows, then lays it out so rows
 * can be tapped. Each tap is checked through the next started intent and, where one is sent, the
 * request the stub server recorded. The notice detail is also opened directly, without logging in.
 */
package com.nornevan.perinataldoctor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.perinataldoctor.ui.activity.MainActivity;
import com.nornevan.perinataldoctor.ui.activity.MessageMyIncomeActivity;
import com.nornevan.perinataldoctor.ui.activity.MessageNotificationActivity;
import com.nornevan.perinataldoctor.ui.activity.MessageNotificationNormalDetailActivity;
import com.nornevan.perinataldoctor.ui.activity.MessageQuestionActivity;
import com.nornevan.perinataldoctor.ui.activity.MyIncomeActivity;
import com.nornevan.perinataldoctor.ui.activity.MyQuestionDetailActivity;
import com.nornevan.perinataldoctor.ui.console.MessageCenterActivity;
import com.nornevan.perinataldoctor.ui.view.AgentWeb.AgentWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StubServer;

import static com.nornevan.perinataldoctor.AppTestSupport.text;
import static com.nornevan.perinataldoctor.AppTestSupport.launch;
import static com.nornevan.perinataldoctor.AppTestSupport.nextStarted;
import static com.nornevan.perinataldoctor.AppTestSupport.requested;
import static com.nornevan.perinataldoctor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The message center from the Mine tab, its three lists, the notice detail. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtServer();
    }

    /**
     * Reuses MainScreenTest.openMainLoggedIn, so it gets the same stored token and preference
     * flags; the tab is found by its label, not a fixed index.
     */
    private static Activity openMessageCenter() throws Exception {
        MainActivity main = MainScreenTest.openMainLoggedIn();
        MainScreenTest.tapTab(main, "我的");
        main.findViewById(R.id.tv_msg).performClick();
        Intent center = nextStarted();
        assertEquals(MessageCenterActivity.class.getName(), center.getComponent().getClassName());
        return launch(center);
    }

    /** The list of a message screen, laid out so its cells exist. */
    private static RecyclerView list(Activity screen, int cells) throws Exception {
        // Returns null, so waitFor keeps polling, until a RecyclerView has an adapter whose count
        // equals cells exactly; a list that loaded more or fewer rows never matches.
        RecyclerView list = waitFor(() -> {
            RecyclerView found = findList(screen.findViewById(R.id.fragment_container));
            return found != null && found.getAdapter() != null && found.getAdapter().getItemCount() == cells ? found : null;
        });
        // Both sizes are EXACTLY here, so the list takes a full 1080 by 1920 and RecyclerView
        // creates the row views that getChildAt returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Same depth-first search as MainScreenTest.find, fixed to RecyclerView: the first list in
     * layout order is returned, or null if there is none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void mineTabOpensMessageCenterWithUnreadFlagsAndNoticesOpenTheirScreens() throws Exception {
        Activity center = openMessageCenter();
        // Waiting on a non-empty question date gives the screen's data time to arrive before the
        // three unread tips are read.
        waitFor(() -> text(center, R.id.tv_question_date).length() > 0);
        assertTrue(requested("GET", "/app-og/message/isHaveNotRead"));
        assertEquals(View.VISIBLE, center.findViewById(R.id.tv_question_unread_tips).getVisibility());
        assertEquals(View.GONE, center.findViewById(R.id.tv_income_unread_tips).getVisibility());
        assertEquals(View.VISIBLE, center.findViewById(R.id.tv_notification_unread_tips).getVisibility());

        center.findViewById(R.id.rl_notification).performClick();
        Intent notices = nextStarted();
        assertEquals(MessageNotificationActivity.class.getName(), notices.getComponent().getClassName());
        // The notice list must hold exactly 2 rows. The first opens the normal detail with its
        // relation id, and the second opens AgentWebActivity with its page under the url extra.
        RecyclerView list = list(launch(notices), 2);
        assertTrue(requested("GET", "/app-og/message/notice/1/10"));
        assertEquals("您有一条新的胎监咨询", text(list.getChildAt(0), R.id.tv_title));
        list.getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals(MessageNotificationNormalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3301", detail.getStringExtra("messageRelationshipId"));
        list.getChildAt(1).performClick();
        Intent web = nextStarted();
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://docs.example/notice/upgrade.html", web.getStringExtra("url"));
    }

    @Test
    public void consultAndAssetMessagesOpenTheirModulesAndAnUnreadOneIsReportedRead() throws Exception {
        Activity center = openMessageCenter();
        center.findViewById(R.id.rl_question).performClick();
        Intent questions = nextStarted();
        assertEquals(MessageQuestionActivity.class.getName(), questions.getComponent().getClassName());
        RecyclerView list = list(launch(questions), 1);
        assertEquals("孕28周，最近胎动减少怎么办？", text(list.getChildAt(0), R.id.tv_content));
        // Tapping the unread question opens its detail with questionId and also sends a PUT
        // marking it read. waitFor returns the first recorded PUT to updateIsRead, whose body must
        // name target q1.
        list.getChildAt(0).performClick();
        Intent question = nextStarted();
        assertEquals(MyQuestionDetailActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("5501", question.getStringExtra("questionId"));
        StubServer.Request read = waitFor(() -> {
            for (StubServer.Request r : AppTestSupport.server.requests()) {
                if (r.method.equals("PUT") && r.path.endsWith("/app-og/message/updateIsRead")) {
                    return r;
                }
            }
            return null;
        });
        assertTrue(read.body.contains("\"messageTargetId\":\"q1\""));

        // The message center launched at the start is used again to open the income list, whose
        // single row opens MyIncomeActivity.
        center.findViewById(R.id.rl_income).performClick();
        Intent assets = nextStarted();
        assertEquals(MessageMyIncomeActivity.class.getName(), assets.getComponent().getClassName());
        list = list(launch(assets), 1);
        assertEquals("￥30.00", text(list.getChildAt(0), R.id.tv_money));
        list.getChildAt(0).performClick();
        assertEquals(MyIncomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void notificationDetailShowsTheServerDetail() throws Exception {
        // Launched directly, without openMessageCenter, so no login step runs before the detail
        // request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageNotificationNormalDetailActivity.class)
                .putExtra("messageRelationshipId", "3302");
        Activity detail = launch(intent);
        waitFor(() -> text(detail, R.id.tv_title).length() > 0);
        assertTrue(requested("GET", "/app-og/message/getNotificationDetail/3302"));
        // The expected date below is built with the JVM's default zone and locale, so the check
        // holds wherever the tests run.
        assertEquals("您有一条新的胎监咨询", text(detail, R.id.tv_title));
        // the server's createTime 1765778400000 (15 Dec 2025, 14:00 in China), month and day in local time
        assertEquals(new java.text.SimpleDateFormat("MM月dd日").format(new java.util.Date(1765778400000L)),
                text(detail, R.id.tv_date));
        // Only the start of the content is compared, not the whole text.
        assertTrue(text(detail, R.id.tv_content).startsWith("孕妇王女士（孕32周）"));
    }
}
