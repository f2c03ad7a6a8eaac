/*
 * Hosts MessageNotificationFragment inside the shared single-container layout. Unlike the sibling
 * screens, it sets the toolbar title and back action itself rather than going through setToolBar.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.fragment.MessageNotificationFragment;

public class MessageNotificationActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contain_fragment_common);
        initToolbar();
        initFragment();
        setStatusBar(getStatusBarColor());
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.notice_message);
        // The navigation icon just finishes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initFragment() {
        // A fragment already in the container means it was restored after recreation, so adding
        // another would create a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, new MessageNotificationFragment())
                .commit();
    }
}
