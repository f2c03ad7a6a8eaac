package com.nornevan.perinataldoctor.scratch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.nornevan.perinataldoctor.AppTestSupport;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.MainActivity;
import com.nornevan.perinataldoctor.utils.SharedPrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class I14ScratchTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtServer();
        SharedPrefUtil.saveToken(RuntimeEnvironment.getApplication(), "tok", "Bearer");
        SharedPrefUtil.saveDoctorId(RuntimeEnvironment.getApplication(), "1001");
    }

    @Test
    public void explore() throws Exception {
        String[] cls = {"PlanListActivity","EmptyPlanActivity","PlanDetailActivity","PlanEditListDetailActivity","PlanEditDetailActivity","MonitorHistoryListActivity","TreatmentProcessListActivity","GravidaBaseInfoActivity","RregnancyResultActivity","EditMonitorHistoryActivity","EditTreatmentProcessActivity"};
        for (String c : cls) {
            try {
                Intent i = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.nornevan.perinataldoctor.ui.activity.plan.activity." + c).putExtra("id", "case01").putExtra("planId", "case01");
                Activity a = AppTestSupport.launch(i);
                for (int k = 0; k < 30; k++) { org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(20);} 
                System.out.println("OK " + c + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                dump(a.getWindow().getDecorView(), "");
            } catch (Throwable t) {
                System.out.println("FAIL " + c);
                t.printStackTrace(System.out);
            }
        }
        System.out.println(AppTestSupport.server.requests());
    }
    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? safeName(v) : "";
        String tx = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        if (!id.isEmpty() || !tx.isEmpty() && !tx.equals(" ''")) System.out.println("V " + ind + v.getClass().getSimpleName() + " " + id + tx);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
    static String safeName(View v) { try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return ""; } }
}
