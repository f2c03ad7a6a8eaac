/* Stand-in for AgentWeb (com.just.agentweb 4.x), not served by Maven: the builder chain puts a real android.webkit.WebView (with an optional progress bar) into the given parent. */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Everything is built inside go: a WebView with JavaScript, DOM storage and wide viewport on,
 * wrapped with an optional thin progress bar in a FrameLayout that is added to the parent. The
 * other builder steps only store settings, and createAgentWeb and ready hand back the same builder
 * unchanged.
 */
public class AgentWeb {
    private final WebView webView;
    private final FrameLayout container;

    private AgentWeb(AgentBuilder b) {
        Activity activity = b.activity;
        webView = new WebView(activity);
        configure(webView);
        container = new FrameLayout(activity);
        container.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        ProgressBar bar = null;
        if (b.indicator) {
            bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            container.addView(bar, new FrameLayout.LayoutParams(-1, (int) (3 * activity.getResources().getDisplayMetrics().density)));
        }
        webView.setWebViewClient(b.webViewClient != null ? b.webViewClient : new android.webkit.WebViewClient());
        // With the indicator on, the app's chrome client receives only progress and title calls
        // through the wrapper; its other overrides, such as file choosers or JavaScript dialogs,
        // are not reached, and WebChromeClient's defaults apply instead.
        webView.setWebChromeClient(bar != null ? new ChromeWithIndicator(b.webChromeClient, bar)
                : b.webChromeClient != null ? b.webChromeClient : new android.webkit.WebChromeClient());
        if (b.parent != null) {
            if (b.layoutParams != null) {
                b.parent.addView(container, b.layoutParams);
            } else {
                b.parent.addView(container);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private static void configure(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace();
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void destroy() {
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            parent.removeView(container);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public class JsInterfaceHolder {
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public class JsAccessEntrace {
        /** Calls the page's function {@code method} with the params as string arguments. */
        public void quickCallJs(String method, String... params) {
            StringBuilder js = new StringBuilder("javascript:").append(method).append('(');
            for (int i = 0; params != null && i < params.length; i++) {
                if (i > 0) {
                    js.append(',');
                }
                String p = params[i] == null ? "" : params[i].replace("\\", "\\\\").replace("'", "\\'");
                js.append('\'').append(p).append('\'');
            }
            webView.evaluateJavascript(js.append(')').toString(), (ValueCallback<String>) null);
        }
    }

    /** The builder chain: with(...).setAgentWebParent(...)...createAgentWeb().ready().go(url). */
    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private android.webkit.WebChromeClient webChromeClient;
        private android.webkit.WebViewClient webViewClient;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public AgentBuilder setWebViewClient(android.webkit.WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public AgentBuilder createAgentWeb() {
            return this;
        }

        public AgentBuilder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            AgentWeb agentWeb = new AgentWeb(this);
            if (url != null) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }

    /** Moves the progress bar, then hands the calls the app overrides on to its client. */
    private static class ChromeWithIndicator extends android.webkit.WebChromeClient {
        private final android.webkit.WebChromeClient client;
        private final ProgressBar bar;

        ChromeWithIndicator(android.webkit.WebChromeClient client, ProgressBar bar) {
            this.client = client;
            this.bar = bar;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            bar.setProgress(newProgress);
            bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            if (client != null) {
                client.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (client != null) {
                client.onReceivedTitle(view, title);
            }
        }
    }
}
