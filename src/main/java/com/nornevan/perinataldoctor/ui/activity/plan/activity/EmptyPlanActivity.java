/*
 * Static case screen with no presenter: it shows a fixed layout, sets up the toolbar with its
 * title, and applies the status bar color.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpActivity;

public class EmptyPlanActivity extends BaseMvpActivity {
    @Override
    public int getLayoutId() {
        return R.layout.plan_activity_empty;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolBar(toolbar,"案例", true);
        setStatusBar(getStatusBarColor());
    }

    @Override
    public Object newP() {
        // No presenter is created, since this screen makes no data calls.
        return null;
    }
}
