/*
 * Shows the refund rules page in a web view. initView sets a black status bar, copies the rule URL
 * from AppConstants, then calls loadPage. loadPage shows a loading indicator, starts the load and
 * installs a client that hides the indicator once the page finishes. The refresh, load-more and
 * result callbacks required by the base activity do nothing, and no refresh layout is supplied.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import android.util.Log;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.listener.MyWebView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.AppConstants;
import com.pelnoren.topstudent.other.inject.StatusBarKt;

public class BigVipRefundRuleActivity extends BaseMvpActivity {
    @BindView(R.id.my_webview)
    MyWebView myWebView;

    /**
     * Holds an empty string until setRuleUrl runs, so setRuleUrl must come before loadPage.
     */
    private String url = "";

    //加载网页
    private void loadPage(){
        setShowLoading(true);
        showLoading();
        myWebView.loadUrl(url);
        myWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When openOtherSiteInBrowser returns true, the link is treated as handled and the
                // super call is skipped; otherwise the default client decides.
                return MyWebView.openOtherSiteInBrowser(BigVipRefundRuleActivity.this, view, url) || super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                // The indicator shown at the start of loadPage stays visible until this callback
                // runs.
                hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);
                // Logs each page start, including redirects, under the "url" tag.
                Log.d("url",pageUrl);

            }


        });
    }
    private void setRuleUrl() {
        url = AppConstants.URL_BIG_VIP_REFUND_RULE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_vip_refund_rule;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        setRuleUrl();
        loadPage();
    }


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object result) {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view){
        // The back arrow is the only view bound to this handler, so the id check always matches
        // it.
        if (view.getId() == R.id.iv_back){
            onBackPressed();
        }
    }
}
