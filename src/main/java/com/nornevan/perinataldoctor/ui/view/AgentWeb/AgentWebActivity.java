/*
 * Opens a web page in-app. launch stores the URL and title as intent extras, and onCreate reads
 * them, sets up the toolbar and builds an AgentWeb inside R.id.webView with its default progress
 * indicator before loading the URL. The toolbar's navigation button and the hardware back key both
 * try the page history first and close the screen only when there is nothing to go back to.
 * onDestroy releases the AgentWeb before the Activity itself is destroyed.
 */
package com.nornevan.perinataldoctor.ui.view.AgentWeb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;

/**
 * Plain in-app web page (help, agreements, web notices): the given title, or the page's own title
 * when none is given. Back goes back in the page history first.
 */
public class AgentWebActivity extends BaseActivity {

    /**
     * Extra keys shared by launch and onCreate; both sides must use the same strings.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    private AgentWeb mAgentWeb;
    /**
     * The toolbar's title view, rewritten from the page title when no title was passed.
     */
    private TextView tvTitle;

    public static void launch(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, AgentWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_web);
        // Final so the chrome client callback can read it; a null or empty value means the page
        // supplies the title.
        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolBar(toolbar, title);
        tvTitle = toolbar.findViewById(R.id.tv_title);
        // mAgentWeb is assigned later in onCreate, before any click can arrive. back() returns
        // false when there is no page history, and only then does the Activity finish.
        toolbar.setNavigationOnClickListener(v -> {
            if (!mAgentWeb.back()) {
                finish();
            }
        });
        setStatusBar(getStatusBarColor());

        // -1 is MATCH_PARENT, so the web view fills the R.id.webView container in both directions.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) findViewById(R.id.webView), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String pageTitle) {
                        super.onReceivedTitle(view, pageTitle);
                        // Runs on every title the page reports, so navigating inside the site
                        // keeps the toolbar in step; a title that was passed in is never replaced.
                        if (TextUtils.isEmpty(title) && tvTitle != null) {
                            tvTitle.setText(pageTitle);
                        }
                    }
                })
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when AgentWeb stepped back in history; otherwise the default
        // handling runs and closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mAgentWeb != null && mAgentWeb.back()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            // Releases the web view before super.onDestroy tears down the Activity.
            mAgentWeb.destroy();
        }
        super.onDestroy();
    }
}
