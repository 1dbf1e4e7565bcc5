/*
 * Shows the VIP invoice rules page in a WebView from the com.tencent.smtt SDK. initView sets the
 * address from AppConstants and then loads it, with a loading indicator shown until the page
 * finishes. Links that MyWebView.openOtherSiteInBrowser takes are handed off instead of loading
 * here, and the back button leaves the screen.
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

public class BigVipOpenInvoiceRuleActivity extends BaseMvpActivity {

  /**
   * Empty until setRuleUrl runs, so initView must call it before loadPage.
   */
  private String url = "";

  @BindView(R.id.myWebView)
  MyWebView myWebView;

  @Override
  public int getLayoutId() {
    return R.layout.big_vip_open_invoice_rule_activity;
  }

  @Override
  public SmartRefreshLayout getSmartRefreshLayout() {
    return null;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    StatusBarKt.setBlackStatusBar(this);
    setRuleUrl();
    loadPage();
  }

  @Override
  public void onRefresh() {

  }

  @Override
  public void onLoadMore() {

  }

  @Override
  public void onSuccess(Object model) {

  }

  @OnClick(R.id.iv_back)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      default:
        break;
      case R.id.iv_back:
        onBackPressed();
        break;
    }
  }

  private void setRuleUrl() {
    url = AppConstants.URL_BIG_VIP_INVOICE_RULE;
  }

  /**
   * The loading indicator shown here is hidden only in onPageFinished.
   */
  private void loadPage() {
    setShowLoading(true);
    showLoading();
    myWebView.loadUrl(url);
    myWebView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returns true, stopping the WebView from loading the link, when openOtherSiteInBrowser
        // handles it; otherwise the default decision applies.
        return MyWebView.openOtherSiteInBrowser(BigVipOpenInvoiceRuleActivity.this, view, url) || super.shouldOverrideUrlLoading(view, url);
      }

      @Override
      public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        Log.d("url", s);
      }

      @Override
      public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        hideLoading();
      }
    });
  }
}
