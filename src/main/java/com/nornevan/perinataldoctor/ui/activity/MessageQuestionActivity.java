/*
 * Hosts MessageQuestionFragment inside the shared single-container layout, under a toolbar titled
 * with the consult_message string.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.fragment.MessageQuestionFragment;

public class MessageQuestionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contain_fragment_common);
        initToolbar();
        initFragment();
        setStatusBar(getStatusBarColor());
    }

    private void initToolbar() {
        setToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.consult_message));
    }

    private void initFragment() {
        // After recreation the restored fragment is already in the container, so returning early
        // avoids adding a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, new MessageQuestionFragment())
                .commit();
    }
}
