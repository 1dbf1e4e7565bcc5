/*
 * Shows the help-and-feedback web page in a MyWebView and lets the page's script call into the
 * activity through an object named "android". The page calls dataReturn to end loading, feedback
 * to open FeedbackActivity, and infoTitle to show a detail title. curPage records whether that
 * detail view is open. While it is 1, back calls the page's closeInfo function and restores the
 * title instead of leaving. The loading indicator is shown before loadUrl and cleared when the
 * page finishes or dataReturn arrives.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import android.util.Log;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.listener.MyWebView;
import com.norbelix.app.library.net.ServerUrl;
import com.pelnoren.topstudent.R;

/**
 * 帮助和反馈
 */
public class HelpAndFeedActivity extends BaseMvpActivity {

    @BindView(R.id.cftv_title)
    TextView cftv_title;

    @BindView(R.id.web_view)
    MyWebView myWebView;

    private String url = "";
    /**
     * 0 is the main help view and 1 is a detail view opened by the page through infoTitle.
     */
    private int curPage = 0;
    private Handler handler = new Handler();
    private boolean dataLoaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_and_feed;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHelpUrl();
        loadPage();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;  //禁用刷新功能
    }

    @Override
    public void onSuccess(Object data) {

    }

    private void setHelpUrl() {
        url = ServerUrl.of("https://app.example/common/helpFeedback?");
    }


    @Override
    public void onBackPressed() {
        // From the detail view, back closes it inside the page and resets the title and curPage.
        // From the main view it leaves the activity.
        if (curPage == 1) {
            myWebView.callJsFunction("closeInfo", "");
            cftv_title.setText("帮助与反馈");
            curPage = 0;
        } else {
            super.onBackPressed();
        }
    }

    private void loadPage() {
        setShowLoading(true);
        showLoading();
        initWeb();
        myWebView.loadUrl(url);
    }

    private void setTitles(final int page, final String title) {
        // Bridge callbacks can arrive off the main thread, so the title is set on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (page == 1) {
                    cftv_title.setText(title);
                } else {
                    cftv_title.setText("帮助与反馈");
                }
            }
        });
    }

    private void goFeedbackActivity() {
        startActivity(new Intent(mBaseActivity, FeedbackActivity.class));
    }

    private void initWeb() {
        // Must run before loadUrl so the client and the bridge are in place for the first page.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link handled by openOtherSiteInBrowser is not loaded here. Any other link goes
                // to the default handling.
                return MyWebView.openOtherSiteInBrowser(HelpAndFeedActivity.this, view, url) || super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Page completion ends the loading state, the same as dataReturn does.
                dataLoaded = true;
                finishLoad();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
                Log.d("url", url);
            }
        });
        // The name "android" is what the page's script uses to reach dataReturn, feedback and
        // infoTitle.
        myWebView.addJavascriptInterface(new JavascriptBridge(this, new JavascriptBridge.JsCallback() {
            @Override
            public void onDataLoaded() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dataLoaded = true;
                        finishLoad();
                    }
                });
            }

            @Override
            public void onFeedbackClicked() {
                goFeedbackActivity();
            }

            @Override
            public void onTitleChanged(String title) {
                // Marks the detail view so the next back press closes it in the page.
                curPage = 1;
                setTitles(curPage, title);
            }
        }), "android");

    }

    /**
     * js调用安卓方法类
     */
    public static class JavascriptBridge {
        private Context context;
        private JsCallback callback;

        public JavascriptBridge(Context context, JsCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @JavascriptInterface
        public void dataReturn() {
            // With no callback set, each bridge method does nothing.
            if (callback != null) {
                callback.onDataLoaded();
            }
        }

        @JavascriptInterface
        public void feedback() {
            if (callback != null) {
                callback.onFeedbackClicked();
            }
        }

        @JavascriptInterface
        public void infoTitle(String title) {
            if (callback != null) {
                callback.onTitleChanged(title);
            }
        }

        /**
         * 回调接口
         */
        public interface JsCallback {
            void onDataLoaded();

            void onFeedbackClicked();

            void onTitleChanged(String title);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back icon is bound, and it takes the same path as the system back button.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

        }
    }
}
