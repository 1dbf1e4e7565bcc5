package com.norbelix.app.library.base;

import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;
import com.norbelix.app.library.R;
import com.norbelix.app.library.listener.MyWebView;
import com.norbelix.app.library.listener.WebViewListener;

import java.util.HashMap;

/**
 * Minimal web host. Back follows only the WebView history, and pages can trigger actions 3, 12, 14
 * and 17.
 */
public class MyWebActivity<T extends BasePresenter> extends BaseMvpActivity implements WebViewListener, View.OnClickListener, MyWebView.IWebActionListener {
    public static final String KEY_URL = "KEY_URL";

    private MyWebView myWebWiew;
    private ProgressBar progressBar;
    private String url = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_web;
    }

    @Override
    public void onSuccess(Object o) {

    }

    public String getUrl() {
        return url;
    }

    @Override
    public void initView(Bundle bundle) {
        // On API 21+ sets the recents entry to an empty label and this icon. The bitmap is
        // recycled after use, and any failure here only skips the icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Bitmap tempBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_alipay);
                ActivityManager.TaskDescription td = new ActivityManager.TaskDescription("", tempBitmap);
                setTaskDescription(td);
                tempBitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        myWebWiew = (MyWebView) findViewById(R.id.myWebWiew);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    protected void initData() {
        String loadUrl = getIntent().getStringExtra(KEY_URL);
        if (TextUtils.isEmpty(loadUrl)) {
            finish();
            return;
        }
        url = loadUrl;
        myWebWiew.loadUrl(loadUrl);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        AlphaAnimation aa;
        aa = new AlphaAnimation(1.0F, 0.0F);
        aa.setDuration(2000L);
        aa.setFillAfter(true);
        progressBar.startAnimation(aa);
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
    }

    @Override
    public void onBackPressed() {
        // Steps back through page history and finishes only when no history is left.
        if (myWebWiew.canGoBack()) {
            myWebWiew.goBack();
        } else {
            finish();
        }
    }

    @Override
    public String onReceiveAction(final int type, final HashMap data) {
        // Runs on the UI thread because the actions touch views. Unlisted codes are ignored, and
        // null is returned before the action runs.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case ACTION_EXIT_H5:
                        finish();
                        break;
                    case ACTION_GO_BACK:
                        myWebWiew.goBack();
                        break;
                    case ACTION_GO_BACK_URL:
                        String goBackToUrl = (String) data.get("url");
                        myWebWiew.goBackTo(goBackToUrl);
                        break;
                    case ACTION_PAGE_LOAD_FINISHED:
                        onPageFinished(myWebWiew, "");
                        break;
                }
            }
        });
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.iv_close) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        myWebWiew.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        myWebWiew.resumeTimers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progressBar.clearAnimation();

        try {
            if (myWebWiew != null) {
                // Detached from its parent before the teardown calls, so the view is out of the
                // hierarchy when destroy runs.
                if (myWebWiew.getParent() != null)
                    ((ViewGroup) myWebWiew.getParent()).removeView(myWebWiew);
                myWebWiew.stopLoading();
                myWebWiew.getSettings().setJavaScriptEnabled(false);
                myWebWiew.clearHistory();
                myWebWiew.clearView();
                myWebWiew.removeAllViews();
                myWebWiew.clearCache(true); // 清除缓存
                myWebWiew.clearFormData();
                myWebWiew.clearMatches();
                myWebWiew.removeAllViewsInLayout();
                myWebWiew.setWebViewClient(null);
                CookieSyncManager.getInstance().stopSync();
                myWebWiew.destroy();
                // The field is nulled, so the null check above skips teardown if this runs again.
                myWebWiew = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21+ the task is also removed from recents.
                finishAndRemoveTask();
                super.onDestroy();
            } else
                super.onDestroy();
        }
    }
}
