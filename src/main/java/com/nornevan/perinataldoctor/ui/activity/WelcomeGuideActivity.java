package com.nornevan.perinataldoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.nornevan.perinataldoctor.R;

/**
 * First-run guide. Its button marks the guide as seen (SP "first_open" = false, which
 * WelcomeActivity reads) and goes back through the splash, which then shows the privacy consent
 * and routes to login or the main screen.
 */
public class WelcomeGuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_guide);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPref.getInstance(WelcomeGuideActivity.this).putBoolean("first_open", false);
                startActivity(new Intent(WelcomeGuideActivity.this, WelcomeActivity.class));
                finish();
            }
        });
    }
}
