/*
 * Robolectric tests that drive profile completion after a password login by a doctor with no name,
 * and the hospital choice reached through the city picker, against the server that setUp points
 * the app at. loginWithoutName walks from SMS login to the password screen and returns the intent
 * for the profile screen. openCompleteInformation launches that intent and waits until the title
 * and department lists have been requested. pick, row and pickCity are steps the tests share: pick
 * confirms a wheel dialog, row lays a RecyclerView out until it has a holder, and pickCity hands
 * the city picker's result back and returns the hospital-list intent. The tests assert on views,
 * toasts, stored preferences and the requests the server recorded.
 */
package com.nornevan.perinataldoctor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.perinataldoctor.ui.activity.CompleteInformationActivity;
import com.nornevan.perinataldoctor.ui.activity.HospitalActivity;
import com.nornevan.perinataldoctor.ui.activity.HospitalListActivity;
import com.nornevan.perinataldoctor.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.zaaach.citypicker.CityPickerActivity;

import static com.nornevan.perinataldoctor.AppTestSupport.launch;
import static com.nornevan.perinataldoctor.AppTestSupport.nextStarted;
import static com.nornevan.perinataldoctor.AppTestSupport.waitFor;
import static com.nornevan.perinataldoctor.LoginJobsTest.click;
import static com.nornevan.perinataldoctor.LoginJobsTest.count;
import static com.nornevan.perinataldoctor.LoginJobsTest.find;
import static com.nornevan.perinataldoctor.AppTestSupport.last;
import static com.nornevan.perinataldoctor.LoginJobsTest.openSmsLogin;
import static com.nornevan.perinataldoctor.LoginJobsTest.prefs;
import static com.nornevan.perinataldoctor.AppTestSupport.toast;
import static com.nornevan.perinataldoctor.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Completing the doctor profile after the first login, and picking a hospital. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Path of the hospital list request; tests match recorded requests against it by method, and
     * some also read its query string.
     */
    private static final String HOSPITALS = "/app-og/doctors/hospitalList";

    @Before
    public void setUp() throws Exception {
        // Runs before each test so the app talks to the server set up by AppTestSupport; every
        // request check below reads what that server recorded.
        AppTestSupport.pointAppAtServer();
    }

    /** A doctor without a name logs in by password and is sent to complete the profile. */
    private static Intent loginWithoutName() throws Exception {
        Activity sms = openSmsLogin();
        type(sms, R.id.edit_phoneNum, "13912345678");
        // Switches from SMS login to account login; the intent this starts is launched next as the
        // password screen.
        click(sms, R.id.tv_account_login);
        Activity login = launch(nextStarted());
        type(login, R.id.edit_pwd, "Ab123456");
        click(login, R.id.iv_select);
        click(login, R.id.tv_login);
        Intent next = nextStarted();
        // Fails unless the login sent this nameless account to the profile screen rather than on
        // to the main screen.
        assertEquals(CompleteInformationActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Activity openCompleteInformation() throws Exception {
        Activity complete = launch(loginWithoutName());
        // Both pickers are filled from these two replies, so pick must not run before both list
        // requests have been made.
        waitFor(() -> last("GET", "/app-og/doctors/titleList") != null
                && last("GET", "/app-og/doctors/departmentList") != null);
        return complete;
    }

    /** Taps the field that opens a picker and confirms the item at index. */
    private static void pick(Activity a, int field, int index) throws Exception {
        // The click is inside the waited block, so the field is tapped again on each check until a
        // showing dialog holds a NumberPicker; the first one found is returned.
        NumberPicker wheel = waitFor(() -> {
            click(a, field);
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // ShadowDialog keeps dialogs that were shown and later dismissed, so only those
                // still showing are searched.
                NumberPicker p = d.isShowing() ? find(d.getWindow().getDecorView(), NumberPicker.class) : null;
                if (p != null) {
                    return p;
                }
            }
            return null;
        });
        // setValue moves the wheel without confirming it; the index is a position in the list the
        // server returned, so index 3 on the title wheel gives the title the first test asserts.
        wheel.setValue(index);
        // The confirm button is found by its text among the wheel's sibling touchables, and any
        // TextView with that text is clicked.
        for (View v : ((ViewGroup) wheel.getParent()).getTouchables()) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        // Runs the queued main-looper work so the chosen value is in the field's TextView before
        // the caller reads it.
        ShadowLooper.idleMainLooper();
    }

    /** The row at position, once the list is laid out. */
    private static View row(RecyclerView list, int position) throws Exception {
        return waitFor(() -> {
            // The list is measured and laid out at a fixed 1080 by 1920 on each check; without
            // this findViewHolderForAdapterPosition finds no holder, even when the adapter has
            // data.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // Null until the adapter has bound that position, which keeps waitFor waiting.
            return holder == null ? null : holder.itemView;
        });
    }

    /** Picks a city the way the profile screen asks for one; returns its request for the hospital list. */
    private static Intent pickCity(Activity from, int cityPosition) throws Exception {
        // The hospital field opens the city picker first; the started intent is checked, then
        // launched.
        click(from, R.id.tv_hospital);
        Intent pickerIntent = nextStarted();
        assertEquals(CityPickerActivity.class.getName(), pickerIntent.getComponent().getClassName());
        Activity picker = launch(pickerIntent);
        ListView cities = find(picker.getWindow().getDecorView(), ListView.class);
        // Clicks the city row at cityPosition, passing no view and using the position as the id.
        cities.performItemClick(null, cityPosition, cityPosition);
        // Choosing a city must finish the picker with a result.
        assertTrue(picker.isFinishing());
        // Robolectric does not pass results between activities on its own, so the picker's code
        // and intent are handed to the caller by hand; that result is what makes the caller start
        // the hospital list.
        shadowOf(from).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent listIntent = nextStarted();
        assertEquals(HospitalListActivity.class.getName(), listIntent.getComponent().getClassName());
        return listIntent;
    }

    @Test
    public void completingTheProfileSendsNameTitleHospitalDepartmentAndOpensMain() throws Exception {
        Activity complete = openCompleteInformation();
        type(complete, R.id.edit_name, "王芳");
        // Index 3 on the title wheel; the submitted body below must carry the title key that
        // matches it.
        pick(complete, R.id.tv_jobTitle, 3);
        assertEquals("主任医师", ((TextView) complete.findViewById(R.id.tv_jobTitle)).getText().toString());
        pick(complete, R.id.tv_department, 0);
        assertEquals("产科", ((TextView) complete.findViewById(R.id.tv_department)).getText().toString());

        // City position 2 is the city whose name the hospital list then shows as its title; the
        // other tests use the same position.
        Intent listIntent = pickCity(complete, 2);
        Activity list = launch(listIntent);
        assertEquals("广州市", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        // Row 1 is the hospital whose id the submitted body must carry.
        View hospital = row(list.findViewById(R.id.list_hospital), 1);
        assertEquals("广东省妇幼保健院", ((TextView) hospital.findViewById(R.id.tv_hospitalName)).getText().toString());
        hospital.performClick();
        assertTrue(list.isFinishing());
        // The list's result is delivered by hand, as in pickCity, and fills the hospital field.
        shadowOf(complete).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("广东省妇幼保健院", ((TextView) complete.findViewById(R.id.tv_hospital)).getText().toString());

        click(complete, R.id.tv_commit);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The PUT body is checked for one JSON key and value per collected field; the form's text
        // shows in the name, while title, hospital and department are sent as keys and ids.
        String body = last("PUT", "/app-og/doctors/perfectInfo").body;
        assertTrue(body, body.contains("\"doctorName\":\"王芳\""));
        assertTrue(body, body.contains("\"titleKey\":\"CHIEF_PHYSICIAN\""));
        assertTrue(body, body.contains("\"hospitalId\":\"h4401002\""));
        assertTrue(body, body.contains("\"departmentId\":\"dep01\""));
        // Completion is also stored in the preferences that LoginJobsTest.prefs reads.
        assertTrue(prefs().getBoolean("isCompleteInformation", false));
        assertTrue(complete.isFinishing());
    }

    @Test
    public void profileIsCheckedFieldByFieldAndLeavingUncompletedDropsTheToken() throws Exception {
        // Built through a controller rather than launch, so the test can later pause, stop and
        // destroy it and see what that does to the stored token.
        ActivityController<CompleteInformationActivity> controller = Robolectric.buildActivity(
                CompleteInformationActivity.class, loginWithoutName()).setup();
        Activity complete = controller.get();
        // The token the login stored; the end of the test expects it gone.
        assertEquals("Bearer 3b8e0d27c1f94a65", prefs().getString("token", ""));
        // The request count before the tries, so the test can prove that none of them reached the
        // server.
        int submits = count("PUT", "/app-og/doctors/perfectInfo");

        // Each commit shows the toast for the first field still missing, checked in the order the
        // fields are filled below.
        click(complete, R.id.tv_commit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(complete, R.id.edit_name, "王芳");
        click(complete, R.id.tv_commit);
        assertEquals("请选择职称", ShadowToast.getTextOfLatestToast());
        pick(complete, R.id.tv_jobTitle, 1);
        click(complete, R.id.tv_commit);
        assertEquals("请选择医院", ShadowToast.getTextOfLatestToast());
        // No commit with a missing field sent a PUT.
        assertEquals(submits, count("PUT", "/app-og/doctors/perfectInfo"));

        // Leaving by back without completing, then tearing the activity down, must empty the
        // stored token.
        complete.onBackPressed();
        controller.pause().stop().destroy();
        assertEquals("", prefs().getString("token", ""));
    }

    @Test
    public void hospitalListSwitchesDistrictAndFindsHospitalsByName() throws Exception {
        Activity complete = openCompleteInformation();
        Intent listIntent = pickCity(complete, 2);
        Activity list = launch(listIntent);
        ListView districts = list.findViewById(R.id.list_district);
        // Opening the list loads three districts for this city and requests hospitals with the
        // first district's queryId.
        waitFor(() -> districts.getAdapter().getCount() == 3 && last("GET", HOSPITALS) != null
                && last("GET", HOSPITALS).query.contains("queryId=440106"));

        // Tapping district row 1 requests hospitals again with that district's queryId.
        districts.performItemClick(null, 1, 1);
        waitFor(() -> last("GET", HOSPITALS).query.contains("queryId=440104"));

        EditText search = list.findViewById(R.id.et_search);
        // Focusing the search field hides the district list, ll_list, which the next assertion
        // checks.
        search.requestFocus();
        assertEquals(View.GONE, list.findViewById(R.id.ll_list).getVisibility());
        search.setText("妇幼");
        // The search is sent with the Enter key; no button is tapped.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> last("GET", HOSPITALS).query.contains("name=%E5%A6%87%E5%B9%BC"));
        // A name search carries the city's queryId, not the selected district's.
        assertTrue(last("GET", HOSPITALS).query.contains("queryId=440100"));
        View found = row(list.findViewById(R.id.rv_search_result), 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_search_result).getVisibility());
        assertEquals("广州市妇女儿童医疗中心", ((TextView) found.findViewById(R.id.tv_cityName)).getText().toString());
        found.performClick();
        // Picking a search result finishes the list with its select-hospital result code and the
        // hospital's id as an extra.
        assertEquals(HospitalListActivity.RESULTCODE_SELECT_HOSPITAL, shadowOf(list).getResultCode());
        assertEquals("h4401001", shadowOf(list).getResultIntent().getStringExtra("hospitalId"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void emptyRepliesShowTheEmptyViewsOfTheHospitalList() throws Exception {
        Activity complete = openCompleteInformation();
        Intent listIntent = pickCity(complete, 2);
        // Hospital requests made so far; with no districts, none may follow.
        int hospitalRequests = count("GET", HOSPITALS);
        Activity list;
        // serverAnswers replaces the district list reply with an empty one for the length of this
        // try block.
        try (AutoCloseable none = AppTestSupport.serverAnswers("GET", "/app-og/doctors/districtList",
                "{\"code\": 0, \"message\": \"\", \"data\": []}")) {
            list = launch(listIntent);
            waitFor(() -> list.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        }
        assertEquals(View.GONE, list.findViewById(R.id.ll_list).getVisibility());
        // With no district to select, opening the list sends no hospital request.
        assertEquals(hospitalRequests, count("GET", HOSPITALS));

        EditText search = list.findViewById(R.id.et_search);
        search.requestFocus();
        search.setText("不存在的医院");
        // An empty hospital reply for the search, so the result area shows with its empty tip.
        try (AutoCloseable none = AppTestSupport.serverAnswers("GET", HOSPITALS,
                "{\"code\": 0, \"message\": \"\", \"data\": []}")) {
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            waitFor(() -> list.findViewById(R.id.ll_search_result).getVisibility() == View.VISIBLE);
        }
        // The result label stays hidden when nothing is found.
        assertEquals(View.GONE, list.findViewById(R.id.tv_label).getVisibility());
        // The tip is the first TextView found inside the result RecyclerView, which holds the
        // empty view.
        TextView tip = waitFor(() -> find(list.findViewById(R.id.rv_search_result), TextView.class));
        assertEquals("该市区没有找到相关医院~", tip.getText().toString());
    }

    @Test
    public void legacyHospitalScreenNeedsLocationPermissionThenListsThePickedCitysHospitals() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HospitalActivity.class);
        // Without coarse location permission the screen shows the permission toast and finishes.
        Activity refused = launch(open);
        toast("需要定位权限");
        assertTrue(refused.isFinishing());

        // The permission is granted, and the same intent is launched again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity hospitals = launch(open);
        assertFalse(hospitals.isFinishing());
        click(hospitals, R.id.rl_city);
        Intent pickerIntent = nextStarted();
        Activity picker = launch(pickerIntent);
        find(picker.getWindow().getDecorView(), ListView.class).performItemClick(null, 2, 2);
        shadowOf(hospitals).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("广州市", ((TextView) hospitals.findViewById(R.id.tv_city)).getText().toString());
        View second = row(hospitals.findViewById(R.id.recycler), 1);
        // This screen asks for hospitals with the city id at the end of the path, not in a query.
        assertTrue(last("GET", HOSPITALS + "/440100") != null);
        assertEquals("广州市第一人民医院", ((TextView) second.findViewById(R.id.tv_hospitalName)).getText().toString());
        second.performClick();
        // This screen has its own result-code constant, separate from the one on
        // HospitalListActivity.
        assertEquals(HospitalActivity.RESULT_CODE_SELECT_HOSPITAL, shadowOf(hospitals).getResultCode());
        assertEquals("h4401004", shadowOf(hospitals).getResultIntent().getStringExtra("hospitalId"));
    }
}
