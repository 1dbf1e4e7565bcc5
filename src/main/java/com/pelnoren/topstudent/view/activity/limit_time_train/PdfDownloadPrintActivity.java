/*
 * Renders a set of practice items as a web page, saves that page as a PDF and hands the result to
 * the presenter and to other screens. initView reads the items, a type and a history flag from the
 * intent, and builds two comma-joined id strings from the items. It then loads the page with the
 * current student, the user's token, the ids and the type as query parameters. The page calls
 * dataReturn on the bridge registered as "android", which starts a thread that waits 2.5 seconds
 * and then, on the UI thread, asks for storage permission. Once permission is granted, the web
 * view is printed to PDF and the file is opened. Its path is kept for the open button and the
 * presenter is called; when that call succeeds, the item ids are posted on EventBus.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.net.ServerUrl;
import com.pelnoren.topstudent.bean.main.IntegerListBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.entity.User;
import com.pelnoren.topstudent.presenter.limit_time_train.PdfDownloadPrintPresenter;
import com.pelnoren.topstudent.util.WebViewToPDFUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PdfDownloadPrintActivity extends BaseMvpActivity<PdfDownloadPrintPresenter> implements BaseView {
    @BindView(com.pelnoren.topstudent.R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Created in initWeb. Its save and open calls run only after the page signals that it is
     * ready.
     */
    private WebViewToPDFUtil webViewToPDFUtil;
    /**
     * In each entry, the text before the first '-' is the integer id. The entries are joined whole
     * for the presenter and joined by that first part for the page URL.
     */
    private ArrayList<String> data;
    private int type;
    /**
     * onDestroy disposes it when it is not null.
     */
    public Disposable subscribe;
    /**
     * Set only after a PDF has been saved; until then the open button does nothing.
     */
    private String filePath;
    private String practiceIds, practiceIdAndClassIdStr;
    private boolean isHistory;

    @Override
    public int getLayoutId() {
        return com.pelnoren.topstudent.R.layout.activity_pdf_download;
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

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must exist before any download callback reaches downloadCallBackNew.
        mPresenter = new PdfDownloadPrintPresenter(this);
        mPresenter.attachView(this);
        tv_title.setText("作业下载");
        data = (ArrayList<String>) getIntent().getSerializableExtra("data");
        type = getIntent().getIntExtra("type", 1);
        isHistory = getIntent().getBooleanExtra("isHistory", false);
        // Swaps the two known values: an intent type of 1 is sent on as 2 and 2 as 1, while any
        // other value passes through unchanged. A missing extra defaults to 1 and so becomes 2.
        if (type == 1) {
            type = 2;
        } else if (type == 2) {
            type = 1;
        }
        // Example: the data ["12-3", "15-4"] gives practiceIds "12,15" and practiceIdAndClassIdStr
        // "12-3,15-4".
        if (data != null && data.size() > 0) {
            practiceIds = getPracticeIds(data);
            practiceIdAndClassIdStr = getPracticeIds2(data);
        }
        initWeb();

        // The loading view shown here stays up until loadFinish hides it, after the page reports
        // that it is ready.
        setShowLoading(true);
        showLoading();

        StudentBean bean = ParentConfigCache.getInstance().getCurrentStudent();
        User userEntity = AppDataManager.getInstance().getCurrentUser();

        // The two URLs differ only in the trailing isHistory parameter, which is added only when
        // the flag is true.
        if (isHistory) {
            webView.loadUrl(ServerUrl.of("https://h5.example") + "/common/practicePDF?" + "stuId=" + bean.stuId + "&" + "token=" + userEntity.getToken() + "&" + "practiceIds=" + practiceIds + "&" + "type=" +
                    type + "&" + "isHistory=" + isHistory);
        } else {
            webView.loadUrl(ServerUrl.of("https://h5.example") + "/common/practicePDF?" + "stuId=" + bean.stuId + "&" + "token=" + userEntity.getToken() + "&" + "practiceIds=" + practiceIds + "&" + "type=" + type);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    @SuppressLint("CheckResult")
    private void initWeb() {
        webViewToPDFUtil = new WebViewToPDFUtil(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); //支持Js
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // This static switch belongs to a different WebView class than the bound view, and it
            // is on only in a debuggable build.
            com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(
                    (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        settings.setDefaultTextEncodingName("utf-8");//设置文件编码格式
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        settings.setDomStorageEnabled(true);// 开启 DOM storage API 功能

        settings.setAllowContentAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(false);//HTML 文件在其原创环境下是否可申请任一网页的内容
        settings.setAllowFileAccessFromFileURLs(false);// HTML 文件是否可使用文件访问网页内容

        settings.setAllowFileAccess(true);

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//     不使用缓存
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true); // 页面自适应手机屏幕
        settings.setBlockNetworkImage(false);  //不阻塞图片页面信息加载
        settings.setSaveFormData(true);  //设置webview保存表单数据
        settings.setJavaScriptCanOpenWindowsAutomatically(true);  //支持自动打开窗口
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // This call replaces the NARROW_COLUMNS setting above, so SINGLE_COLUMN is the one that
        // takes effect.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows loads inside this same view.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 只记录地址部分，查询参数中带有 token
                int queryStart = url == null ? -1 : url.indexOf('?');
                LogUtils.errorWithTag("pdfUrl", queryStart >= 0 ? url.substring(0, queryStart) : url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page load, so the images on each page are capped to the view's
                // width before printing.
                imgReset();
            }
        });
        // The page's script calls dataReturn on a background thread of the web view. The callback
        // starts another thread, so the sleep in loadFinish blocks neither that thread nor the UI
        // thread.
        webView.addJavascriptInterface(new JsBridge(this, () -> {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadFinish();
                }
            }).start();
        }), "android");
    }

    private void loadFinish() {

        try {
            // This is a fixed pause of 2500 ms between the page's signal and the print step;
            // nothing here checks whether rendering has finished.
            Thread.sleep(2500);
        } catch (InterruptedException e) {
            // An interrupted wait is only logged, and the permission and print steps still follow.
            e.printStackTrace();
        }
        // The permission prompt and view changes must run on the UI thread. A screen left during
        // the wait prints nothing: its views are unbound once it is destroyed.
        runOnUiThread(new Runnable() {
            @Override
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
     * A denial is ignored, so no file is saved and no message is shown.
     */
    private void checkPermission() {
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

    /**
     * Runs only after a PDF has been saved, and returns without doing anything when no current
     * student is cached.
     */
    private void downloadCallBackNew() {
        StudentBean bean = ParentConfigCache.getInstance().getCurrentStudent();
        if (bean == null) {
            return;
        }
        // Sends the entries whole rather than only their ids, together with the student id and the
        // swapped type.
        mPresenter.downloadAndPrintPdf(new ApiListener() {
            @Override
            public void onError(Object o) {
                super.onError(o);

            }

            @Override
            public void onSuccess(Object o) {
                sendDownSuccess();
            }
        }, practiceIdAndClassIdStr, bean.stuId, type);
    }

    private void downloadPdf() {
        webViewToPDFUtil.printToPdf(webView, "下载打印", new WebViewToPDFUtil.PdfCallback() {
            @Override
            public void onError() {
                AppUtils.showTextToast("保存失败");
            }

            @Override
            public void onSuccess(String s) {
                // The presenter call starts before filePath is stored and before the file is
                // opened.
                downloadCallBackNew();

                filePath = s;
                webViewToPDFUtil.openPdf(mBaseActivity, new File(s));
            }
        });
    }

    private void sendDownSuccess() {
        IntegerListBean bean = new IntegerListBean();
        // Listeners receive the same ids the URL used, as integers: ["12-3", "15-4"] becomes [12,
        // 15].
        bean.arrayList = getIntList(data);
        EventBus.getDefault().post(bean);
    }

    private ArrayList<Integer> getIntList(ArrayList<String> arrayList) {
        ArrayList<Integer> list = new ArrayList<>();
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i) != null) {
                    // Null entries are skipped. Integer.parseInt throws NumberFormatException when
                    // the text before the first '-' is not a plain integer.
                    list.add(Integer.parseInt(arrayList.get(i).split("-")[0]));
                }
            }
        }
        return list;
    }

    private String getPracticeIds(ArrayList<String> arrayList) {
        StringBuilder stringBuilder = new StringBuilder();
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i) != null) {
                    String[] arr = arrayList.get(i).split("-");
                    // The index decides the separator, so a comma goes before every entry after
                    // the first.
                    stringBuilder.append(i > 0 ? "," : "");
                    stringBuilder.append(arr[0]);
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Unlike getPracticeIds, this keeps each entry whole, including the part after '-'.
     */
    private String getPracticeIds2(ArrayList<String> arrayList) {
        StringBuilder stringBuilder = new StringBuilder();
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                stringBuilder.append(i > 0 ? "," : "");
                stringBuilder.append(arrayList.get(i));
            }
        }
        return stringBuilder.toString();
    }

    @OnClick({com.pelnoren.topstudent.R.id.iv_back, com.pelnoren.topstudent.R.id.tv_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.pelnoren.topstudent.R.id.iv_back:
                finish();
                break;
            case com.pelnoren.topstudent.R.id.tv_open:
                // Reopens the saved PDF. Before a save succeeds, filePath is null and the tap is
                // ignored.
                if (!TextUtils.isEmpty(filePath)) {
                    webViewToPDFUtil.openPdf(mBaseActivity, new File(filePath));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object object) {

    }

    /**
     * Being static, the bridge holds no hidden reference to an outer activity; it reaches the
     * activity only through the context and the callback passed in.
     */
    public static class JsBridge {

        private Context context;

        private DataReturnListener callback;

        public JsBridge(Context context, DataReturnListener callback) {
            this.context = context;
            this.callback = callback;
        }

        /**
         * The annotation exposes this method to the page's script as android.dataReturn().
         */
        @JavascriptInterface
        public void dataReturn() {
            if (callback != null) {
                callback.onDataReturn();
            }
        }

        public interface DataReturnListener {
            void onDataReturn();
        }
    }

    /**
     * Injects a script that caps every img at 100% of its container's width and lets the height
     * follow the aspect ratio, so wide images fit the page width.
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
}
