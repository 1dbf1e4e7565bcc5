/*
 * WebView set up for cached page display, with JavaScript and DOM storage on, zoom off and cache
 * preferred over network. Every request and navigation goes through the cachewebviewlib
 * interceptor. getInstance keeps one shared instance built on the application context.
 */
package com.norbelix.app.library.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 电子证书用的webview（支持缓存）
 */
public class DiplomaWebView extends WebView {

    private WebSettings settings;
    private static DiplomaWebView instance;

    public DiplomaWebView(Context context) {
        super(context);
        initSettings(context);
    }

    public DiplomaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings(context);
    }

    /**
     * 采用单例模式获取webview对象
     */
    public static DiplomaWebView getInstance(Context context){
        // Built on the application context so the stored instance holds no Activity; the context
        // passed on later calls is ignored.
        if (null==instance){
            instance=new DiplomaWebView(context.getApplicationContext());
        }
        return instance;
    }

    private void initSettings(Context context) {
        settings=getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        // File and content URIs may load, but scripts in file pages may not read other files or
        // other origins.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);

        // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even an expired one, and goes to the
        // network only on a miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//这句话开缓存
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // getDir creates the app-private directory if needed, prefixed with app_, and both the
        // database and the app cache use it.
        String path =context.getApplicationContext().getDir("cache",Context.MODE_PRIVATE).getPath();
        Log.e("TAG",path);
        settings.setDatabasePath(path);
        settings.setAppCachePath(path);
        settings.setAppCacheEnabled(true);

        // Both overload pairs are needed: the WebResourceRequest ones run on API 21+, the String
        // ones on older versions. Returning true from shouldOverrideUrlLoading stops this WebView
        // from navigating itself. The URL is handed on with the view that received it.
        setWebViewClient(new WebViewClient(){
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A null response lets WebView fetch the resource itself.
                return ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst.getInstance().interceptRequest(request);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest url) {
                ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst.getInstance().loadUrl(view, url.getUrl().toString());
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst.getInstance().interceptRequest(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst.getInstance().loadUrl(view, url);
                return true;
            }
        });
    }





}
