/*
 * Robolectric tests that drive the doctor's profile screens against a stub HTTP server and check
 * both what the screens show and the requests the server recorded. Most tests log in through
 * MainScreenTest, open the Mine tab, and move from screen to screen by reading the next started
 * intent and launching it. openForResult keeps that intent in the static field opened so that
 * handBack can later deliver the finished child's result to the parent. Because of this, each
 * handBack must pair with the most recent openForResult unless opened is reset. Tests that set
 * SwitchStatusConfig's docker status to 0 set it back to 1 in a finally block, so a failed
 * assertion does not leave the status changed.
 */
package com.nornevan.perinataldoctor;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nornevan.perinataldoctor.base.SwitchStatusConfig;
import com.nornevan.perinataldoctor.ui.activity.AuthenticationActivity;
import com.nornevan.perinataldoctor.ui.activity.AuthenticationEditActivity;
import com.nornevan.perinataldoctor.ui.activity.ClincSettingActivity;
import com.nornevan.perinataldoctor.ui.activity.CostSettingActivity;
import com.nornevan.perinataldoctor.ui.activity.MainActivity;
import com.nornevan.perinataldoctor.ui.activity.PersonalAvatarEditActivity;
import com.nornevan.perinataldoctor.ui.activity.PersonalInfoActivity;
import com.nornevan.perinataldoctor.ui.activity.WeekSchedulesSettingActivity;
import com.nornevan.perinataldoctor.ui.activity.user.InvitedCodeActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;

import standin.server.StubServer;

import static com.nornevan.perinataldoctor.AppTestSupport.toast;
import static com.nornevan.perinataldoctor.AppTestSupport.text;
import static com.nornevan.perinataldoctor.AppTestSupport.dialog;
import static com.nornevan.perinataldoctor.AppTestSupport.launch;
import static com.nornevan.perinataldoctor.AppTestSupport.nextStarted;
import static com.nornevan.perinataldoctor.AppTestSupport.reachable;
import static com.nornevan.perinataldoctor.AppTestSupport.requested;
import static com.nornevan.perinataldoctor.AppTestSupport.serverAnswers;
import static com.nornevan.perinataldoctor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab, personal info, verification, clinic settings, fee, specialties, description, reminder period, invitation code. */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtServer();
        // The user allows what the manifest asks for; Android can grant nothing else.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // requestedPermissions is filled in only when the package info is read with
        // GET_PERMISSIONS; without that flag the array would be null.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** The Mine tab of a logged-in start. */
    private static MainActivity mineTab() throws Exception {
        // Waiting for the GET of /app-og/index/ means the tab's data request has gone out before
        // callers look at its views. It does not wait for the reply, so callers that need the
        // reply's effects wait for those themselves.
        MainActivity main = MainScreenTest.openMainLoggedIn();
        MainScreenTest.tapTab(main, "我的");
        waitFor(() -> requested("GET", "/app-og/index/"));
        return main;
    }

    /** Taps a view and starts the screen it asks for. */
    private static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        // The tap must start a screen: nextStarted hands over the intent it produced, and launch
        // builds the activity from it.
        return launch(nextStarted());
    }

    /**
     * Holds the intent of the last screen started by openForResult, which handBack passes back to
     * the parent. A nested openForResult overwrites it, so a caller that needs an earlier intent
     * must save it and put it back.
     */
    private static Intent opened;

    /** Like open, keeping the intent so the screen's result can be handed back. */
    private static Activity openForResult(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        opened = nextStarted();
        return launch(opened);
    }

    /** The finished child's result reaches the parent, as Android delivers it. */
    private static void handBack(Activity parent, Activity child) {
        // A result is only handed back from a child that has called finish.
        assertTrue(child.isFinishing());
        // Robolectric looks up the request code under which the parent started this intent. If
        // opened belongs to a different screen, the parent does not get this result as the answer
        // to its own request.
        shadowOf(parent).receiveResult(opened, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static StubServer.Request last(String method, String path) throws Exception {
        // waitFor keeps polling until AppTestSupport.last finds a matching request, so the caller
        // gets the most recent one once it has arrived.
        return waitFor(() -> AppTestSupport.last(method, path));
    }

    /**
     * Counts every matching request the server has recorded, not only those of the current test.
     * For that reason tests compare the count before and after an action instead of checking a
     * fixed number.
     */
    private static int count(String method, String path) {
        int n = 0;
        for (StubServer.Request r : AppTestSupport.server.requests()) {
            // The path is matched by its ending, so the server's base prefix does not matter. The
            // query string is kept apart in r.query and takes no part in the match.
            if (r.method.equals(method) && r.path.endsWith(path)) {
                n++;
            }
        }
        return n;
    }

    /** Takes the "album" entry of the photo sheet and answers the picker with an image file of this machine. */
    private static void pickFromAlbum(Activity screen, String name) throws Exception {
        // The photo sheet is the latest popup window; waitFor retries until one exists.
        View sheet = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getContentView();
        sheet.findViewById(R.id.tv_album).performClick();
        Intent picker = nextStarted();
        assertEquals("me.iwf.photopicker.PhotoPickerActivity", picker.getComponent().getClassName());
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes a real 64×64 RGB PNG into the cache directory, so the app reads and uploads an
        // actual image file. ImageIO is available because Robolectric runs on the desktop JVM.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", image);
        ArrayList<String> photos = new ArrayList<>();
        photos.add(image.getAbsolutePath());
        // Answers the picker the way it reports a choice: RESULT_OK, with the chosen paths as a
        // string list under SELECTED_PHOTOS.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
    }

    @Test
    public void mineTabShowsTheVerificationBadgeAndModulesOfTheServerAndOpensItsScreens() throws Exception {
        // The stubbed index reply puts the doctor under review, switches the fetal monitor module
        // off and the asset module on. The try-with-resources block removes the stub when the test
        // ends.
        try (AutoCloseable index = serverAnswers("GET", "/app-og/index/", "{\"code\":0,\"message\":\"\",\"data\":"
                + "{\"doctorInfo\":{\"status\":\"DOCTOR_UNDER_REVIEW\",\"doctorName\":\"林晓梅\"},"
                + "\"fetalMonitorSwitch\":false,\"assetModuleSwitch\":true}}")) {
            MainActivity main = mineTab();
            ImageView badge = main.findViewById(R.id.iv_verify_status);
            // The badge is set only after the reply is handled, so the test waits until its
            // drawable comes from the under-review icon.
            waitFor(() -> badge.getDrawable() != null
                    && shadowOf(badge.getDrawable()).getCreatedFromResId() == R.mipmap.icon_under_review);
            // Both perinatal entries are hidden because fetalMonitorSwitch is false.
            assertEquals(View.GONE, main.findViewById(R.id.tv_perinatal_setting).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.tv_perinatal_temp).getVisibility());
            // The fund entry is visible because assetModuleSwitch is true, and the asset password
            // switch status is fetched as well.
            assertEquals(View.VISIBLE, main.findViewById(R.id.tv_my_fund).getVisibility());
            assertTrue(requested("GET", "/app-og/assets/password/switch/status"));

            main.findViewById(R.id.tv_personal_info).performClick();
            assertEquals(PersonalInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
            main.findViewById(R.id.tv_clinic_setting).performClick();
            assertEquals(ClincSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
            // A verified doctor (dockerStatus 1) is not sent to verification again.
            main.findViewById(R.id.tv_verification).performClick();
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // Runs the main looper's pending tasks, so nothing queued by the first tap is still
            // waiting when the status changes.
            ShadowLooper.idleMainLooper();
            // With docker status 0 the same tap now starts AuthenticationActivity.
            SwitchStatusConfig.setDockerStatus(0);
            try {
                main.findViewById(R.id.tv_verification).performClick();
                assertEquals(AuthenticationActivity.class.getName(), nextStarted().getComponent().getClassName());
            } finally {
                SwitchStatusConfig.setDockerStatus(1);
            }
        }
    }

    @Test
    public void personalInfoShowsTheServerProfileAndSavesTheTypedIdNumber() throws Exception {
        Activity info = open(mineTab(), R.id.tv_personal_info);
        waitFor(() -> "林晓梅".equals(text(info, R.id.edit_name)));
        assertEquals("主治医师", text(info, R.id.tv_jobTitle));
        assertEquals("广州市妇女儿童医疗中心", text(info, R.id.tv_hospital));
        assertEquals("女", text(info, R.id.tv_sex));
        assertEquals("1986-04-01", text(info, R.id.tv_birthday));
        // The phone number comes back already masked, with its middle four digits replaced by
        // asterisks.
        assertEquals("138****8000", text(info, R.id.tv_phoneNumber));

        // An 18-character ID number that the screen accepts.
        type(info, R.id.edit_idNumber, "440106198604010026");
        shadowOf(info).clickMenuItem(R.id.action_save);
        StubServer.Request put = last("PUT", "/app-og/doctors/updateDoctorInfo");
        assertTrue(put.body, put.body.contains("\"idCardNumber\":\"440106198604010026\""));
        // The screen shows the title label 主治医师 but sends its key, ATTENDING_PHYSICIAN.
        assertTrue(put.body, put.body.contains("\"titleKey\":\"ATTENDING_PHYSICIAN\""));
        assertTrue(put.body, put.body.contains("\"doctorName\":\"林晓梅\""));
        // A successful save closes the screen.
        waitFor(info::isFinishing);
    }

    @Test
    public void personalInfoRefusesABadIdNumberAndAHospitalChangeOfAVerifiedDoctor() throws Exception {
        Activity info = open(mineTab(), R.id.tv_personal_info);
        waitFor(() -> "林晓梅".equals(text(info, R.id.edit_name)));
        // The save count is read before the attempts, so the check below proves that neither bad
        // number was sent.
        int saves = count("PUT", "/app-og/doctors/updateDoctorInfo");
        // This number differs from the accepted one only in its last character, and it is refused
        // with a format-error toast.
        type(info, R.id.edit_idNumber, "440106198604010027");
        shadowOf(info).clickMenuItem(R.id.action_save);
        toast("身份证格式错误");
        // A 10-character number is refused as well.
        type(info, R.id.edit_idNumber, "4401061986");
        shadowOf(info).clickMenuItem(R.id.action_save);
        assertEquals(saves, count("PUT", "/app-og/doctors/updateDoctorInfo"));
        assertFalse(info.isFinishing());

        // The doctor is verified (docker status 1), so tapping the hospital row only shows a toast
        // and opens nothing.
        info.findViewById(R.id.rl_hospital).performClick();
        toast("已认证不可更换医院，如有需要请联系客服");
    }

    @Test
    public void hospitalRowOpensTheCityPickerAndEachOfferedCitySendsItsId() throws Exception {
        Activity info = open(mineTab(), R.id.tv_personal_info);
        waitFor(() -> "林晓梅".equals(text(info, R.id.edit_name)));
        // Only an unverified doctor may change hospital, so the status is lowered for the loop.
        SwitchStatusConfig.setDockerStatus(0);
        try {
            // offered starts at 1 so the first pass always runs; that pass then sets it to the
            // list's size. For example, with 3 cities the passes pick positions 0, 1 and 2.
            for (int city = 0, offered = 1; city < offered; city++) {
                Activity picker = openForResult(info, R.id.rl_hospital);
                // The city list is the first child of the picker's content frame.
                ListView cities = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
                offered = cities.getCount();
                cities.performItemClick(null, city, city);
                handBack(info, picker);
                // The count is taken before the hospital screen is launched, so the wait below
                // sees only the request made for this city.
                int asked = count("GET", "/app-og/doctors/districtList");
                Activity hospitals = launch(nextStarted());
                waitFor(() -> count("GET", "/app-og/doctors/districtList") > asked);
                String query = AppTestSupport.last("GET", "/app-og/doctors/districtList").query;
                // The query must be exactly cityId followed by digits. The failure message names
                // the city that broke the rule.
                assertTrue(cities.getItemAtPosition(city) + ": " + query, query != null && query.matches("cityId=\\d+"));
                // Closing the hospital screen lets the next pass start again from the personal
                // info screen.
                hospitals.finish();
            }
        } finally {
            SwitchStatusConfig.setDockerStatus(1);
        }
    }

    @Test
    public void avatarPickedFromTheAlbumIsUploadedAndReplacedOnItsEditScreen() throws Exception {
        Activity info = open(mineTab(), R.id.tv_personal_info);
        waitFor(() -> "林晓梅".equals(text(info, R.id.edit_name)));
        // No avatar yet: the photo sheet opens at once.
        info.findViewById(R.id.rl_edit_avator).performClick();
        // The first upload is a multipart request whose image part is named imageFile.
        pickFromAlbum(info, "avatar1.png");
        StubServer.Request upload = last("POST", "/app-og/doctors/uploadAvatar");
        assertTrue(upload.body.contains("name=\"imageFile\""));
        toast("修改成功");

        // With an avatar, the tap opens the avatar screen, where the photo can be replaced.
        Activity edit = openForResult(info, R.id.rl_edit_avator);
        assertTrue(edit instanceof PersonalAvatarEditActivity);
        // The edit screen receives the path of the first uploaded file.
        assertTrue(opened.getStringExtra("avatarPath").endsWith("avatar1.png"));
        // The edit menu item opens the same photo sheet that pickFromAlbum answers.
        shadowOf(edit).clickMenuItem(R.id.action_edit);
        pickFromAlbum(edit, "avatar2.png");
        edit.onBackPressed();
        // The edit screen's result reaches the info screen, and the test then waits until two
        // uploads are recorded.
        handBack(info, edit);
        waitFor(() -> count("POST", "/app-og/doctors/uploadAvatar") == 2);
    }

    @Test
    public void verificationNeedsBothPhotosThenUploadsThemAndTheClinicShowsUnderReview() throws Exception {
        Activity clinic = open(mineTab(), R.id.tv_clinic_setting);
        waitFor(() -> requested("GET", "/app-og/doctors/getClinicInfo"));
        // The verification row becomes tappable only after the clinic info has loaded.
        waitFor(() -> clinic.findViewById(R.id.rl_authentication).isEnabled());
        Activity auth = openForResult(clinic, R.id.rl_authentication);
        assertTrue(auth instanceof AuthenticationActivity);
        // Saved because the viewer's openForResult below overwrites opened, and the clinic's
        // result must later be matched to this intent.
        Intent toAuth = opened;

        auth.findViewById(R.id.tv_commit).performClick();
        // Committing with no photo only shows a toast.
        toast("请先选择您的胸牌或者职业证书图片");
        reachable(auth.findViewById(R.id.iv_photo1)).performClick();
        pickFromAlbum(auth, "badge.png");
        auth.findViewById(R.id.tv_commit).performClick();
        // With only the first photo chosen, commit still sends nothing.
        assertFalse(requested("POST", "/app-og/doctors/authentication"));

        // A chosen photo opens its viewer, which shows the file of this machine.
        Activity viewer = openForResult(auth, R.id.iv_photo1);
        assertTrue(viewer instanceof AuthenticationEditActivity);
        assertTrue(opened.getStringExtra("authenticationIdCardPath").endsWith("badge.png"));
        viewer.onBackPressed();
        handBack(auth, viewer);

        reachable(auth.findViewById(R.id.iv_photo2)).performClick();
        pickFromAlbum(auth, "certificate.png");
        auth.findViewById(R.id.tv_commit).performClick();
        StubServer.Request upload = last("POST", "/app-og/doctors/authentication");
        // Both photos are sent as multipart parts, one for each field.
        assertTrue(upload.body.contains("name=\"authenticationIdCard\""));
        assertTrue(upload.body.contains("name=\"authenticationCertificate\""));
        waitFor(auth::isFinishing);
        // Restores the intent the clinic used to start verification, so handBack delivers auth's
        // result to that request.
        opened = toAuth;
        handBack(clinic, auth);
        // After the upload, the verification row is disabled and the status is kept in the config
        // preferences as under review.
        assertFalse(clinic.findViewById(R.id.rl_authentication).isEnabled());
        assertEquals("DOCTOR_UNDER_REVIEW", RuntimeEnvironment.getApplication()
                .getSharedPreferences("config", Context.MODE_PRIVATE).getString("authenticationStatus", ""));
    }

    @Test
    public void clinicShowsItsSettingsAndACustomFeeIsCheckedSentAndShown() throws Exception {
        Activity clinic = open(mineTab(), R.id.tv_clinic_setting);
        waitFor(() -> "￥20".equals(text(clinic, R.id.tv_cost)));
        // Specialty names are joined with a space after each one, including the last.
        assertEquals("高危妊娠 产前诊断 ", text(clinic, R.id.tv_good_at));
        assertEquals("从事产科临床工作十余年，擅长高危妊娠管理。", text(clinic, R.id.tv_description));

        Activity cost = openForResult(clinic, R.id.rl_cost_setting);
        assertTrue(cost instanceof CostSettingActivity);
        waitFor(() -> "咨询费用修改本周还剩3次".equals(text(cost, R.id.tv_remain_times)));
        // Choosing the custom option and confirming with an empty amount gives a toast.
        cost.findViewById(R.id.ll_cost_define).performClick();
        cost.findViewById(R.id.tv_sure).performClick();
        toast("请输入自定义费用");
        // Neither "." nor "0" is accepted as a custom fee, and no update request is made for
        // either.
        type(cost, R.id.edit_money, ".");
        cost.findViewById(R.id.tv_sure).performClick();
        type(cost, R.id.edit_money, "0");
        cost.findViewById(R.id.tv_sure).performClick();
        assertFalse(requested("PUT", "/app-og/doctors/updateCost"));
        type(cost, R.id.edit_money, "35");
        cost.findViewById(R.id.tv_sure).performClick();
        // The fee is sent in the query string, not in the body, and the clinic then shows it with
        // the ￥ sign.
        assertEquals("cost=35", last("PUT", "/app-og/doctors/updateCost").query);
        waitFor(cost::isFinishing);
        handBack(clinic, cost);
        assertEquals("￥35", text(clinic, R.id.tv_cost));
    }

    @Test
    public void freeFeeIsSentAsZeroAndShownAsFree() throws Exception {
        Activity clinic = open(mineTab(), R.id.tv_clinic_setting);
        waitFor(() -> "￥20".equals(text(clinic, R.id.tv_cost)));
        Activity cost = openForResult(clinic, R.id.rl_cost_setting);
        cost.findViewById(R.id.ll_cost_define).performClick();
        // Choosing free after custom overrides it; the fee goes out as 0 and is shown as 免费.
        cost.findViewById(R.id.ll_cost_free).performClick();
        cost.findViewById(R.id.tv_sure).performClick();
        assertEquals("cost=0", last("PUT", "/app-og/doctors/updateCost").query);
        waitFor(cost::isFinishing);
        handBack(clinic, cost);
        assertEquals("免费", text(clinic, R.id.tv_cost));
    }

    @Test
    public void specialtyTagsOfTheServerArePickedAndSent() throws Exception {
        Activity clinic = open(mineTab(), R.id.tv_clinic_setting);
        waitFor(() -> "￥20".equals(text(clinic, R.id.tv_cost)));
        Activity major = openForResult(clinic, R.id.tv_good_at);
        TagFlowLayout tags = major.findViewById(R.id.flowlayout);
        // The four tags come from the server; tapping the second and third (indexes 1 and 2)
        // selects them.
        waitFor(() -> tags.getChildCount() == 4);
        assertEquals("妊娠期糖尿病", tagText(tags, 2));
        tags.getChildAt(1).performClick();
        tags.getChildAt(2).performClick();
        major.findViewById(R.id.tv_save).performClick();
        // The selected IDs are joined with a comma after each one. The query is URL-decoded
        // because the commas arrive encoded.
        assertEquals("specialtyLabelId=s02,s03,",
                URLDecoder.decode(last("POST", "/app-og/doctors/specialtyDoctorBanding").query, "UTF-8"));
        waitFor(major::isFinishing);
        handBack(clinic, major);
        assertEquals("产前诊断 妊娠期糖尿病 ", text(clinic, R.id.tv_good_at));
    }

    private static String tagText(ViewGroup tags, int i) {
        // A tag child can be wrapped in containers, so this follows the first child down to a
        // TextView. A leaf that is neither a TextView nor a ViewGroup would fail the cast.
        View tag = tags.getChildAt(i);
        while (!(tag instanceof TextView)) {
            tag = ((ViewGroup) tag).getChildAt(0);
        }
        return ((TextView) tag).getText().toString();
    }

    @Test
    public void descriptionIsEditedFromTheClinicAndSent() throws Exception {
        Activity clinic = open(mineTab(), R.id.tv_clinic_setting);
        waitFor(() -> "￥20".equals(text(clinic, R.id.tv_cost)));
        Activity profile = openForResult(clinic, R.id.tv_description);
        com.library.dynamicinput.DynamicInputView input = profile.findViewById(R.id.inputView_content);
        // The editor opens holding the current description.
        assertEquals("从事产科临床工作十余年，擅长高危妊娠管理。", input.getText());
        input.setText("专注高危妊娠与产前诊断。");
        profile.findViewById(R.id.tv_save).performClick();
        assertTrue(last("PUT", "/app-og/doctors/updateDoctorDescription").body.contains("专注高危妊娠与产前诊断。"));
        waitFor(profile::isFinishing);
        handBack(clinic, profile);
        assertEquals("专注高危妊娠与产前诊断。", text(clinic, R.id.tv_description));
    }

    @Test
    public void reminderPeriodShowsTheServerScheduleAndSendsTheChangedWeekdays() throws Exception {
        Activity clinic = open(mineTab(), R.id.tv_clinic_setting);
        waitFor(() -> "￥20".equals(text(clinic, R.id.tv_cost)));
        Activity period = open(clinic, R.id.rl_reception_period);
        waitFor(() -> "工作日".equals(text(period, R.id.tv_loop)));
        // The period screen loads the schedule of type 2, which shows as 工作日 from 08:00 to 18:00.
        assertTrue(requested("GET", "/app-og/doctors/schedules/2"));
        assertEquals("08:00", text(period, R.id.tv_begin_time));
        assertEquals("18:00", text(period, R.id.tv_end_time));

        Activity week = openForResult(period, R.id.rl_loop);
        assertTrue(week instanceof WeekSchedulesSettingActivity);
        // Adding Saturday to the workdays gives weekday numbers 1 to 6. Once the result returns,
        // the period screen sends them together with type 2.
        week.findViewById(R.id.item_saturday).performClick();
        week.onBackPressed();
        handBack(period, week);
        StubServer.Request put = last("PUT", "/app-og/doctors/schedules");
        assertTrue(put.body, put.body.contains("\"weekSchedule\":\"1,2,3,4,5,6\""));
        assertTrue(put.body, put.body.contains("\"type\":2"));
    }

    @Test
    public void reminderPeriodKeepsStartBeforeEndAndAtLeastOneWeekday() throws Exception {
        Activity clinic = open(mineTab(), R.id.tv_clinic_setting);
        waitFor(() -> "￥20".equals(text(clinic, R.id.tv_cost)));
        Activity period = open(clinic, R.id.rl_reception_period);
        waitFor(() -> "工作日".equals(text(period, R.id.tv_loop)));
        int puts = count("PUT", "/app-og/doctors/schedules");
        period.findViewById(R.id.rl_start_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) dialog();
        // 19:30 is after the 18:00 end time, so the start time is refused with a toast and no
        // update is sent.
        picker.updateTime(19, 30);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        toast(period.getString(R.string.start_earlier_than_end));
        assertEquals(puts, count("PUT", "/app-og/doctors/schedules"));

        // The week screen is started directly with Wednesday as its only day. Turning that day off
        // would leave none, so the tap is refused, and going back returns "3" unchanged.
        Intent weekdays = new Intent(period, WeekSchedulesSettingActivity.class).putExtra("week_schedules", "3");
        Activity week = launch(weekdays);
        week.findViewById(R.id.item_wednesday).performClick();
        toast(week.getString(R.string.at_least_one_day));
        week.onBackPressed();
        assertEquals("3", shadowOf(week).getResultIntent().getStringExtra("week_schedules"));
    }

    @Test
    public void invitationCodeShowsTheServerCodeAsQrAndCopiesIt() throws Exception {
        // The invitation screen is started directly, without the Mine tab.
        Activity invite = launch(new Intent(RuntimeEnvironment.getApplication(), InvitedCodeActivity.class));
        waitFor(() -> "LXM1001".equals(text(invite, R.id.tv_qr_code)));
        assertEquals("林晓梅", text(invite, R.id.tv_doctorName));
        assertEquals("广州市妇女儿童医疗中心", text(invite, R.id.tv_hospitalName));
        ImageView qr = invite.findViewById(R.id.iv_qr_code);
        // The QR image is set once the code has loaded, so the test waits until its drawable
        // exists.
        assertNotNull(waitFor(qr::getDrawable));

        invite.findViewById(R.id.tv_copy).performClick();
        toast("邀请码已复制");
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LXM1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A share sends the card: the views of the code and the doctor lie inside it.
        View card = invite.findViewById(R.id.ll_sharePhoto);
        for (int id : new int[]{R.id.iv_doctorAvator, R.id.tv_doctorName, R.id.tv_department,
                R.id.tv_hospitalName, R.id.tv_title, R.id.iv_qr_code, R.id.tv_qr_code}) {
            assertNotNull(card.findViewById(id));
        }
        // With WeChat not installed, sharing shows a failure toast naming the platform, and the
        // copy button stays visible.
        reachable(invite.findViewById(R.id.iv_wechat_share)).performClick();
        toast("失败没有安装应用: WEIXIN");
        assertEquals(View.VISIBLE, invite.findViewById(R.id.tv_copy).getVisibility());
    }
}
