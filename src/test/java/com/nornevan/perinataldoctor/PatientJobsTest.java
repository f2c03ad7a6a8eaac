/*
 * Walks a logged-in doctor from the main screen through patients, service orders, consult
 * settings, multi-vital consults, evaluations, a question's patient popup and a plan image
 * preview, checking rendered texts, started intents and the requests the server received.
 * openMain, shown, clickRow, tap and find come from ConsultJobsTest, and the rest from
 * AppTestSupport. Navigation moves one hop at a time: a tap starts an intent, nextStarted captures
 * it, and launch turns it into a running activity. bottomTab picks a tab by the title it contains,
 * and every test runs on a 360dp by 1200dp screen.
 */
package com.nornevan.perinataldoctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.perinataldoctor.base.SwitchStatusConfig;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorReplyTemplate;
import com.nornevan.perinataldoctor.ui.activity.EvaluateActivity;
import com.nornevan.perinataldoctor.ui.activity.MyQuestionDetailActiviNew;
import com.nornevan.perinataldoctor.ui.activity.ReceptionPeriodSettingActivity;
import com.nornevan.perinataldoctor.ui.activity.inquiry.HealthInquirySettingActivity;
import com.nornevan.perinataldoctor.ui.activity.inquiry.HealthServiceActivity;
import com.nornevan.perinataldoctor.ui.activity.inquiry.ServiceDetailActivity;
import com.nornevan.perinataldoctor.ui.activity.patient.PreviewActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.PlanDetailActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.PlanListActivity;
import com.nornevan.perinataldoctor.ui.template.TemplateListActivity;
import com.nornevan.perinataldoctor.ui.xicoo.XicooConsultActivity;
import com.nornevan.perinataldoctor.ui.xicoo.XicooConsultDetailActivity;
import com.lwkandroid.widget.ngv.NineGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.StubServer;

import static com.nornevan.perinataldoctor.AppTestSupport.dialog;
import static com.nornevan.perinataldoctor.AppTestSupport.launch;
import static com.nornevan.perinataldoctor.AppTestSupport.nextStarted;
import static com.nornevan.perinataldoctor.AppTestSupport.reachable;
import static com.nornevan.perinataldoctor.AppTestSupport.requested;
import static com.nornevan.perinataldoctor.AppTestSupport.serverAnswers;
import static com.nornevan.perinataldoctor.AppTestSupport.waitFor;
import static com.nornevan.perinataldoctor.ConsultJobsTest.clickRow;
import static com.nornevan.perinataldoctor.AppTestSupport.last;
import static com.nornevan.perinataldoctor.ConsultJobsTest.openMain;
import static com.nornevan.perinataldoctor.ConsultJobsTest.shown;
import static com.nornevan.perinataldoctor.ConsultJobsTest.tap;
import static com.nornevan.perinataldoctor.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My patients, health service packages, consult settings, multi-vital consults and
 * patient evaluations, from the main screen of a logged-in doctor against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PatientJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts with the app pointed at the server.
        AppTestSupport.pointAppAtServer();
    }

    @Test
    public void myPatientsTabListsThePatientsOfTheServer() throws Exception {
        Activity main = openMain();
        bottomTab(main, "我的患者");
        shown(main, "13812345678");
        shown(main, "周婷");
        shown(main, "31岁");
        // The patient list asks for page 1 with 15 rows.
        assertTrue(requested("GET", "/patient/list/1/15"));
    }

    @Test
    public void serviceOrdersFromTheMineTabOpenTheOrderDetail() throws Exception {
        Activity main = openMain();
        bottomTab(main, "我的");
        tap(main.findViewById(R.id.tv_health_service));
        // Whatever the tap started is launched, and the instanceof check then pins it to
        // HealthServiceActivity.
        Activity orders = launch(nextStarted());
        assertTrue(orders instanceof HealthServiceActivity);
        // Name and phone sit in one text, separated by two spaces.
        shown(orders, "李晓梅  13812345678");
        shown(orders, "3个月");
        assertTrue(requested("GET", "/package/order/list/1/1/15"));

        clickRow(orders, "孕期VIP健康服务包");
        Intent detail = nextStarted();
        assertEquals(ServiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity order = launch(detail);
        shown(order, "400-820-1234");
        shown(order, "不限次健康咨询：服务期内随时图文咨询");
        assertEquals("产科VIP团队", text(order, R.id.tv_team));
        // The order id po3001 from the clicked row appears in the detail request path.
        assertTrue(requested("GET", "/package/order/detail/po3001"));
    }

    @Test
    public void consultSettingsFromTheMineTabLeadToTheReceptionPeriod() throws Exception {
        Activity main = openMain();
        bottomTab(main, "我的");
        tap(main.findViewById(R.id.tv_health_inquiry_setting));
        Intent settings = nextStarted();
        assertEquals(HealthInquirySettingActivity.class.getName(), settings.getComponent().getClassName());
        Activity screen = launch(settings);
        tap(screen.findViewById(R.id.rl_reception_period));
        // Only the started intent is checked; the reception period screen is not launched.
        assertEquals(ReceptionPeriodSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void multiVitalConsultIsRepliedToWithAPickedTemplate() throws Exception {
        Activity main = openMain();
        tap(main.findViewById(R.id.tv_multiple));
        Activity list = launch(nextStarted());
        assertTrue(list instanceof XicooConsultActivity);
        shown(list, "黄琪");
        clickRow(list, "刘娜");
        Intent detailIntent = nextStarted();
        assertEquals(XicooConsultDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        Activity detail = launch(detailIntent);
        // The detail fills asynchronously, so the wait is on the name before the other fields are
        // read.
        waitFor(() -> "刘娜".equals(text(detail, R.id.tv_realName)));
        assertEquals("待回复", text(detail, R.id.tv_consult_status_value));
        assertEquals("妊娠期糖尿病", text(detail, R.id.tv_dangerValue));
        assertTrue(requested("GET", "/xicoo/consult/details"));
        // The consult id x7001 travels in the query string, not the path.
        assertTrue(last("GET", "/xicoo/consult/details").query.contains("xicooConsultId=x7001"));

        // each vital sign opens the list of its readings
        int[][] vitals = {{R.id.ll_blood_pressure, R.id.rv_blood_pressure, R.id.tv_mmhg_value_1},
                {R.id.ll_heart_rate, R.id.rv_heart_rate, R.id.tv_heart_rate},
                {R.id.ll_blood_sugar, R.id.rv_blood_sugar, R.id.tv_mmol_value},
                {R.id.ll_blood_oxygen, R.id.rv_blood_oxygen, R.id.tv_blood_oxygen}};
        // The first reading expected for each vital, in the order of vitals, whose rows each give
        // the header to tap, the list it opens and the view holding the value.
        String[] readings = {"128", "88", "9.2", "98"};
        for (int i = 0; i < vitals.length; i++) {
            tap(detail.findViewById(vitals[i][0]));
            RecyclerView rows = detail.findViewById(vitals[i][1]);
            View first = waitFor(() -> rows.getChildAt(0));
            // A positive height shows the opened list was laid out, not only bound to data.
            assertTrue(first.getHeight() > 0);
            assertEquals(readings[i], text(first, vitals[i][2]));
        }

        tap(detail.findViewById(R.id.bt_commit));
        // Committing with an empty box gives this toast.
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());

        tap(reachable(detail.findViewById(R.id.ll_template)));
        Intent pick = nextStarted();
        assertEquals(TemplateListActivity.class.getName(), pick.getComponent().getClassName());
        // The template list is opened in selection mode through the needSelectTemp extra.
        assertTrue(pick.getBooleanExtra("needSelectTemp", false));
        FetalMonitorReplyTemplate template = new FetalMonitorReplyTemplate();
        template.setFmReplyTemplateId("tpl1");
        template.setContent("血糖控制欠佳，建议少食多餐并复测");
        // The pick is returned as an activity result instead of being made on the template screen,
        // and the template's content must land in the reply box.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("template", template));
        assertEquals("血糖控制欠佳，建议少食多餐并复测", text(detail, R.id.edit_reply));

        // The call menu item opens a dialog with phone and urgent-contact lines; it is dismissed
        // before the reply is sent.
        shadowOf(detail).clickMenuItem(R.id.menu_call);
        Dialog call = dialog();
        assertTrue(((TextView) call.findViewById(R.id.tv_phone)).getText().toString().startsWith("联系电话："));
        assertTrue(((TextView) call.findViewById(R.id.tv_urgent_phone)).getText().toString().startsWith("紧急联系人："));
        call.dismiss();

        // The reply closes the consult: the detail loaded again offers no reply box.
        try (AutoCloseable closed = serverAnswers("GET", "/app-og/xicoo/consult/details", "{\"code\":0,\"message\":\"\",\"data\":"
                + "{\"consulUserDetailt\":{\"xicooConsultId\":\"x7001\",\"name\":\"刘娜\",\"consultStatus\":\"QUESTION_STATUS_CLOSED\"}}}")) {
            tap(reachable(detail.findViewById(R.id.bt_commit)));
            // The newest POST to the content endpoint must carry the consult id and the picked
            // template text.
            StubServer.Request reply = waitFor(() -> last("POST", "/xicoo/consult/content"));
            assertTrue(reply.body.contains("x7001"));
            assertTrue(reply.body.contains("血糖控制欠佳，建议少食多餐并复测"));
            waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
            // After the reply, the detail is reloaded from the overriding answer, whose
            // consultStatus is QUESTION_STATUS_CLOSED; it shows as replied, and the box and button
            // are hidden.
            waitFor(() -> "已回复".equals(text(detail, R.id.tv_consult_status_value)));
            assertFalse(detail.findViewById(R.id.edit_reply).isShown());
            assertFalse(detail.findViewById(R.id.bt_commit).isShown());
        }
    }

    @Test
    public void evaluationsOpenForAVerifiedAccountOnlyAndLeadToTheQuestion() throws Exception {
        Activity main = openMain();
        bottomTab(main, "我的");
        // With the docker status at 0, the evaluate entry gives a toast and starts no activity;
        // finally restores 1, so the rest of this test and later tests run with status 1.
        SwitchStatusConfig.setDockerStatus(0);
        try {
            tap(main.findViewById(R.id.tv_patient_evaluate));
            assertEquals("请先认证账号！", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            SwitchStatusConfig.setDockerStatus(1);
        }

        tap(main.findViewById(R.id.tv_patient_evaluate));
        Intent evaluate = nextStarted();
        assertEquals(EvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        Activity ratings = launch(evaluate);
        // The leading space is part of the row's text as rendered.
        shown(ratings, " 【问题】 孕32周脚踝水肿严重怎么办？");
        shown(ratings, "¥29.90");
        assertTrue(AppTestSupport.server.requests().stream().anyMatch(r -> r.path.contains("/question/assess/1/")));

        // Climbs from the name's view to the RecyclerView's direct child, which is the whole row,
        // so ll_question is found within the same evaluation.
        View row = shown(ratings, "李晓梅");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(reachable(row.findViewById(R.id.ll_question)));
        Intent asked = nextStarted();
        assertEquals(MyQuestionDetailActiviNew.class.getName(), asked.getComponent().getClassName());
        // The evaluation's question id q9001 is passed on as the questionId extra.
        assertEquals("q9001", asked.getStringExtra("questionId"));
    }

    @Test
    public void patientInfoPopupOfAQuestionAndAPlanImagePreviewShowTheServersData() throws Exception {
        Activity inbox = launch(FetalConsultTest.fromHomeWorkbench(R.id.tv_inquiry));
        clickRow(inbox, "孕28周，糖耐量结果偏高，需要怎么控制饮食？");
        Intent question = nextStarted();
        assertEquals(MyQuestionDetailActiviNew.class.getName(), question.getComponent().getClassName());
        Activity detail = launch(question);
        // The first tap before the patient's data has arrived only fetches it; taps are half a second apart.
        PopupWindow popup = waitFor(() -> {
            Thread.sleep(550);
            tap(detail.findViewById(R.id.tv_check_info));
            // Takes the application's latest popup window; one that is not showing keeps the wait
            // going.
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p : null;
        });
        // The patient-info request names q3001 in its query.
        assertTrue(last("GET", "/question/patientInfo").query.contains("questionId=q3001"));
        View info = popup.getContentView();
        // the card is a panel of its own that holds its texts, with room for the vital readings
        View card = reachable(info.findViewById(R.id.popup_anima));
        assertNotNull(card.getBackground());
        assertEquals("赵晴", text(card, R.id.tv_name));
        reachable(card.findViewById(R.id.rcv_vital));
        assertEquals("怀孕中", ((TextView) info.findViewById(R.id.tv_pregnant_state)).getText().toString());
        assertEquals("28周", ((TextView) info.findViewById(R.id.tv_pregnant_weeks)).getText().toString());
        // The fetal heart reading sits inside rl_fetal_monitor, which must itself be reachable.
        assertEquals("142次/分", text(reachable(info.findViewById(R.id.rl_fetal_monitor)), R.id.tv_fetal_heart));

        // The plan list is started directly rather than through a menu.
        Activity plans = launch(new Intent(RuntimeEnvironment.getApplication(), PlanListActivity.class));
        clickRow(plans, "妊娠期高血压胎心监护案例");
        Intent planIntent = nextStarted();
        assertEquals(PlanDetailActivity.class.getName(), planIntent.getComponent().getClassName());
        Activity plan = launch(planIntent);
        // The image grid is filled only after the plan loads, so the wait is for a grid that has
        // children.
        NineGridView images = waitFor(() -> {
            NineGridView grid = plan.findViewById(R.id.ninegridview);
            return grid != null && grid.getChildCount() > 0 ? grid : null;
        });
        tap(images.getChildAt(0));
        Intent preview = nextStarted();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // the image address comes from the server encrypted with the key of /secret/get
        assertEquals("https://img.example.org/case/mr01-1.jpg", preview.getStringExtra("url"));
        Activity image = launch(preview);
        ImageView shown = image.findViewById(R.id.iv_preview);
        // getDrawable is polled until the image has been set on the preview.
        assertNotNull(waitFor(shown::getDrawable));
        tap(shown);
        // A single tap on the image finishes the preview screen.
        assertTrue(image.isFinishing());
    }

    /** Taps the bottom tab with this title on the main screen. */
    private static void bottomTab(Activity main, String title) throws Exception {
        // Checks each direct child of bottomTabView for a view holding the title and taps the
        // first match.
        ViewGroup bar = main.findViewById(R.id.bottomTabView);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View tab = bar.getChildAt(i);
            if (ConsultJobsTest.find(tab, title) != null) {
                tap(tab);
                return;
            }
        }
        // When no tab holds the title, the test fails with the missing title in the message.
        throw new AssertionError("no tab " + title);
    }
}
