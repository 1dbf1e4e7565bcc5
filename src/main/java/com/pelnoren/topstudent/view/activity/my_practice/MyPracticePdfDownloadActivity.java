/*
 * Builds a printable practice sheet and saves it as a PDF. It joins the "data" strings from the
 * intent into a comma list and loads a server page for them with the user's token. When the page
 * signals through the JavaScript bridge, a background thread waits. Then, on the UI thread, the
 * screen asks for storage permission, prints the WebView to a PDF and opens it. The saved path is
 * kept so the second button can reopen the file.
 */
package com.pelnoren.topstudent.view.activity.my_practice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.exercise.ExerciseBaseApi;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.net.ServerUrl;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.bean.my_practice.PracticeIdListBean;
import com.pelnoren.topstudent.entity.User;
import com.pelnoren.topstudent.util.WebViewToPDFUtil;
import com.pelnoren.topstudent.view.activity.limit_time_train.PdfDownloadPrintActivity;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyPracticePdfDownloadActivity extends BaseMvpActivity<ExerciseBaseApi> implements BaseView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Stays null until a PDF is written; the reopen button is ignored until then.
     */
    private String filePath;//pdf路径
    private WebViewToPDFUtil webViewToPDFUtil;
    /**
     * Strings whose text before the first "-" is a number; they come from the "data" intent extra.
     */
    private ArrayList<String> data;
    private boolean isHistory;
    private String practiceIdAndClassIdStr;
    public Disposable subscribe;

    /**
     * 检查权限
     */
    private void checkPermission() {
        // A PDF is made only when the permission is granted; on denial nothing happens.
        PermissionUtils.requestPermissionsWithRationale(mBaseActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                downloadPdf();
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void downloadPdf() {
        // On success the path is stored before opening, so a later tap on view_27 can reopen the
        // same file.
        webViewToPDFUtil.printToPdf(webView, "下载打印",new WebViewToPDFUtil.PdfCallback(){

            @Override
            public void onError() {
                AppUtils.showTextToast("保存失败");
            }

            @Override
            public void onSuccess(String path) {
                filePath = path;
                webViewToPDFUtil.openPdf(mBaseActivity,new File(path));
            }
        });
    }

    /**
     * Parses the text before the first "-" of each non-null entry, so "12-3" gives 12. Text that
     * is not a number throws NumberFormatException.
     */
    private ArrayList<Integer> getIntList(ArrayList<String> data) {
        ArrayList<Integer> strings = new ArrayList<>();
        if(data !=null && data.size()>0){
            for (int i = 0; i < data.size(); i++) {
                if(data.get(i) != null){
                    strings.add(Integer.parseInt(data.get(i).split("-")[0]));
                }
            }
        }
        return strings;
    }

    /**
     * Reads the extras, prepares the WebView and shows loading before the page request. Loading is
     * hidden only later, in loadFinish.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new ExerciseBaseApi();
        mPresenter.attachView(this);
        tv_title.setText("作业下载");
        data = (ArrayList<String>) getIntent().getSerializableExtra("data");
        isHistory = getIntent().getBooleanExtra("isHistory",false);
        if(data !=null && data.size()>0){
            practiceIdAndClassIdStr = getPracticeIds2(data);
        }
        initWeb();
        setShowLoading(true);
        showLoading();
        User currentUser = AppDataManager.getInstance().getCurrentUser();
        // The isHistory parameter is added to the query only when the flag is true; otherwise it
        // is left out.
        if(isHistory){
            webView.loadUrl(ServerUrl.of("https://practice.example/common/practicePDF?docType=true&token=")+currentUser.getToken()+"&studentAnswerIds="+practiceIdAndClassIdStr+"&isHistory="+isHistory);
        }else {
            webView.loadUrl(ServerUrl.of("https://practice.example/common/practicePDF?docType=true&token=")+currentUser.getToken()+"&studentAnswerIds="+practiceIdAndClassIdStr);
        }
    }

    /**
     * Keeps only the text before the first "-" of each entry, so ["12-3", "15-4"] gives "12,15".
     */
    private String getPracticeIds(ArrayList<String> someThings) {
        StringBuilder stringShell = new StringBuilder();
        if(someThings !=null && someThings.size()>0){
            for (int i = 0; i < someThings.size(); i++) {
                if (someThings.get(i) != null) {
                    String[] split = someThings.get(i).split("-");
                    stringShell.append(i > 0 ? "," : "").append(split[0]);
                }
            }
        }
        return stringShell.toString();
    }

    /**
     * Joins whole entries, so ["12-3", "15-4"] gives "12-3,15-4". This is the form that goes into
     * the page request.
     */
    private String getPracticeIds2(ArrayList<String> someThings) {
        StringBuilder stringShell = new StringBuilder();
        if(someThings !=null && someThings.size()>0){
            for (int i = 0; i < someThings.size(); i++) {
                stringShell.append(i > 0 ? "," : "").append(someThings.get(i));
            }
        }
        return stringShell.toString();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb() {
        webViewToPDFUtil = new WebViewToPDFUtil(this);
        WebSettings webSettings = webView.getSettings();
        // Scripts are needed because the page calls back through the "android" bridge and imgReset
        // injects a script.
        webSettings.setJavaScriptEnabled(true);
        // chromium, enable HTML5 Web Contents Debugging in debuggable builds only
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(
                    (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setDatabaseEnabled(true);                  // 是否开启 database storage API 功能
        webSettings.setUseWideViewPort(true);                  // 缩放适应手机屏幕
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);               // 是否可访问内容提供者的资源,默认true
        webSettings.setAllowUniversalAccessFromFileURLs(false); //不允许 file URL 中的 js 跨域
        webSettings.setAllowFileAccessFromFileURLs(false);      //不允许 file URL 中的 JavaScript 访问其他 file URL 的内容
        webSettings.setAllowFileAccess(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置网页的缓存模式
        webSettings.setDomStorageEnabled(true);             //开启 DOM storage 功能
        webSettings.setLoadWithOverviewMode(true);          //设置webview推荐使用的窗口，使html界面自适应屏幕
        webSettings.setBlockNetworkImage(false);           //允许加载网络图片
        webSettings.setSaveFormData(true);                  //设置WebView是否保存表单数据
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // imgReset runs on each finished load, so redirects and later pages get the same image
        // sizing.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                imgReset();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 不记录查询参数，其中含有 token
                LogUtils.errorWithTag("pdfUrl", url != null && url.indexOf('?') >= 0 ? url.substring(0, url.indexOf('?')) : url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView, and returning true stops the
                // system from handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
                // The bridge's callback starts a new thread because loadFinish blocks for its wait
                // and must not hold up whoever calls the bridge.
                PdfDownloadPrintActivity.JsBridge jsBridge = new PdfDownloadPrintActivity.JsBridge(this, () -> {
                    new Thread(new Runnable() {
                        public void run() {
                            loadFinish();
                        }
                    }).start();
                });

                webView.addJavascriptInterface(jsBridge, "android");
    }
    /**
     * Waits 2.5 s before printing. Permission and loading-view work must go back to the main
     * thread through runOnUiThread. An interrupt only cuts the wait short. A screen left during
     * the wait prints nothing: its views are unbound once it is destroyed.
     */
    private void loadFinish() {
        try {
            Thread.sleep(2500);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        runOnUiThread(new Runnable() {
            public void run() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                checkPermission();
                hideLoading();
            }
        });
    }

    /**
     * Caps each image at 100% of its container's width with automatic height, so wide images keep
     * their proportions and fit the page before printing.
     */
    private void imgReset() {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];    " +
                "img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // subscribe is only disposed when something has stored a subscription in it.
        if (null != this.subscribe) {
            this.subscribe.dispose();
        }
    }

    /**
     * Posts the numeric ids from getIntList(data) on the default EventBus as a PracticeIdListBean.
     */
    private void sendDownSuccess() {
        PracticeIdListBean practiceIdListBean = new PracticeIdListBean();
        ArrayList<Integer> list = getIntList(data);
        practiceIdListBean.arrayList = list;
        EventBus.getDefault().post(practiceIdListBean);
    }

    @OnClick({R.id.iv_left_button, R.id.view_27})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_button:
                finish();
                break;
            case R.id.view_27: {
                // Before any PDF has been saved there is no path, so the tap is ignored.
                if(TextUtils.isEmpty(filePath)) return;
                webViewToPDFUtil.openPdf(mBaseActivity,new File(filePath));
            } break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_practice_pdf_download;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onSuccess(Object data) {

    }
}
