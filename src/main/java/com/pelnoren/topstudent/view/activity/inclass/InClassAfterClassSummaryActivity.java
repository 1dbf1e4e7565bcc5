/*
 * Loads a post-class summary web page for one timetable task, and lets the user save it as an
 * image or share its link. initView reads the task id and class description from the intent
 * extras. setSummaryUrl builds an encrypted key from those and the cached current student, and
 * loadPage loads the result into the web view. The page reports it is ready through onPageFinished
 * or through the "android" JavaScript bridge; both set dataLoaded, which gates download and share.
 * curPage records whether the page has switched to a detail view, which changes the title, hides
 * the action buttons and makes Back reload the summary instead of closing.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import android.util.Log;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.listener.MyWebView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.BitmapUtils;
import com.norbelix.app.library.util.DeviceUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.net.ServerUrl;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.event.inclass.GoInClassSelfStudyDetailEvent;
import com.pelnoren.topstudent.presenter.GenericApiViewModel;
import com.pelnoren.topstudent.util.AesUtil;
import com.pelnoren.topstudent.view.dialog.SharePopupView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 课后总结
 */
public class InClassAfterClassSummaryActivity extends BaseMvpActivity<GenericApiViewModel> implements BaseView, MyWebView.IWebActionListener {
    @BindView(R.id.cftv_title)
    CustomFontTextView cftv_title;
    @BindView(R.id.cftv_download)
    CustomFontTextView cftv_download;
    @BindView(R.id.cftv_share)
    CustomFontTextView cftv_share;
    @BindView(R.id.nsv_summary)
    NestedScrollView nsv_summary;
    @BindView(R.id.llContent)
    LinearLayoutCompat llContent;
    @BindView(R.id.myWebView)
    MyWebView myWebView;
    /**
     * Read from the extras; stays 0 when the intent has no extras, and is put into the encrypted
     * key as is.
     */
    private long timetableTaskId;
    /**
     * Set by onPageFinished or by the bridge's dataReturn; downLoadSummary and showShareDialog
     * return without doing anything while it is false.
     */
    private boolean dataLoaded = false;
    private String classNameDesc;
    /**
     * Built once by setSummaryUrl; loadPage loads it and showShareDialog shares the same encrypted
     * address.
     */
    private String url = "";
    /**
     * 0 while the summary is shown, 1 after the page calls showPage; onBackPressed treats any
     * value above 0 as the detail view.
     */
    private int curPage = 0;
    /**
     * Created during construction, so it is tied to the main thread's looper and the delayed
     * snapshot runs on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * The share popup is built lazily on the first share and reused after that.
     */
    private SharePopupView.Builder builder;

    /**
     * Extra keys; the launching code must put the values under these exact names.
     */
    private static final String BUNDLE_TIME_TABLE_TASK_ID = "timetableTaskId";
    private static final String BUNDLE_CLASS_NAME_DESC = "classNameDesc";

    //save web page as img
    private void doDownLoadSummary() {
        // Asks for write-storage permission. On grant, the page is told to unfold everything, and
        // the snapshot is taken 500 ms after the script's callback. Every outcome clears the
        // loading state and puts the web view back into llContent.
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        PermissionUtils.requestPermissionsWithRationale(mBaseActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                //展开所有折叠的布局
                myWebView.callJsFunctionWithCallback("unfoldAll", "", new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String value) {
                        // The delay lets the unfolded page lay out before its height is checked
                        // and it is drawn to a bitmap.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A zero-height view cannot be drawn to an image, so the loading
                                // state is cleared and the layout is restored here.
                                if (myWebView.getHeight() == 0) {
                                    finishLoad();
                                    myWebView.callJsFunction("foldAll", "");
                                    restoreLayout();
                                    return;
                                }
                                // A non-null return from saveViewAsImage counts as success; null
                                // counts as failure.
                                if (AppUtils.saveViewAsImage(mBaseActivity, myWebView) != null) {
                                    AppUtils.showTextToast("图片成功保存到相册");
                                } else {
                                    AppUtils.showTextToast("保存失败");
                                }
                                //保存完成并提示用户后再折叠，恢复布局
                                finishLoad();
                                //再将所有布局折叠
                                myWebView.callJsFunction("foldAll", "");
                                // These are the same steps as restoreLayout: the web view goes
                                // back into llContent and the scroll view is hidden.
                                llContent.removeAllViews();
                                nsv_summary.removeAllViews();
                                llContent.addView(myWebView);
                                llContent.setVisibility(View.VISIBLE);
                                nsv_summary.setVisibility(View.GONE);
                            }
                        }, 500);
                    }
                });
            }

            @Override
            public void onDenied() {
                // Clears the spinner started in downLoadSummary and returns the web view to
                // llContent before telling the user why the save failed.
                finishLoad();
                restoreLayout();
                AppUtils.showTextToast("保存失败，请授权存储权限后再次尝试");
            }
        }, permission);
    }

    /**
     * Both containers are cleared before addView, because Android throws if a view that already
     * has a parent is added again.
     */
    private void restoreLayout() {
        llContent.removeAllViews();
        nsv_summary.removeAllViews();
        llContent.addView(myWebView);
        llContent.setVisibility(View.VISIBLE);
        nsv_summary.setVisibility(View.GONE);
    }

    /**
     * 下载课后总结,将webView保存为图片
     */
    private void downLoadSummary() {
        // Tapping before the page has loaded does nothing, so no spinner appears and the layout is
        // not moved.
        if (!dataLoaded) {
            return;
        }

        // The web view moves from llContent into the nested scroll view. It must be removed from
        // llContent before nsv_summary.addView, or the re-parenting throws.
        llContent.setVisibility(View.GONE);
        llContent.removeAllViews();
        nsv_summary.removeAllViews();
        nsv_summary.setVisibility(View.VISIBLE);
        nsv_summary.addView(myWebView);
        showLoading();
        // The 200 ms post lets the re-parented web view be laid out before the permission request
        // and the unfold script run.
        nsv_summary.postDelayed(new Runnable() {
            @Override
            public void run() {
                doDownLoadSummary();
            }
        }, 200);

    }


    private void imgReset() {
        // Injects a script that sets each img element to max-width 100% and auto height, so images
        // scale to the view width.
        myWebView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName('img'); " + "for(var i=0;i<objs.length;i++) "
                + " {" + "var img = objs[i];    " + "img.style.maxWidth = '100%';img.style.height='auto';" + "}" + "})()");
    }

    private void initWeb() {

        // Installs the client and the bridge; loadPage calls this after loadUrl each time it runs.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // openOtherSiteInBrowser returning true stops the web view from loading the link
                // itself; otherwise the default behaviour decides.
                return MyWebView.openOtherSiteInBrowser(InClassAfterClassSummaryActivity.this, view, url) || super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dataLoaded = true;
                hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d("url", url);
            }
        });
        // Registered under the name "android", so page scripts reach it as
        // window.android.dataReturn() and window.android.showPage(n).
        myWebView.addJavascriptInterface(new WebJsBridge(this, new WebJsBridge.WebJsCallback() {
            @Override
            public void onDataReturned() {
                // Bridge calls can arrive off the UI thread, so the flag change and hideLoading
                // are posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dataLoaded = true;
                        hideLoading();
                    }
                });
            }

            @Override
            public void onPageShown(int page) {
                // Whatever page number the script passes, curPage becomes 1. setTitles posts its
                // view changes to the UI thread itself.
                curPage = 1;
                setTitles(curPage);
            }
        }), "android");

        // Actions from MyWebView are routed to onReceiveAction.
        myWebView.setIWebActionListener(this);
    }

    /**
     * Turns the spinner on, then loads the stored url. Clearing nsv_summary ensures the scroll
     * view no longer holds the web view.
     */
    private void loadPage() {
        setShowLoading(true);
        showLoading();
        nsv_summary.removeAllViews();
        myWebView.loadUrl(url);
        initWeb();
    }

    private void setSummaryUrl() {
        // Requires a current student in ParentConfigCache, because its stuId is read right away.
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        // Example: timetableTaskId 42 and stuId 7 give "source=parent&timetableTaskId=42&stuId=7",
        // which is then encrypted.
        String param = "source=parent&timetableTaskId=" + timetableTaskId + "&stuId=" + studentBean.stuId;
        // The encrypted parameter string becomes the value of the key query parameter, appended to
        // the address returned by ServerUrl.of.
        url = ServerUrl.of("https://web.app.example/common/afterClassConclusion?source=parent&key=") + AesUtil.encrypt(param, "register:passkey");
    }

    /**
     * cur 1 shows the attendance-detail title and hides download and share. Any other value
     * restores the summary title and both buttons.
     */
    private void setTitles(int cur) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (cur == 1) {
                    cftv_title.setText(WordReplaceUtils.getAttendanceLabel() + "明细");
                    cftv_download.setVisibility(View.GONE);
                    cftv_share.setVisibility(View.GONE);
                } else {
                    cftv_title.setText(WordReplaceUtils.getSelfStudyLabel() + "总结");
                    cftv_download.setVisibility(View.VISIBLE);
                    cftv_share.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * 分享课后总结页面链接
     */
    private void showShareDialog() {
        if (!dataLoaded) {
            return;
        }
        // The share card's title uses the current student's name, and its description is
        // classNameDesc from the extras.
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        Bitmap bitmap = BitmapUtils.drawableToBitmap(AppUtils.getDrawableFromRes(mBaseActivity, R.drawable.ic_share_logo_blue));
        UMImage image = new UMImage(mBaseActivity, bitmap);
        UMWeb web = new UMWeb(url);
        web.setThumb(image);
        String title = studentBean.stuName + WordReplaceUtils.getSelfStudyLabel() + "总结报告";
        web.setTitle(title);//标题
        web.setDescription(classNameDesc);
        // The builder and its listener are created only on the first call; later calls just show
        // it again.
        if (null == builder) {
            builder = new SharePopupView.Builder(this).setHideImg(true).setTitleVisible(true)
                    .setCallback(new SharePopupView.OnShareActionListener() {
                        // Each option first checks that the target app is installed and shows a
                        // toast if not. A shares to WEIXIN, B to QZONE, C to QQ and D to
                        // WEIXIN_CIRCLE.
                        @Override
                        public void onShareOptionA(View view) {
                            if (!AppUtils.isWeChatInstalled(mBaseActivity)) {
                                AppUtils.showTextToast("您还未安装微信哦~");
                                return;
                            }
                            // A null callback means the share result is not reported back to this
                            // screen.
                            new ShareAction(mBaseActivity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(null).share();

                        }

                        @Override
                        public void onShareOptionB(View view) {
                            if (!AppUtils.isQqInstalled(mBaseActivity)) {
                                AppUtils.showTextToast("您还未安装QQ哦~");
                                return;
                            }
                            new ShareAction(mBaseActivity).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(null).share();
                        }

                        @Override
                        public void onShareOptionC(View view) {
                            if (!AppUtils.isQqInstalled(mBaseActivity)) {
                                AppUtils.showTextToast("您还未安装QQ哦~");
                                return;
                            }
                            new ShareAction(mBaseActivity).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(null).share();
                        }

                        @Override
                        public void onShareOptionD(View view) {
                            if (!AppUtils.isWeChatInstalled(mBaseActivity)) {
                                AppUtils.showTextToast("您还未安装微信哦~");
                                return;
                            }
                            new ShareAction(mBaseActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(null).share();
                        }
                    });
        }
        builder.show().build();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object bean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_after_summary;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new GenericApiViewModel();
        mPresenter.attachView(this);
        // Extras are optional; without them timetableTaskId stays 0 and classNameDesc stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            timetableTaskId = bundle.getLong(BUNDLE_TIME_TABLE_TASK_ID);
            classNameDesc = bundle.getString(BUNDLE_CLASS_NAME_DESC);
        }
        cftv_title.setText(WordReplaceUtils.getSelfStudyLabel() + "总结");
        // The url must be built before loadPage, because loadPage loads the field as it stands.
        setSummaryUrl();
        loadPage();

    }

    @OnClick({R.id.cftv_back, R.id.cftv_download, R.id.cftv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cftv_back:
                // Goes through the overridden onBackPressed, so Back on the detail view returns to
                // the summary.
                this.onBackPressed();
                break;
            case R.id.cftv_download:
                downLoadSummary();
                break;
            case R.id.cftv_share:
                showShareDialog();
                break;
        }
    }


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onBackPressed() {
        //还原布局
        if (curPage > 0) {
            // On the detail view, Back reloads the summary URL and resets the title and buttons
            // instead of closing the activity.
            loadPage();
            curPage = 0;
            setTitles(curPage);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * web端返回客户端数据
     */
    @Override
    public String onReceiveAction(int action, final HashMap params) {
        // Returns null at once; the action runs later on the UI thread. 44 posts a detail event
        // with the Long timetableTaskId from params, 45 dials params' phone, 46 shows params'
        // message as a toast, and 48 toggles the download button. Other codes are ignored.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (action == 44) {
                    if (null != params && params.size() > 0) {
                        Long timetableTaskId = (Long) params.get("timetableTaskId");
                        GoInClassSelfStudyDetailEvent event = new GoInClassSelfStudyDetailEvent();
                        event.timetableTaskId = timetableTaskId;
                        EventBus.getDefault().post(event);
                    }
                } else if (action == 45) {
                    String phone = (String) params.get("phone");
                    DeviceUtils.dial(InClassAfterClassSummaryActivity.this, phone);
                } else if (action == 46) {
                    String message = (String) params.get("message");
                    AppUtils.showTextToast(message);
                } else if (action == 48) {
                    // "visible" arrives as a string. "1" shows the button; any other number makes
                    // it INVISIBLE, which keeps its layout space, unlike GONE.
                    int visible = Integer.valueOf((String) params.get("visible"));
                    if (visible == 1) {
                        cftv_download.setVisibility(View.VISIBLE);
                    } else {
                        cftv_download.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        return null;
    }

    /**
     * The object exposed to page scripts. Each annotated method forwards to the callback and does
     * nothing when the callback is null.
     */
    public static class WebJsBridge {
        public interface WebJsCallback {
            void onDataReturned();

            void onPageShown(int page);
        }

        private Context context;
        private WebJsCallback callback;

        public WebJsBridge(Context context, WebJsCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @JavascriptInterface
        public void dataReturn() {
            if (callback != null) {
                callback.onDataReturned();
            }
        }

        @JavascriptInterface
        public void showPage(int page) {
            if (callback != null) {
                callback.onPageShown(page);
            }
        }
    }

}
