/* Stand-in for AgentWeb's WebViewClient (com.just.agentweb 4.x), not served by Maven: the plain android one. */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
