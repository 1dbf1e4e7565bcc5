/*
 * Shows the reward exchange as a web page in a full-screen MyWebView, built for the current
 * student. initView loads the page and shows a loading state, which onPageFinished ends. The web
 * page sends actions back through onReceiveAction: one opens the native RewardExchangeActivity,
 * throttled against fast clicks, and another closes this screen. The refresh and progress
 * callbacks do nothing.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.BindView;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.listener.MyWebView;
import com.norbelix.app.library.listener.WebViewListener;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.net.ServerUrl;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.presenter.RewardExchangePresenter;

import java.util.HashMap;

/**
 * 奖励兑换H5页面
 */
public class RewardExchangeH5Activity extends BaseMvpActivity<RewardExchangePresenter> implements BaseView, MyWebView.IWebActionListener, WebViewListener {

    @BindView(R.id.myWebView)
    MyWebView myWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // This activity takes both roles: it receives actions from the page and page-load events.
        myWebView.setIWebActionListener(this);
        myWebView.setWebViewListener(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The loading state stays on until onPageFinished calls finishLoad.
        setShowLoading(true);
        showLoading();
        // The current student is dereferenced on the next line, so one must already be cached when
        // this screen opens.
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();

        // The student id is appended to the end of the resolved URL, where it becomes the stuId
        // value.
        myWebView.loadUrl(ServerUrl.of("https://h5.example/common/exchange?stuId=") + studentBean.stuId);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        finishLoad();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // This screen has no refresh layout and returns null for it.
        return null;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onProgressChanged(WebView webView, int i) {

    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {

    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

    }

    /**
     * 跳转奖励兑换页
     */
    private void goRewardExchangeActivity() {
        Intent intent = new Intent(RewardExchangeH5Activity.this, RewardExchangeActivity.class);
        startActivity(intent);
    }

    @Override
    public String onReceiveAction(int action, HashMap params) {

        if (action == 47) {//跳转奖励兑换页
            // When isFastClick reports a fast click, the tap is dropped, so quick repeated taps do
            // not open several copies of the page.
            if (!ClickThrottle.isFastClick())
                goRewardExchangeActivity();
        } else if (action == 3) {//返回
            finish();
        }
        return null;
    }
}
