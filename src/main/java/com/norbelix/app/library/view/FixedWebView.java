/*
 * WebView that turns on JavaScript and DOM storage, disables zoom, prefers cached content and
 * keeps its database and app cache in an app-private directory. On API 21 and 22, the superclass
 * receives a context built from an empty Configuration instead of the caller's.
 */
package com.norbelix.app.library.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class FixedWebView extends WebView {

    private WebSettings settings;

    public FixedWebView(Context context) {
        super(createCompatContext(context));
        initSettings(context);
    }

    public FixedWebView(Context context, AttributeSet attrs) {
        super(createCompatContext(context), attrs);
        initSettings(context);
    }

    public FixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(createCompatContext(context), attrs, defStyleAttr);
        initSettings(context);
    }

    /**
     * Only API levels 21 and 22 are wrapped. initSettings still receives the caller's context and
     * reads the directory through its application context.
     */
    private static Context createCompatContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context.createConfigurationContext(new Configuration());
        } else {
            return context;
        }
    }

    private void initSettings(Context context) {
        settings=getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);

        // Any cached copy is used, even an expired one, before the network is tried.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//这句话开缓存
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        String path =context.getApplicationContext().getDir("cache",Context.MODE_PRIVATE).getPath();
        Log.e("TAG",path);
        settings.setDatabasePath(path);
        settings.setAppCachePath(path);
        settings.setAppCacheEnabled(true);
    }





}
