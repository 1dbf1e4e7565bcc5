/*
 * Callbacks that relay a com.tencent.smtt WebView's title, page start and finish, and load
 * progress to one listener.
 */
package com.norbelix.app.library.listener;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;

/**
 * webview监听
 */
public interface WebViewListener {
    void onReceivedTitle(WebView webView, String title);

    void onPageStarted(WebView webView, String url, Bitmap bitmap);

    void onPageFinished(WebView webView, String url);

    void onProgressChanged(WebView webView, int i);
}
