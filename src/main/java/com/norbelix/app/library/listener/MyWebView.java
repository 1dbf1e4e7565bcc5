/*
 * Embeds web pages in a configured smtt WebView and bridges them to the native app in both
 * directions. Page scripts call the object registered as "appObj". Most of its methods pack their
 * arguments into a HashMap under fixed keys and pass it, with an integer action code, to the
 * IWebActionListener set by the host screen. Native code reaches the page through callJsFunction,
 * and after every page load it signals the page through the nativeDidRegisterJSBridge and
 * getNewDatas hooks. The WebViewClient routes links: custom-scheme, tel: and other-host links
 * leave the view. It also drives goBackTo through the shared pendingUrl field. The constructor
 * context must be an Activity, listeners are attached after construction, and release is meant to
 * be the last call.
 */
package com.norbelix.app.library.listener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.DeviceUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.UrlOpener;

import java.util.HashMap;

import me.jessyan.autosize.AutoSize;

/**
 * Description: webView
 */

public class MyWebView extends WebView {
    
    /**
     * Tag for the lifecycle and error log lines written by the chrome and view clients below.
     */
    private final String logTag = "web_ysz";
    /**
     * The constructor context cast to Activity. It is the owner of the geolocation dialog, the
     * target of every startActivity call, and the argument to AutoSize. It stays null only while
     * the superclass constructor runs.
     */
    private Activity activity;
    /**js调用android接口*/
    private IWebActionListener actionListener;
    /**页面事件回调*/
    private WebViewListener webViewListener;
    /**
     * Cached in initWebView. release uses it again to switch JavaScript off, so it must be set
     * before release is called.
     */
    private WebSettings settings;
    /**
     * Target of goBackTo. onPageStarted keeps stepping back through history until a started URL
     * contains this text, then clears it. Null or empty means no walk is in progress.
     */
    private String pendingUrl;
    /**
     * Set by the page through setGoBackData. While it is non-empty, each onPageFinished hands it
     * to the page's getNewDatas hook. Nothing in this class clears it, so every later page finish
     * delivers it again.
     */
    private String goBackData;
    
    /**
     * Each constructor hands the wrapped context to the superclass but passes the caller's
     * original context to initWebView. The cast to Activity there needs the unwrapped object; a
     * non-Activity context throws ClassCastException.
     */
    public MyWebView(Context context) {
        super(createConfigContext(context));
        initWebView(context);
    }
    
    public MyWebView(Context context, AttributeSet attrs) {
        super(createConfigContext(context), attrs);
        initWebView(context);
    }
    
    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(createConfigContext(context), attrs, defStyleAttr);
        initWebView(context);
    }
    
    /**
     * Builds the context the superclass is created with.
     */
    @SuppressLint("ObsoleteSdkInt")
    private static Context createConfigContext(Context context) {
        // On API 17 and above, returns a new context whose resources come from an empty
        // Configuration override. Older devices get the caller's context unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
    
    /**
     * Order matters here. Settings come first, then the clients and the "appObj" bridge, then the
     * user agent, which is derived from the default agent string the settings already hold.
     */
    private void initWebView(Context context) {
        // The only assignment of activity. Everything below that opens dialogs or activities
        // depends on it.
        this.activity = (Activity) context;
        settings = this.getSettings();
        settings.setJavaScriptEnabled(true);
        // Remote content debugging is switched on only on KitKat and above, and only when the
        // installed app carries the debuggable flag, so release builds keep it off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
            && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        requestFocus();
        //设置编码
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowFileAccess(true);
        
        //禁用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // getDir with mode 0 (MODE_PRIVATE) creates or returns the app-private "database"
        // directory. Its path becomes the geolocation database location two lines below.
        String appCacheDir = context.getDir("database",0).getPath();
        
        // Geolocation needs both this flag and a database path. Each request still passes through
        // the confirmation dialog in onGeolocationPermissionsShowPrompt.
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(appCacheDir);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setBlockNetworkImage(false);  //不阻止加载网络图片
        settings.setSaveFormData(true); //保存表单数据
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        
        //设置自适应屏幕，两者合用
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // setLayoutAlgorithm is a plain setter, so this call replaces the NARROW_COLUMNS value
        // just set. SINGLE_COLUMN is the algorithm in effect.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        
        // The clients are installed before the bridge object. Page scripts reach the object's
        // @JavascriptInterface methods as window.appObj.name(...).
        setupWebListeners();
        //H5暴露java方法
        addJavascriptInterface(getHtmlObject(), "appObj");
        this.setFocusableInTouchMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0: 始终允许混合内容
            settings.setMixedContentMode(0);
        }
        // The default agent must be read before setUserAgent replaces it. DeviceUtils builds the
        // final string from it together with the two fixed identifier strings.
        String userAgentString = settings.getUserAgentString();
        String webUserAgentString = DeviceUtils.buildUserAgent(activity,
            userAgentString, "parent_XueJianSheng", "2.3.1");
        settings.setUserAgent(webUserAgentString);
    }
    
    /**
     * Installs four handlers: a chrome client for geolocation, progress and title; a view client
     * for page events and link routing; a touch listener for focus; and a download listener.
     */
    private void setupWebListeners() {
        setWebChromeClient(new WebChromeClient() {
            // Shows a non-cancelable dialog, so the user must choose OK or Cancel. Each button
            // answers the callback with retain set to false, so the choice is not remembered and
            // the same origin is asked again next time. show() returns at once, so super runs
            // while the dialog is still open.
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissionsCallback callback) {
                new AlertDialog.Builder(activity)
                    .setMessage(origin + " 请求获取您的位置")
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Arguments are origin, allow, retain: allowed for this request only.
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
                // Runs right after show(), not after the user answers.
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                LogUtils.infoWithTag(logTag, "onGeolocationPermissionsShowPrompt");
            }
            
            // Left to the default alert handling; no native dialog is added here.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
            
            // Progress and title are forwarded to webViewListener only when one is set. Without a
            // listener they are silently dropped.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (webViewListener != null) {
                    webViewListener.onProgressChanged(view, newProgress);
                }
            }
            
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (webViewListener != null) {
                    webViewListener.onReceivedTitle(view, title);
                }
            }
        });
        
        
        this.setWebViewClient(new WebViewClient() {
            // Runs in a fixed order: the host's listener first, then the bridge-ready hook, then
            // the pending back data. Each JS call is guarded in callJsFunction, so pages without
            // these functions are unaffected.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                
                if (webViewListener != null) {
                    webViewListener.onPageFinished(view, url);
                }
                // Passes the finished URL as the string argument. It is escaped before it goes
                // into the script, so quotes in the URL cannot end the literal.
                callJsFunction("nativeDidRegisterJSBridge", url);
                
                // Empty or null goBackData skips the call. For example, after
                // setGoBackData("{\"id\":3}") every later finished page receives
                // getNewDatas('{"id":3}').
                if (!TextUtils.isEmpty(goBackData)) {
                    callJsFunction("getNewDatas", goBackData);
                }
            }
            
            // Besides notifying the listener, this drives goBackTo.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.infoWithTag(logTag, "onPageStarted");
                
                if (webViewListener != null) {
                    webViewListener.onPageStarted(view, url, favicon);
                }
                
                // Trace for goBackTo("/list"): pendingUrl is "/list" and one goBack runs. If the
                // next start is ".../detail", it lacks "/list", so the code goes back again. When
                // a start at ".../list" arrives, pendingUrl is cleared and the walk stops.
                if (!TextUtils.isEmpty(pendingUrl)) {
                    if (!url.contains(pendingUrl)) {
                        // With no history left the walk stops, but pendingUrl stays set. The next
                        // unrelated page start is checked against it again.
                        if (canGoBack()) {
                            goBack();
                        }
                    }else {
                        pendingUrl = null;
                    }
                }
            }
            
            // Load errors are only logged. Default handling then runs, and webViewListener is not
            // told.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtils.infoWithTag(logTag, "onReceivedError");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
            
            // Every certificate error cancels the load, with no prompt and no listener callback.
            // Pages whose certificates fail never display.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
                LogUtils.infoWithTag(logTag, "onReceivedSslError");
            }
            
            
            
            // Returning true consumes the URL and returning false lets this view load it. The
            // rules are checked in order, and the first match wins.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing this marker text is stopped and consumed without loading.
                if (url.indexOf("http://goforwardsoftwarewithopenmenu") != -1) {
                    view.stopLoading();
                    if (activity.getParent() == null) {
                    
                    }
                    return true;
                }
                // Any exception raised while routing, for example an ActivityNotFoundException
                // from startActivity, is printed and the URL is consumed. The view then neither
                // loads it nor runs the page hook below.
                try {
                    if (url.startsWith("lixue://")) {
                        view.stopLoading();
                        UrlOpener.openUrl(activity, url);
                        return true;
                    }else if (url.startsWith("tel:")) {
                        view.stopLoading();
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                        return true;
                    }else if (openOtherSiteInBrowser(activity, view, url)) {
                        return true;
                    }
                } catch (Exception e) {
                    // Returning true here means a failed hand-off leaves the current page in
                    // place.
                    e.printStackTrace();
                    return true;
                }
                
                // Only same-host and non-http URLs reach this point. Before the view loads them,
                // the page's onDBNewOpenBack hook is called if the page defines it. The empty
                // callback discards the script result, and before KitKat a javascript: URL is used
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    evaluateJavascript("if(window.onDBNewOpenBack){window.onDBNewOpenBack()}", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                }else {
                    loadUrl("javascript:if(window.onDBNewOpenBack){window.onDBNewOpenBack()}");
                }
                // false lets this WebView load the URL itself.
                return false;
            }
            
        });
        
        
        //处理软键盘
        setOnTouchListener(new OnTouchListener() {
            // On every press and release the view takes focus if it lacks it, so form fields
            // inside the page can bring up the soft keyboard.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                    if (!v.hasFocus()) {
                        v.requestFocus();
                    }
                }
                // Returning false leaves the event unconsumed, so the WebView still scrolls,
                // clicks and selects as usual.
                return false;
            }
        });
        
        // Downloads are not saved by this view. The URL is handed to whatever app handles
        // ACTION_VIEW, and the user agent, content disposition, MIME type and length arguments are
        // ignored.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                // When no app can open the URL, the exception is printed and nothing else happens.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    /**
     * 开放接口给h5 在正式版发布时进行了混淆处理,这里加上注解保护方法不被混淆
     * android 4.2版本以上 用@JavascriptInterface
     */
    public Object getHtmlObject() {
        // Anonymous bridge object. Each annotated method is reachable from page script. Nearly all
        // of them do nothing when actionListener is null and ignore the listener's return value.
        // getStudentId is the one that returns it to the page, and isInApp and getNavInfo answer
        // without the listener.
        return new Object() {
            // closeGame and exitH5Page both send ACTION_EXIT_H5 with null params, so the listener
            // cannot tell them apart.
            @JavascriptInterface
            public void closeGame() {
                //退出页面
                LogUtils.infoWithTag("YSZ_TAG", "exit");
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_EXIT_H5, null);
                }
            }
            
            // Two methods are exposed as shareImg. This one, taking a url, sends
            // ACTION_SHARE_IMG_BY_URL with key "url". The no-argument one sends ACTION_SHARE_IMG
            // with an empty map.
            @JavascriptInterface
            public void shareImg(String url) {
                //图片网络分享
                if (actionListener != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("url", url);
                    actionListener.onReceiveAction(IWebActionListener.ACTION_SHARE_IMG_BY_URL, params);
                }
            }
            
            // Same action and log line as closeGame.
            @JavascriptInterface
            public void exitH5Page() {
                //退出页面
                LogUtils.infoWithTag("YSZ_TAG", "exit");
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_EXIT_H5, null);
                }
            }
            
            // The listener's return value is dropped, so the id does not come back to the page
            // through this call.
            @JavascriptInterface
            public void getUniqueId() {
                //获取设备id
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_GET_UNIQUEID, null);
                }
            }
            
            @JavascriptInterface
            public void copy(String content) {
                //复制内容
                LogUtils.infoWithTag("YSZ_TAG", "copy content:" + content);
                if (actionListener != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("content", content);
                    actionListener.onReceiveAction(IWebActionListener.ACTION_COPY_CONTENT, params);
                }
            }
            
            @JavascriptInterface
            public void codeShow(String url) {
                //下载二维码
                LogUtils.infoWithTag("YSZ_TAG", "codeShow url:" + url);
                if (actionListener != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("url", url);
                    actionListener.onReceiveAction(IWebActionListener.ACTION_DOWN_QR_CODE, params);
                }
            }
            
            // The content argument is stored under key "url", the same key codeShow uses.
            @JavascriptInterface
            public void shareCode(String content) {
                //保存二维码并分享
                LogUtils.infoWithTag("YSZ_TAG", "shareCode url:" + content);
                if (actionListener != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("url", content);
                    actionListener.onReceiveAction(IWebActionListener.ACTION_SHARE_QR_CODE, params);
                }
            }
            
            // Argument order is url, then questionId. They are stored as "linkUrl" and "itemId".
            @JavascriptInterface
            public void seeQuestionDetail(String url, String questionId) {
                //查看题目详情
                LogUtils.infoWithTag("YSZ_TAG", "seeQuestionDetail");
                if (actionListener != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("itemId", questionId);
                    params.put("linkUrl", url);
                    actionListener.onReceiveAction(IWebActionListener.ACTION_SEE_QUESTION_DETAIL, params);
                }
            }
            
            // A null tips leaves the map empty. The listener then receives an empty map rather
            // than null and must supply its own text.
            @JavascriptInterface
            public void showLoading(String tips) {
                //显示加载框
                if (actionListener != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    if (tips != null) params.put("loadText", tips);
                    actionListener.onReceiveAction(IWebActionListener.ACTION_SHOW_LOADING, params);
                }
            }
            
            @JavascriptInterface
            public void downLoad(String url) {
                //下载
                if (actionListener != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("url", url);
                    actionListener.onReceiveAction(IWebActionListener.ACTION_DOWNLOAD, params);
                }
            }
            
            @JavascriptInterface
            public void cancelLoading() {
                //取消加载框
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_CANCEL_LOADING, null);
                }
            }
            
            @JavascriptInterface
            public void pageLoadFinished() {
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_PAGE_LOAD_FINISHED, null);
                }
            }
            
            @JavascriptInterface
            public void playVideo(String url) {
                //播放视频
                if (actionListener != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("videoUrl", url);
                    actionListener.onReceiveAction(IWebActionListener.ACTION_PLAY_VIDEO, params);
                }
            }
            
            @JavascriptInterface
            public void openWindow(String openParams) {
                //打开webActivity
                if (actionListener != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("json", openParams);
                    actionListener.onReceiveAction(IWebActionListener.ACTION_OPEN_ACTIVITY, params);
                }
            }
            
            // The boolean is boxed into the map as a Boolean under "isReload".
            @JavascriptInterface
            public void reappearNeedReload(boolean isReload) {
                //重新出现是否需要reload
                if (actionListener != null) {
                    LogUtils.info("isReload:" + isReload);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("isReload", isReload);
                    actionListener.onReceiveAction(IWebActionListener.ACTION_NEED_RELOAD, params);
                }
                
            }
            
            // Only stores the value. It takes effect on the next onPageFinished, and passing null
            // or "" stops further getNewDatas calls.
            @JavascriptInterface
            public void setGoBackData(String goBackData) {
                MyWebView.this.goBackData = goBackData;
            }
            
            @JavascriptInterface
            public void seeAnswerState(String questionId, String status) {
                
            }
            
            // String.valueOf turns a null argument into the four-character text "null", so the map
            // never holds a null here.
            @JavascriptInterface
            public void sendBase64Data(String base64) {
                if (actionListener != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("base64", String.valueOf(base64));
                    actionListener.onReceiveAction(IWebActionListener.ACTION_UPLOAD_BASE64_IMAGE, params);
                }
            }
            
            // The int is stored as text, for example 0 becomes "0", so the listener must read a
            // String, not an Integer.
            @JavascriptInterface
            public void saveBut(int visible) {
                if (actionListener != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("visible", String.valueOf(visible));
                    actionListener.onReceiveAction(IWebActionListener.ACTION_VISIBLE_SAVE_BUTTON, params);
                }
                
                
            }
            
            @JavascriptInterface
            public void showMessage(String message) {
                if (actionListener != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("message", message);
                    actionListener.onReceiveAction(IWebActionListener.ACTION_SHOW_MESSAGE, params);
                }
            }
            
            @JavascriptInterface
            public void shareUrl(String url, String source, String title, String describe) {
                if (actionListener != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("url", url);
                    params.put("source", source);
                    params.put("title", title);
                    params.put("describe", describe);
                    actionListener.onReceiveAction(IWebActionListener.ACTION_SHARE_URL_TITLE_DESCRIBE, params);
                }
            }
            
            @JavascriptInterface
            public void rechargeBeans() {
                //充值豆子 进入支付页面
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_RECHARGE_BEANS, null);
                }
            }
            
            @JavascriptInterface
            public void endTimeTable() {
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_END_TIMETABLE, null);
                }
            }
            
            @JavascriptInterface
            public void closeLive() {
                LogUtils.error("MyWebVeiw关闭直播:closeLive()");
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_CLOSE_LIVE, null);
                }
            }
            
            // The map is filled before the listener check. openLive and openAssistantLive differ
            // only in action code, 32 versus 35.
            @JavascriptInterface
            public void openLive(String params) {
                HashMap<String, Object> webParams = new HashMap<>();
                webParams.put("json", params);
                LogUtils.error("MyWebVeiw打开直播:openLive()");
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_OPEN_LIVE, webParams);
                }
                
            }
            
            @JavascriptInterface
            public void openMike(boolean isOpen) {
                HashMap<String, Object> webParams = new HashMap<>();
                webParams.put("isOpen", isOpen);
                LogUtils.error("MyWebVeiw开关麦:openMike(" + isOpen + ")");
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_OPEN_MIKE, webParams);
                }
            }
            
            @JavascriptInterface
            public void closeAssistantLive() {
                LogUtils.error("MyWebVeiw关闭小组频道直播:closeAssistantLive()");
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_CLOSE_LIVE2, null);
                }
                
            }
            
            @JavascriptInterface
            public void openAssistantLive(String params) {
                HashMap<String, Object> webParams = new HashMap<>();
                webParams.put("json", params);
                LogUtils.error("MyWebVeiw打开小组频道直播:openAssistantLive()");
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_OPEN_LIVE2, webParams);
                }
                
            }
            
            @JavascriptInterface
            public void exitLiveFullScreen() {
                //退出直播全屏
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_EXIT_LIVE_FULL_SCREEN, null);
                }
            }
            
            @JavascriptInterface
            public void showLiveFullScreen() {
                //直播全屏
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_SHOW_LIVE_FULL_SCREEN, null);
                }
            }
            
            @JavascriptInterface
            public void setNavCloseBtnVisible(boolean isVisible) {
                //顶部导航左边的关闭按钮
                if (actionListener != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("isVisible", isVisible);
                    actionListener
                        .onReceiveAction(IWebActionListener.ACTION_SET_CLOSE_BTN_VISIBLE, params);
                }
            }
            
            // A null title is ignored even when a listener exists.
            @JavascriptInterface
            public void setTitle(String title) {
                if (title != null && actionListener != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("title", title);
                    actionListener.onReceiveAction(IWebActionListener.ACTION_SET_NAV_TITLE, params);
                }
            }
            
            @JavascriptInterface
            public void giftExchange() {
                //礼品兑换
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_GIFT_EXCHANGE, null);
                }
            }
            
            @JavascriptInterface
            public void directAuthorize() {
                //直接授权
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_AUTHORIZE, null);
                }
            }
            
            @JavascriptInterface
            public void resumeLiveScreen() {
                //重新开始直播
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_RESUME_LIVE_SCREEN, null);
                }
            }
            
            @JavascriptInterface
            public void netCheck() {
                //网络检查
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_NET_CHECK, null);
                }
            }
            
            // The id is boxed as a Long under "timetableTaskId".
            @JavascriptInterface
            public void goSelfStudyDetail(long timetableTaskId){
                //自习详情
                if (actionListener != null) {
                    HashMap<String,Object> param = new HashMap<>();
                    param.put("timetableTaskId",timetableTaskId);
                    actionListener.onReceiveAction(IWebActionListener.ACTION_GO_InClassSelfStudyDetailActivity, param);
                }
            }
            
            @JavascriptInterface
            public void getMikePerssion() {
                //麦克风权限
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_MIC_PERMISSION, null);
                }
            }
            
            @JavascriptInterface
            public void unknowOperatePermission() {
                //未知操作权限
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_MANUAL, null);
                }
            }
            
            // Shares its name with the WebView navigation method but does not navigate. It only
            // asks the listener to handle ACTION_GO_BACK.
            @JavascriptInterface
            public void goBack() {
                //退出页面
                LogUtils.infoWithTag("YSZ_TAG", "exit");
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_GO_BACK, null);
                }
            }
            
            // Constant true, answered without the listener, so a page can detect the bridge.
            @JavascriptInterface
            public boolean isInApp() {
                return true;
            }
            
            // The only bridge method whose result reaches the page: the listener's String reply,
            // or "" when no listener is set.
            @JavascriptInterface
            public String getStudentId() {
                //获取学生ID
                if (actionListener != null) {
                    return actionListener.onReceiveAction(IWebActionListener.ACTION_GET_STUDENT_ID, null);
                }
                return "";
            }
            
            // Answers without the listener, returning a JSON text of pixel sizes.
            @JavascriptInterface
            public String getNavInfo() {
                //获取导航栏尺寸信息
                int density = DensityUtils.dp2px(getContext(), 1.0F);
                // Every size is a dp count times the integer dp2px gives for 1 dp. If dp2px yields
                // 3, the result is navHeight 135, titleFontSize 57, rightBtnFontSize 45, density
                // 3.
                String info = String.format("{\"navHeight\":%s,\"titleFontSize\":%s,\"rightBtnFontSize\":%s,\"density\":%s}",45 * density, 19 * density, 15 * density, density);
                LogUtils.info("getNavInfo():" + info);
                return info;
            }
            
            @JavascriptInterface
            public void inviteFriends() {
                //邀请好友
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_INVITE_FRIENDS, null);
                }
            }
            
            @JavascriptInterface
            public void perfectStudentInfo() {
                //完善学生信息
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_PERFECT_STUDENT_INFO, null);
                }
            }
            
            @JavascriptInterface
            public void uploadPictures(String xjsJson) {
                //拍照录音上传任务
                if (actionListener != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("json", xjsJson);
                    actionListener.onReceiveAction(IWebActionListener.ACTION_UPLOAD_PICTURES, params);
                }
            }
            
            // No-argument overload. An empty map is always passed, even though it carries nothing.
            @JavascriptInterface
            public void shareImg() {
                //分享图片
                HashMap<String, Object> params = new HashMap<>();
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_SHARE_IMG, params);
                }
            }
            
            @JavascriptInterface
            public void callPhone(String phoneNo) {
                //拨打电话
                if (actionListener != null ) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("phone",phoneNo);
                    actionListener.onReceiveAction(IWebActionListener.ACTION_CALL_PHONE, params);
                }
            }
            
            // The four navigation-bar methods each send their own action code with null params.
            @JavascriptInterface
            public void showTopNavigationBar() {
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_SHOW_TOP_NAVIGATION_BAR, null);
                }
            }
            
            @JavascriptInterface
            public void hideTopNavigationBar() {
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_HIDE_TOP_NAVIGATION_BAR, null);
                }
            }
            
            @JavascriptInterface
            public void showBottomNavigationBar() {
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_SHOW_BOTTOM_NAVIGATION_BAR, null);
                }
            }
            
            @JavascriptInterface
            public void hideBottomNavigationBar() {
                if (actionListener != null) {
                    actionListener.onReceiveAction(IWebActionListener.ACTION_HIDE_BOTTOM_NAVIGATION_BAR, null);
                }
            }
        };
    }
    
    /**
     * 其他网站的链接交给浏览器打开，不在带有appObj的页面里加载。打开了返回true。
     * Screens that set their own web client call it from their shouldOverrideUrlLoading too.
     */
    public static boolean openOtherSiteInBrowser(Activity activity, WebView view, String url) {
        if ((url.startsWith("http://") || url.startsWith("https://"))
                && !TextUtils.equals(Uri.parse(url).getHost(), view.getUrl() == null ? null : Uri.parse(view.getUrl()).getHost())) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
        return false;
    }

    /**
     * 转义后放入js单引号字符串中
     */
    private static String escapeJsString(String value) {
        // null stays null. callJsFunction then places the text null inside quotes, so the page
        // receives the string "null".
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the escapes added afterwards are not doubled again.
        // Example: It's a\b becomes It\'s a\\b, which is safe inside single quotes, and line
        // breaks become \n and \r.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
    
    /**
     * java调用js 方法
     *
     * @param funName  js方法名
     * @param jsonData 数据
     */
    public void callJsFunction(String funName, String jsonData) {
        // funName is inserted unescaped and must be a plain identifier. Only the data argument is
        // escaped.
        String escapedData = escapeJsString(jsonData);
        // The script is wrapped as if(window.f){window.f('data')}, so a page lacking the function
        // skips it silently. KitKat and later use evaluateJavascript and drop the result; older
        // devices load it as a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript("if(window." + funName + "){window." + funName + "('" + escapedData + "')}", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }else {
            loadUrl("javascript:if(window." + funName + "){window." + funName + "('" + escapedData + "')}");
        }
    }
    
    /**
     * java调用js 方法
     *
     * @param funName  js方法名
     * @param jsonData 数据
     */
    public void callJsFunctionWithCallback(String funName, String jsonData, ValueCallback<String> callback) {
        // Same script as callJsFunction, but the caller's callback receives the evaluation result.
        String escapedData = escapeJsString(jsonData);
        // Before KitKat the javascript: URL path is taken, and the callback is never invoked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript("if(window." + funName + "){window." + funName + "('" + escapedData + "')}", callback);
        }else {
            loadUrl("javascript:if(window." + funName + "){window." + funName + "('" + escapedData + "')}");
        }
    }
    
    
    /**
     * 添加自定义webViewClient
     *
     * @param webViewClient webViewClient
     */
    public void setCustomWebViewClient(WebViewClient webViewClient) {
        // Replaces the client installed in setupWebListeners. Link routing, SSL cancelling,
        // page-event forwarding, goBackTo handling and the onPageFinished JS hooks all stop unless
        // the new client does them itself.
        setWebViewClient(webViewClient);
    }
    
    /**
     * 设置js调用android 事件监听器
     *
     * @param listener 事件监听器
     */
    public void setIWebActionListener(IWebActionListener listener) {
            // Replaces any earlier listener. Passing null turns every bridge action into a no-op,
            // and getStudentId then returns "".
            this.actionListener = listener;
        }
    
    /**
     * Can run while the superclass constructor is still executing, before activity is assigned,
     * hence the null check. Afterwards each call reapplies AutoSize's global density conversion to
     * the activity.
     */
    @Override
    public void setOverScrollMode(int mode) {
        super.setOverScrollMode(mode);
        if (activity != null) {
            AutoSize.autoConvertDensityOfGlobal(activity);
        }
    }
    
    /**
     * 设置event事件 回调
     *
     * @param listener 回调接口
     */
    public void setWebViewListener(WebViewListener listener) {
        this.webViewListener = listener;
    }
    
    /**
     * goBack直到遇到url
     *
     * @param url
     */
    public void goBackTo(String url) {
        // Sets the target, then steps back once; onPageStarted continues the walk. With null or
        // empty url, onPageStarted ignores pendingUrl, so exactly one step back happens.
        pendingUrl = url;
        goBack();
    }
    
    /**
     * js调用Android 方法
     */
    public interface IWebActionListener {
        
        /**
         * Action codes passed to onReceiveAction. Receivers distinguish actions only by these
         * ints, so each value must stay distinct. The numbering has gaps, and
         * ACTION_START_CHALLENGE is 100.
         */
        int ACTION_GET_UNIQUEID = 1;
        int ACTION_SEE_QUESTION_DETAIL = 2;
        int ACTION_EXIT_H5 = 3;
        int ACTION_HIDE_BOTTOM_NAVIGATION_BAR = 4;
        int ACTION_SHOW_BOTTOM_NAVIGATION_BAR = 5;
        int ACTION_HIDE_TOP_NAVIGATION_BAR = 6;
        int ACTION_SHOW_TOP_NAVIGATION_BAR = 7;
        int ACTION_SET_RIGHT_NAV_BTN = 8;
        int ACTION_SET_LEFT_NAV_BTN = 9;
        int ACTION_SET_NAV_TITLE = 10;
        int ACTION_SET_CLOSE_BTN_VISIBLE = 11;
        int ACTION_GO_BACK = 12;
        int ACTION_GO_BACK_TIMES = 13;
        int ACTION_GO_BACK_URL = 14;
        int ACTION_SHOW_LOADING = 15;
        int ACTION_CANCEL_LOADING = 16;
        int ACTION_PAGE_LOAD_FINISHED = 17;
        int ACTION_PLAY_VIDEO = 18;
        int ACTION_OPEN_ACTIVITY = 19;
        int ACTION_START_CHALLENGE = 100;//开始答题挑战
        int ACTION_NEED_RELOAD = 22;//回来是否要reload
        int ACTION_SHARE_IMG = 23;//分享图片
        int ACTION_COPY_CONTENT = 24;//复制内容
        int ACTION_INVITE_FRIENDS = 25;//邀请好友
        int ACTION_PERFECT_STUDENT_INFO = 26;//完善学生信息
        int ACTION_UPLOAD_PICTURES = 27;//拍照录音上传
        int ACTION_DOWNLOAD = 28;//下载
        int ACTION_SHARE_IMG_BY_URL = 29;//图片网络分享
        int ACTION_RECHARGE_BEANS = 30;//充值豆子
        int ACTION_END_TIMETABLE = 31;//结束上课
        int ACTION_OPEN_LIVE = 32;//打开直播
        int ACTION_CLOSE_LIVE = 33;//关闭直播
        int ACTION_OPEN_MIKE = 34;//直播中开关麦
        int ACTION_OPEN_LIVE2 = 35;//打开小组频道直播
        int ACTION_CLOSE_LIVE2 = 36;//关闭小组频道直播
        int ACTION_EXIT_LIVE_FULL_SCREEN = 37;//退出直播全屏
        int ACTION_MIC_PERMISSION = 38;//麦克风权限
        int ACTION_MANUAL = 39;//手动操作
        int ACTION_AUTHORIZE = 40;//直接授权
        int ACTION_SHOW_LIVE_FULL_SCREEN = 41;//直播全屏
        int ACTION_RESUME_LIVE_SCREEN = 42;//重新开始直播
        int ACTION_NET_CHECK = 43;//网络检查
        int ACTION_GO_InClassSelfStudyDetailActivity = 44;
        int ACTION_CALL_PHONE = 45;//拨打电话
        int ACTION_SHOW_MESSAGE = 46;//显示消息
        int ACTION_GIFT_EXCHANGE = 47;//礼品兑换
        int ACTION_VISIBLE_SAVE_BUTTON = 48;//保存按钮是否可见
        int ACTION_UPLOAD_BASE64_IMAGE = 49;//上传base64图片
        int ACTION_SHARE_URL_TITLE_DESCRIBE = 50;//分享链接
        int ACTION_DOWN_QR_CODE = 51;//微课二维码下载
        int ACTION_SHARE_QR_CODE = 52;//微课二维码分享
        int ACTION_GET_STUDENT_ID = 53;//获取学生ID
        
        
        /**
         *  h5调用java接口
         *
         * @param action 事件类型
         * @param params 参数
         */
        String onReceiveAction(int action, HashMap params);
    }
    
    /**
     * 释放资源
     */
    public void release() {
        // Teardown in order: load a blank page, detach from the parent, stop loading and switch
        // off JavaScript, clear history, views, cache, form data and matches, drop the view
        // client, stop cookie sync, and destroy last. Any Throwable is printed, so a failing step
        // cannot crash the caller. The view must not be used afterwards.
        try {
            // Loading an empty document first replaces the current page before the view is torn
            // down.
            this.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            
            // Detaching assumes the parent is a ViewGroup, as any view parent in a layout is.
            ViewParent parent = this.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this);
            }
    
            // JavaScript is turned off through the cached settings, so the initWebView settings
            // must exist before this runs.
            stopLoading();
            settings.setJavaScriptEnabled(false);
            clearHistory();
            clearView();
            removeAllViews();
    
            clearCache(true);
            clearFormData();
            clearMatches();
            removeAllViewsInLayout();
            setWebViewClient(null);
            
            // Cookie syncing stops before destroy, which must stay the final call because the view
            // is unusable after it.
            CookieSyncManager.getInstance().stopSync();
            this.destroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
