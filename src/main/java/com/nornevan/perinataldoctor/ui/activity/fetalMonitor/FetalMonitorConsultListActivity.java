/*
 * Hosts the fetal monitor consultation list fragment under a titled toolbar, with a menu entry
 * that opens the message settings screen. onCreate inflates the layout, sets up the toolbar, adds
 * the fragment and then colours the status bar.
 */
package com.nornevan.perinataldoctor.ui.activity.fetalMonitor;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.router.Router;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.fragment.fetalMonitor.FetalMonitorConsultListFragment;

public class FetalMonitorConsultListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetal_monitor_consult_list);
        initToolbar();
        initFragment();
        setStatusBar(getStatusBarColor());
    }

    private void initToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setToolBar(mToolbar, "胎监咨询");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fetal_monitor_consult_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Only action_message_setting opens a screen. The method returns true for any item, so
        // super.onOptionsItemSelected is never reached.
        if (i == R.id.action_message_setting) {
            Router.newIntent(this).to(FetalMonitorMessageSettingActivity.class).launch();
        }
        return true;
    }

    private void initFragment() {
        // After recreation, the fragment manager has already restored the earlier fragment into
        // the container, so returning here keeps a second copy from being stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        FetalMonitorConsultListFragment fragment = new FetalMonitorConsultListFragment();
        // The fragment is added to fragment_container with no tag, only when none is there yet.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
    }

}
