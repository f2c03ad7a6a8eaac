/*
 * Shows one EvaluateFragment in the shared fragment-container layout, under a toolbar titled from
 * the sicker_comment string resource. The check in initFragment stops a recreated activity from
 * adding a second fragment on top of the one the fragment manager restores.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.fragment.EvaluateFragment;

public class EvaluateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must supply the toolbar and fragment_container ids used below.
        setContentView(R.layout.activity_contain_fragment_common);

        initToolbar();
        initFragment();
        setStatusBar(getStatusBarColor());
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolBar(toolbar, getString(R.string.sicker_comment));
    }

    /**
     * A new fragment is added to fragment_container when it does not already hold one.
     */
    private void initFragment() {
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new EvaluateFragment()).commit();
        }
    }

}
