/*
 * Drives the case plan screens under Robolectric against the test server and checks both what they
 * show and the requests they send. Each test starts from the case list or the edit screen, finds
 * rows by their visible text with row, taps views, takes the next started intent with nextStarted
 * and launches it by hand with launch, since Robolectric only records started activities. Requests
 * are checked through last and requested, which match a method and the end of a path, and toasts
 * are checked through toast. setUp must run first: it clears the server's recorded requests and
 * stores a token.
 */
package com.nornevan.perinataldoctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.perinataldoctor.ui.activity.plan.activity.EditTreatmentProcessActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.GravidaBaseInfoActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.MonitorHistoryListActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.PlanDetailActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.PlanEditListDetailActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.PlanListActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.RregnancyResultActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.TreatmentProcessListActivity;
import com.nornevan.perinataldoctor.utils.SharedPrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.StubServer;

import static com.nornevan.perinataldoctor.AppTestSupport.dialog;
import static com.nornevan.perinataldoctor.AppTestSupport.launch;
import static com.nornevan.perinataldoctor.AppTestSupport.nextStarted;
import static com.nornevan.perinataldoctor.AppTestSupport.reachable;
import static com.nornevan.perinataldoctor.AppTestSupport.requested;
import static com.nornevan.perinataldoctor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Case plans, their detail, editing and the sections of a case. */
@RunWith(RobolectricTestRunner.class)
public class CasePlanTest {
    /**
     * Prefix of every case endpoint checked; a request path must end with this prefix plus the
     * endpoint to match.
     */
    private static final String CASE = "/app-og/app-yunejia/api/tool/og/case/";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtServer();
        // Robolectric gives each test a new application, so the token is saved again before any
        // screen opens.
        SharedPrefUtil.saveToken(RuntimeEnvironment.getApplication(), "tok-5501", "Bearer");
    }

    /** The case list, started as the home tools grid starts it. */
    private static Activity planList() throws Exception {
        Activity list = launch(new Intent(RuntimeEnvironment.getApplication(), PlanListActivity.class));
        // Waits for a case from the server so each test starts with the list loaded.
        waitFor(() -> row(list, "妊娠期高血压胎心监护案例") != null);
        return list;
    }

    /** The row of the list of the screen that shows the text. */
    private static View row(Activity screen, String text) {
        // A RecyclerView only holds child views for rows that are laid out, so the search looks at
        // the current children and scrolls the rest into view.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Without an adapter the count is 0 and the children are checked just once.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        // The bound includes count so the children are checked once more after the last scroll;
        // with 3 items they are checked before any scroll and after scrolling to 0, 1 and 2.
        for (int position = 0; position <= count; position++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
            if (position < count) {
                // Rows below the screen are laid out once the list is scrolled to them.
                list.scrollToPosition(position);
                // Runs the posted layout so the views of the row scrolled to exist before the next
                // check.
                ShadowLooper.idleMainLooper();
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        return showing(view, text) != null;
    }

    /** The text view under the view that shows the text. */
    private static TextView showing(View view, String text) {
        // The whole text must match, so a trailing space in the expected text counts.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // Searches depth first in child order, and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = showing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The colour a ticked or unticked choice shows: its text, else its image. */
    private static int look(View choice) {
        // An image choice must show a ColorDrawable, possibly inside a state drawable whose
        // current state getCurrent returns; anything else throws and fails the test.
        return choice instanceof TextView ? ((TextView) choice).getCurrentTextColor()
                : ((ColorDrawable) ((ImageView) choice).getDrawable().getCurrent()).getColor();
    }

    /** Opens the picker of the field, checks that each choice is laid out, and picks the last one. */
    private static void pickLast(Activity screen, int field, String last) throws Exception {
        screen.findViewById(field).performClick();
        // The field's click shows a PopupWindow; the shadow application returns the latest one.
        PopupWindow popup = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        RecyclerView choices = popup.getContentView().findViewById(R.id.rv_content);
        // The picker must hold exactly two choices, and the second must have a height.
        waitFor(() -> choices.getChildCount() == 2 && choices.getChildAt(1).getHeight() > 0);
        // The second choice starts at or below the bottom of the first, so the two don't overlap.
        assertTrue(choices.getChildAt(1).getTop() >= choices.getChildAt(0).getBottom());
        choices.getChildAt(1).performClick();
        // contentEquals compares against the CharSequence that the field returns.
        waitFor(() -> last.contentEquals(((TextView) screen.findViewById(field)).getText()));
    }

    private static StubServer.Request last(String method, String path) throws Exception {
        // The request may arrive after the tap, so the lookup is retried until it exists; if the
        // request never comes, the test fails with a timeout.
        return waitFor(() -> AppTestSupport.last(method, path));
    }

    private static void toast(String text) throws Exception {
        // Unlike AppTestSupport.toast, this passes if any toast showed the text, not only the
        // latest one.
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** The edit screen of case01, opened from its edit icon in the list. */
    private static Activity editScreen() throws Exception {
        Activity list = planList();
        // reachable fails the test if the edit icon isn't shown and sized.
        reachable(row(list, "妊娠期高血压胎心监护案例").findViewById(R.id.iv_edit)).performClick();
        Intent edit = nextStarted();
        assertEquals(PlanEditListDetailActivity.class.getName(), edit.getComponent().getClassName());
        Activity screen = launch(edit);
        // A section row showing means the case detail has loaded.
        waitFor(() -> row(screen, "孕产妇基本信息") != null);
        return screen;
    }

    @Test
    public void listShowsTheServerCasesAndATypedTitleCreatesACaseOpenedForEditing() throws Exception {
        Activity list = planList();
        assertNotNull(row(list, "双胎妊娠早产案例"));
        list.findViewById(R.id.tv_add).performClick();
        Dialog create = dialog();
        View submit = create.findViewById(R.id.tv_submit);
        // Submit stays off until a title is typed.
        assertFalse(submit.isEnabled());
        ((EditText) create.findViewById(R.id.et_content)).setText("前置胎盘出血案例");
        assertTrue(submit.isEnabled());
        submit.performClick();
        // The case name goes in the JSON body of the save request.
        assertTrue(last("POST", CASE + "save").body.contains("\"caseName\":\"前置胎盘出血案例\""));
        Intent edit = nextStarted();
        assertEquals(PlanEditListDetailActivity.class.getName(), edit.getComponent().getClassName());
        // The new case's id is passed to the edit screen as the id extra.
        assertEquals("case03", edit.getStringExtra("id"));
    }

    @Test
    public void casesPickedInEditModeAreDeletedTogether() throws Exception {
        Activity list = planList();
        TextView edit = list.findViewById(R.id.tv_right);
        edit.performClick();
        // Edit mode turns the right button into 完成, which then deletes the ticked cases.
        assertEquals("完成", edit.getText().toString());
        assertTrue(edit.isEnabled());
        // In edit mode a row tap ticks the case instead of opening it.
        row(list, "妊娠期高血压胎心监护案例").performClick();
        assertTrue(edit.isEnabled());
        // Ticked and unticked rows must show different colours.
        assertNotEquals(look(row(list, "双胎妊娠早产案例").findViewById(R.id.iv_checked)),
                look(row(list, "妊娠期高血压胎心监护案例").findViewById(R.id.iv_checked)));
        edit.performClick();
        // The body is a JSON array holding only the ticked case ids.
        assertEquals("[\"case01\"]", last("PUT", CASE + "deleteBatch").body);
        // Edit mode ends with the deletion.
        waitFor(() -> edit.getText().length() == 0);
    }

    @Test
    public void aTappedCaseOpensItsReadOnlyDetail() throws Exception {
        Activity list = planList();
        // Outside edit mode, a tap opens the detail.
        row(list, "妊娠期高血压胎心监护案例").performClick();
        Intent detail = nextStarted();
        assertEquals(PlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity screen = launch(detail);
        // The trailing space is part of the shown text, which row matches whole.
        waitFor(() -> row(screen, "妊娠期高血压 ") != null);
        // The detail is fetched with the case id at the end of the path.
        assertTrue(requested("GET", CASE + "detail/case01"));
        assertNotNull(row(screen, "36+2"));
        assertNotNull(row(screen, "G2P1"));
    }

    @Test
    public void editScreenShowsTheSectionsAndClearsOneAfterConfirmation() throws Exception {
        Activity screen = editScreen();
        assertNotNull(row(screen, "自然受孕"));
        // The clear word of the section row starts the confirmation.
        reachable(row(screen, "孕产妇基本信息").findViewById(R.id.tv_clear)).performClick();
        Dialog confirm = dialog();
        // Nothing is deleted before the confirmation.
        assertFalse(requested("PUT", CASE + "pregnant/delete/pi01"));
        reachable(confirm.findViewById(R.id.tv_submit)).performClick();
        // Fails by timeout if the delete request never arrives.
        last("PUT", CASE + "pregnant/delete/pi01");
    }

    @Test
    public void gravidaInfoNeedsAHighRiskFactorAndSendsThePickedOnes() throws Exception {
        Activity screen = editScreen();
        row(screen, "孕产妇基本信息").findViewById(R.id.ll_tag_content).performClick();
        Intent open = nextStarted();
        assertEquals(GravidaBaseInfoActivity.class.getName(), open.getComponent().getClassName());
        Activity gravida = launch(open);
        RecyclerView factors = gravida.findViewById(R.id.rv_high_risk_factors);
        waitFor(() -> factors.getChildCount() == 3);
        // Lets main-looper work due within 300 ms run before the save button's colour is read.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        int unchanged = look(gravida.findViewById(R.id.tv_right));
        factors.getChildAt(0).performClick();
        // Changing a pick changes the save button's colour.
        assertNotEquals(unchanged, look(gravida.findViewById(R.id.tv_right)));
        // Leaving with unsaved picks asks first; 取消 stays on the screen.
        gravida.onBackPressed();
        Dialog leave = dialog();
        reachable(leave.findViewById(R.id.tv_info));
        reachable(leave.findViewById(R.id.tv_cancel)).performClick();
        // 取消 closes the dialog and keeps the screen open.
        assertFalse(leave.isShowing());
        assertFalse(gravida.isFinishing());
        gravida.findViewById(R.id.tv_right).performClick();
        // With the picks left by the first tap, saving is refused with a toast and no update
        // request goes out.
        toast("请选择或填写高危因素");
        assertFalse(requested("PUT", CASE + "pregnant/update"));

        factors.getChildAt(2).performClick();
        // The tapped third factor must look different from the second.
        assertNotEquals(look(factors.getChildAt(1).findViewById(R.id.tv_content)),
                look(factors.getChildAt(2).findViewById(R.id.tv_content)));
        pickLast(gravida, R.id.tv_pregnancy_mode, "辅助生殖");
        gravida.findViewById(R.id.tv_right).performClick();
        String body = last("PUT", CASE + "pregnant/update").body;
        assertTrue(body, body.contains("d03"));
        assertFalse(body, body.contains("d01"));
        // The update names the section record it changes by its id.
        assertTrue(body, body.contains("\"casePregnantInfoId\":\"pi01\""));
        toast("保存成功");
    }

    @Test
    public void monitoringRecordIsClearedFromItsListAfterConfirmation() throws Exception {
        Activity screen = editScreen();
        row(screen, "胎监监护过程").findViewById(R.id.ll_tag_content).performClick();
        Intent open = nextStarted();
        assertEquals(MonitorHistoryListActivity.class.getName(), open.getComponent().getClassName());
        Activity records = launch(open);
        // Waits for the record loaded from the server.
        waitFor(() -> row(records, "胎心基线140次/分，见晚期减速") != null);
        row(records, "胎心基线140次/分，见晚期减速").performClick();
        // Tapping a record opens the form titled for editing; the add button opens it titled for
        // adding.
        assertEquals("修改监护记录", ((TextView) launch(nextStarted()).findViewById(R.id.tv_title)).getText().toString());
        records.findViewById(R.id.tv_add).performClick();
        assertEquals("添加监护记录", ((TextView) launch(nextStarted()).findViewById(R.id.tv_title)).getText().toString());
        View record = row(records, "胎心基线140次/分，见晚期减速");
        // only the word clears; the rest of its line opens the record
        assertTrue(record.findViewById(R.id.tv_clear).getWidth() < record.getWidth() / 2);
        reachable(record.findViewById(R.id.tv_clear)).performClick();
        reachable(dialog().findViewById(R.id.tv_submit)).performClick();
        // The delete body is a JSON array of record ids.
        assertEquals("[\"mr01\"]", last("PUT", CASE + "monitoring/deleteBatch").body);
    }

    @Test
    public void pregnancyOutcomeNeedsACordConditionAndUpdatesTheCase() throws Exception {
        Activity screen = editScreen();
        waitFor(() -> row(screen, "妊娠结局") != null);
        row(screen, "妊娠结局").findViewById(R.id.ll_tag_content).performClick();
        Intent open = nextStarted();
        assertEquals(RregnancyResultActivity.class.getName(), open.getComponent().getClassName());
        Activity outcome = launch(open);
        RecyclerView cord = outcome.findViewById(R.id.rv_high_risk_factors);
        waitFor(() -> cord.getChildCount() == 2);
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        cord.getChildAt(0).performClick();
        outcome.findViewById(R.id.tv_right).performClick();
        // With only the first cord choice tapped, saving is refused and no update is sent.
        toast("请选择脐带情况");
        assertFalse(requested("PUT", CASE + "pregnancy/update"));

        cord.getChildAt(1).performClick();
        // The second choice must look different from the first after its tap.
        assertNotEquals(look(cord.getChildAt(0).findViewById(R.id.tv_content)),
                look(cord.getChildAt(1).findViewById(R.id.tv_content)));
        pickLast(outcome, R.id.tv_pregnancy_mode, "剖宫产");
        outcome.findViewById(R.id.tv_right).performClick();
        String body = last("PUT", CASE + "pregnancy/update").body;
        assertTrue(body, body.contains("d22"));
        assertTrue(body, body.contains("\"casePregnancyOutcomeId\":\"po01\""));
    }

    @Test
    public void treatmentStepIsEditedFromItsListAndClearedAfterConfirmation() throws Exception {
        Activity screen = editScreen();
        row(screen, "就医过程").findViewById(R.id.ll_tag_content).performClick();
        Intent open = nextStarted();
        assertEquals(TreatmentProcessListActivity.class.getName(), open.getComponent().getClassName());
        Activity steps = launch(open);
        waitFor(() -> row(steps, "吸氧、左侧卧位，复查胎心监护") != null);
        row(steps, "吸氧、左侧卧位，复查胎心监护").performClick();
        Intent edit = nextStarted();
        assertEquals(EditTreatmentProcessActivity.class.getName(), edit.getComponent().getClassName());
        Activity form = launch(edit);
        View save = form.findViewById(R.id.tv_right);
        // Save stays off until the form's text changes.
        assertFalse(save.isEnabled());
        // The edit field is found by the text it was filled with and is given a new one.
        showing(form.getWindow().getDecorView(), "吸氧、左侧卧位，复查胎心监护").setText("吸氧，静滴硫酸镁");
        assertTrue(save.isEnabled());
        save.performClick();
        String body = last("PUT", CASE + "treatment/update").body;
        assertTrue(body, body.contains("\"treatmentInfo\":\"吸氧，静滴硫酸镁\""));
        assertTrue(body, body.contains("\"caseTreatmentProcessId\":\"tp01\""));
        // The update carries the step id and its case id along with the new text.
        assertTrue(body, body.contains("\"doctorCaseId\":\"case01\""));
        toast("保存成功");

        // The list screen stays open while the form is used, so its row can still be found.
        View record = row(steps, "吸氧、左侧卧位，复查胎心监护");
        // only the word clears; the rest of its line opens the record
        assertTrue(record.findViewById(R.id.tv_clear).getWidth() < record.getWidth() / 2);
        reachable(record.findViewById(R.id.tv_clear)).performClick();
        reachable(dialog().findViewById(R.id.tv_submit)).performClick();
        // The delete body is a JSON array of step ids.
        assertEquals("[\"tp01\"]", last("PUT", CASE + "treatment/deleteBatch").body);
    }
}
