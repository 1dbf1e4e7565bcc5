package com.norbelix.app.library.base;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.norbelix.app.library.R;
import com.norbelix.app.library.event.ActivityNameEvent;
import com.norbelix.app.library.listener.MyWebView;
import com.norbelix.app.library.listener.WebViewListener;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.NetworkUtil;
import com.norbelix.app.library.view.no_data_view.NoNetworkOrDataView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Web page host with a title bar, back and close buttons. The page can replace the back action
 * with its own JS function (action 9), and tells the activity what to do through onReceiveAction
 * codes.
 */
public class BaseWebActivity<T extends BasePresenter> extends BaseMvpActivity implements WebViewListener, View.OnClickListener, MyWebView.IWebActionListener {
    public static final String KEY_URL = "key_load_url";
    public static final String KEY_TITLE = "key_load_title";
    public static final String KEY_HIDE_TITLE = "key_hide_title";
    public static final String KEY_SET_RIGHT_BUTTON = "key_set_right_btn";
    private final String TAG = "YSZ_TAG";

    public MyWebView webView;
    private TextView titleText;
    private ProgressBar progressBar;
    private ImageView back_btn;
    private ImageView iv_close;
    private String url = "";
    private String leftBtnMethodName, rightBtnMethodName;
    private boolean isSetRightButton;

    // 返回时不使用缓存
    private boolean isReload = false;

    private NoNetworkOrDataView errView;
    private FrameLayout rl_title;//标题导航栏

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_base;
    }

    @Override
    public void onSuccess(Object o) {

    }

    public TextView getTitleTextView() {
        return titleText;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void initView(Bundle bundle) {
        rl_title = findViewById(R.id.navigation_bar);
        iv_close = findViewById(R.id.iv_close);
        titleText = (TextView) findViewById(R.id.tv_title);
        webView = (MyWebView) findViewById(R.id.web_view);
        errView = (NoNetworkOrDataView) findViewById(R.id.err_view);

        webView.setWebViewListener(this);
        webView.setIWebActionListener(this);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        back_btn = (ImageView) findViewById(R.id.iv_back);
        back_btn.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    /**
     * KEY_URL is required. A missing or empty URL finishes the activity before any view is set up.
     * KEY_HIDE_TITLE hides the whole bar and shows only the close icon instead.
     */
    protected void initData() {
        isSetRightButton = getIntent().getBooleanExtra(KEY_SET_RIGHT_BUTTON, false);
        String loadUrl = getIntent().getStringExtra(KEY_URL);
        if (TextUtils.isEmpty(loadUrl)) {
            finish();
            return;
        }
        url = loadUrl;
        String title = getIntent().getStringExtra(KEY_TITLE);
        titleText.setText(title);
        if (getIntent().getBooleanExtra(KEY_HIDE_TITLE, false)) {
            rl_title.setVisibility(View.GONE);
            iv_close.setVisibility(View.VISIBLE);
        } else {
            rl_title.setVisibility(View.VISIBLE);
            iv_close.setVisibility(View.GONE);
        }

        LogUtils.infoWithTag(TAG, "setTile:" + title);
        // With no network the error view is shown and nothing is loaded, but url is still stored,
        // so getUrl returns it.
        if (!NetworkUtil.isNetworkConnected(this)) {
            errView.showNoNetwork();
        } else {
            webView.loadUrl(url);
        }

        LogUtils.infoWithTag(TAG, "url:" + url);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void clearHistory() {
        webView.clearHistory();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Handlers registered by the previous page are dropped on every navigation. Each page must
        // register again through action 9, or back falls through to history.
        rightBtnMethodName = null;
        leftBtnMethodName = null;
        back_btn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        LogUtils.infoWithTag(TAG, "onPageFinished");
        AlphaAnimation aa;
        // Fades the bar from opaque to transparent over 2000 ms. setFillAfter keeps it invisible
        // after the animation ends. onDestroy clears it.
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
        // System back takes the same path as the on-screen back icon, so a page-registered handler
        // also intercepts it.
        clickLeftButton();
    }

    public void clickRightButton() {
        if (!TextUtils.isEmpty(rightBtnMethodName)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The script checks that window has the function before calling it, so a stale
                // name does nothing. The name is spliced into the script as is, so it must be a
                // plain property name. Below KITKAT a javascript: URL is used instead, with no
                // result value.
                webView.evaluateJavascript("if(window." + rightBtnMethodName + "){window." + rightBtnMethodName + "()}", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtils.error("onReceiveValue:" + s);
                    }
                });
            } else {
                loadUrl("javascript:if(window." + rightBtnMethodName + "){window." + rightBtnMethodName + "()}");
            }
        }
    }

    public void doMoreAction() {
        clickRightButton();
    }

    /**
     * A page-registered left handler takes precedence over history. Without one, back steps
     * through history and finishes only when none is left.
     */
    public void clickLeftButton() {
        if (!TextUtils.isEmpty(leftBtnMethodName)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript("if(window." + leftBtnMethodName + "){window." + leftBtnMethodName + "()}", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            } else {
                loadUrl("javascript:if(window." + leftBtnMethodName + "){window." + leftBtnMethodName + "()}");
            }
        } else {
            if (webView.canGoBack()) {
                // Once ACTION_NEED_RELOAD sets isReload, the cache mode is switched to no-cache. Nothing
                // here switches it back, so later loads skip the cache too.
                if (isReload) {
                    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                }
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    public void setIsSetRightButton(boolean isSetRightButton) {
        this.isSetRightButton = isSetRightButton;
    }

    @Override
    public String onReceiveAction(final int type, final HashMap data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String text = "";
                String iconUrl = "";
                String methodName = "";
                String color = "";
                switch (type) {
                    case ACTION_START_CHALLENGE:
                        goActivity("AnswerQuestionChallengeActivity");
                        break;
                    case ACTION_EXIT_H5:
                        finish();
                        break;
                    // 跳转
                    case ACTION_OPEN_ACTIVITY:
                        String jsonStr = (String) data.get("json");
                        goOpenActivity(jsonStr);
                        break;
                    // 隐藏navigationbar
                    case ACTION_HIDE_TOP_NAVIGATION_BAR:
                        rl_title.setVisibility(View.GONE);
                        break;
                    // 展示navigationbar
                    case ACTION_SHOW_TOP_NAVIGATION_BAR:
                        rl_title.setVisibility(View.VISIBLE);
                        break;
                    case ACTION_SET_RIGHT_NAV_BTN:
                        text = (String) data.get("text");
                        iconUrl = (String) data.get("iconUrl");
                        methodName = (String) data.get("methodName");
                        color = (String) data.get("color");
                        break;
                    case ACTION_SET_LEFT_NAV_BTN:
                        methodName = (String) data.get("methodName");
                        text = (String) data.get("text");
                        iconUrl = (String) data.get("iconUrl");
                        color = (String) data.get("color");
                        // The icon is replaced only when iconUrl is non-empty. The method name is
                        // stored even when empty, which clears a previous handler and restores
                        // history navigation.
                        if (!TextUtils.isEmpty(iconUrl)) {
                            GlideUtil.loadPlaceholderCenterCrop(iconUrl, R.drawable.transform, back_btn);
                            back_btn.setVisibility(View.VISIBLE);
                        }
                        leftBtnMethodName = methodName;
                        break;
                    case ACTION_GO_BACK:
                        webView.goBack();
                        break;
                    case ACTION_GO_BACK_TIMES:
                        // "times" must be an Integer. For example, 3 gives three goBack calls, and
                        // 0 or a negative value gives none.
                        Integer backs = (Integer) data.get("times");
                        while (--backs >= 0) {
                            webView.goBack();
                        }
                        break;
                    case ACTION_GO_BACK_URL:
                        String goBackToUrl = (String) data.get("url");
                        webView.goBackTo(goBackToUrl);
                        break;
                    case ACTION_SET_NAV_TITLE:
                        String title = (String) data.get("title");
                        titleText.setText(title);
                        break;
                    case ACTION_SHOW_LOADING:
                        String loadText = (String) data.get("loadText");
                        showLoading(loadText);
                        break;
                    case ACTION_CANCEL_LOADING:
                        hideLoading();
                        break;
                    case ACTION_PAGE_LOAD_FINISHED:
                        // Lets the page end the progress bar fade on demand. The empty URL is
                        // ignored by onPageFinished.
                        onPageFinished(webView, "");
                        break;
                    // 跳转微课
                    case ACTION_PLAY_VIDEO:
                        String videoUrl = (String) data.get("videoUrl");
                        goMicroCoursePlayActivity(videoUrl);
                        break;
                    case ACTION_NEED_RELOAD:
                        // Unboxing fails if "isReload" is missing, so the page must always send
                        // it.
                        isReload = (boolean) data.get("isReload");
                        break;
                }
            }
        });
        return null;
    }

    private void goOpenActivity(String jsonStr) {
    }

    private void goMicroCoursePlayActivity(String videoUrl) {
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with resumeTimers in onResume, so page timers run only while the activity is in
        // the foreground.
        webView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.resumeTimers();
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
            clickLeftButton();
        } else if (v.getId() == R.id.iv_close) {
            finish();
        }
    }


    private void goActivity(String s) {
        // The event is posted before finish, so a subscriber can open the named screen as this one
        // closes.
        EventBus.getDefault().post(new ActivityNameEvent(s));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, which reads the views it looks up.
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progressBar.clearAnimation();
    }

}
