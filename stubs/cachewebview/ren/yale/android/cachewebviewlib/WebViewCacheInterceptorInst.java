/*
 * Stand-in for CacheWebView (WebViewCacheInterceptorInst), written for this app from its calls.
 * It keeps no cache of its own: loadUrl loads the page in the given WebView, and
 * interceptRequest answers null, so the WebView fetches each resource itself (with its own HTTP
 * cache).
 */
package ren.yale.android.cachewebviewlib;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public class WebViewCacheInterceptorInst {

    private static final WebViewCacheInterceptorInst INSTANCE = new WebViewCacheInterceptorInst();

    public static WebViewCacheInterceptorInst getInstance() {
        return INSTANCE;
    }

    public void loadUrl(WebView webView, String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        return null;
    }

    public WebResourceResponse interceptRequest(String url) {
        return null;
    }
}
