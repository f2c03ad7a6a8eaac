/* Stand-in for AgentWeb's WebChromeClient (com.just.agentweb 4.x), not served by Maven: the plain android one. */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
