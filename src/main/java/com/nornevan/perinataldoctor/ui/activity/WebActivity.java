/*
 * Shows a web page in an AgentWeb view under a toolbar. The toolbar title comes from the desc
 * extra and can later be replaced by WebTitleEvent posts on the EventBus. launch puts url and desc
 * into the intent; initWebView reads them, loads the URL and exposes a JavaScriptImageObject to
 * page scripts under the name android. Both the toolbar arrow and the hardware back key step back
 * through the web history first and close the screen only when no history is left.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.router.Router;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.eventbus.WebTitleEvent;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.activity.web.JavaScriptImageObject;
import com.nornevan.perinataldoctor.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Iterator;
import java.util.Set;

public class WebActivity extends BaseActivity {
    public static final String PARAM_URL = "url";
    public static final String PARAM_DESC = "desc";

    private AgentWeb mAgentWeb;

    private Toolbar toolbar;
    private TextView tvTitle;
    private String url;
    private String desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so setWebTitle receives events only between the two
        // calls.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_web);
        initToolbar();
        initWebView();
        setStatusBar(getStatusBarColor());
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        tvTitle = toolbar.findViewById(R.id.tv_title);

        if (!Kits.Empty.check(desc)) {
            tvTitle.setText(desc);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // mAgentWeb.back() returns false when the page has no history left; only then does the
        // arrow close the screen, returning RESULT_OK to the caller.
        toolbar.setNavigationOnClickListener(view -> {
            if (!mAgentWeb.back()){
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void initWebView() {
        // The intent values are read here, before the title is set and the URL is loaded.
        getIntentData();
        if (!TextUtils.isEmpty(desc)) {
            tvTitle.setText(desc);
        }
        // -1 and -1 are MATCH_PARENT for width and height, so the web view fills the webView
        // container.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) findViewById(R.id.webView), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(url);
        // Page scripts reach JavaScriptImageObject under the name android; it is given this
        // activity and this AgentWeb instance.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new JavaScriptImageObject(WebActivity.this, mAgentWeb));
    }

    /**
     * Both clients only call through to their defaults, so page titles never change the toolbar
     * here; only WebTitleEvent does.
     */
    private WebViewClient webViewClient = new WebViewClient(){

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed in every case: it goes back one page when it can and finishes
        // otherwise, and unlike the toolbar arrow it sets no result.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mAgentWeb.back()){
                finish();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getIntentData() {
        url = getIntent().getStringExtra(PARAM_URL);
        desc = getIntent().getStringExtra(PARAM_DESC);
        Bundle extras = getIntent().getExtras();
        // Values found while scanning the extras Bundle replace the two direct reads above; a null
        // Bundle leaves those reads as they are.
        if (extras != null) {
            Set<String> set = extras.keySet();
            Iterator<String> iterator = set.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (PARAM_URL.equals(key)) {
                    url = extras.getString(key);
                }
                if (PARAM_DESC.equals(key)) {
                    desc = extras.getString(key);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgentWeb.destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts this screen from any activity with the two extras that getIntentData reads.
     */
    public static void launch(Activity act, String url, String desc) {
        Router.newIntent(act)
                .to(WebActivity.class)
                .putString(PARAM_URL, url)
                .putString(PARAM_DESC, desc)
                .launch();
    }

    /**
     * Runs on the main thread, as the subscription requests, so it can set the toolbar title
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setWebTitle(WebTitleEvent event) {
        tvTitle.setText(StringUtils.getStringNotNull(event.getTitle()));
    }
}
