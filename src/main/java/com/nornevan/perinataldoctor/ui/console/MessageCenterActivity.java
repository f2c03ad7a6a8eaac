package com.nornevan.perinataldoctor.ui.console;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.fragment.MessageCenterFragment;

/**
 * 消息中心: hosts MessageCenterFragment (consult, asset and notice messages with unread marks).
 * The fragment brings its own toolbar, which gets the title and the back action here.
 */
public class MessageCenterActivity extends BaseActivity {

    private boolean toolbarReady;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageCenterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, new MessageCenterFragment())
                    .commit();
        }
        setStatusBar(getStatusBarColor());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fragment's view exists once the activity has started.
        if (!toolbarReady) {
            Toolbar toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) {
                setToolBar(toolbar, "消息中心");
                toolbarReady = true;
            }
        }
    }
}
