/*
 * Shows one image full screen and closes on a tap. Both start() variants put the address and an
 * optional message id into the intent. onCreate() picks the plain loader when no id is given and
 * the id-keyed loader otherwise.
 */
package com.nornevan.perinataldoctor.ui.activity.patient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;

/**
 * Full-screen, zoomable view of one image. With a message id the image is cached under that id
 * (chat images whose address changes per request); a tap closes the screen.
 */
public class PreviewActivity extends BaseActivity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_MSG_ID = "msgId";

    public static void start(Context context, String url) {
        // Passes a null message id, which onCreate() treats as no id.
        start(context, url, null);
    }

    public static void start(Context context, String url, String msgId) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_MSG_ID, msgId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ImageView ivPreview = findViewById(R.id.iv_preview);
        String url = getIntent().getStringExtra(EXTRA_URL);
        String msgId = getIntent().getStringExtra(EXTRA_MSG_ID);
        // Both null and an empty id choose the plain loader.
        if (TextUtils.isEmpty(msgId)) {
            GlideImageLoader.displayNormalImage(this, url, ivPreview, R.mipmap.icon_placeholder);
        } else {
            GlideImageLoader.displayNormalImageOfMsgID(this, url, ivPreview, R.mipmap.icon_placeholder, msgId);
        }
        ivPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
