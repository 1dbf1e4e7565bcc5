/*
 * Configures a web view for question pages and wires it to the hosting Activity. Both constructors
 * run initWebView, which sets JavaScript, storage, zoom, layout and geolocation options, installs
 * chrome, page, touch and download callbacks, and exposes a script object named appObj. Page
 * start, progress, title and finish events go to an optional WebViewListener. After a page
 * finishes, the view calls a page-side hook and attaches click handlers to its images that call
 * back into appObj. Custom-scheme and phone links are handed to other activities, while other
 * links load in place.
 */
package com.norbelix.app.library.view.question.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.norbelix.app.library.listener.WebViewListener;
import com.norbelix.app.library.util.DeviceUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.UrlOpener;

public class QuestionWebView extends WebView
{
    /**
     * Set by casting the constructor context, so the view must be built from an Activity or
     * initWebView throws ClassCastException; it owns the location dialog and starts every external
     * intent.
     */
    private Activity activity;
    /**
     * Set through setIWebActionListener; its interface declares no methods.
     */
    private IWebActionListener actionListener;
    /**
     * Optional receiver of page events; each forwarding call checks it for null, so it may be set
     * at any time or left unset.
     */
    private WebViewListener webViewListener;

    public QuestionWebView(Context context)
    {
        super(context);
        initWebView(context);
    }

    /**
     * Order matters here: settings first, then the callbacks and the appObj interface, so all are
     * in place before the caller loads any page.
     */
    private void initWebView(Context context)
    {
        WebSettings settings = getSettings();
        this.activity = ((Activity) context);
        settings.setJavaScriptEnabled(true);
        // Contents debugging is a static, process-wide switch available from KitKat on.
        boolean debugEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (debugEnabled)
            WebView.setWebContentsDebuggingEnabled(true);
        requestFocus();
        settings.setDefaultTextEncodingName("utf-8");
        // This FAR default is replaced below by a choice based on screen density.
        WebSettings.ZoomDensity newDefaultDensity = WebSettings.ZoomDensity.FAR;
        settings.setDefaultZoom(newDefaultDensity);
        // Low density gives CLOSE, high gives FAR, and medium or any other density, for example
        // xhdpi, falls back to MEDIUM.
        switch (getResources().getDisplayMetrics().densityDpi)
        {
            case DisplayMetrics.DENSITY_LOW:
                newDefaultDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                newDefaultDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                newDefaultDensity = WebSettings.ZoomDensity.FAR;
                break;
            default:
                newDefaultDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
        }
        settings.setDefaultZoom(newDefaultDensity);
        settings.setSupportZoom(true);
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // getDir creates the private directory named database if it does not exist; its path holds
        // geolocation permission data.
        String databasePath = context.getDir("database",
                Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(databasePath);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        else
        {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        setupListeners();
        QuestionWebView webView = this;
        // Page script reaches the object from getHtmlObject as appObj; the image click script
        // injected in onPageFinished calls appObj.startPhotoActivity.
        webView.addJavascriptInterface(getHtmlObject(), "appObj");
        webView.setFocusableInTouchMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // The constant comes from the platform WebSettings class; NEVER_ALLOW blocks http
            // subresources on https pages.
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The current agent string is passed to DeviceUtils.buildUserAgent together with an app
        // tag and a version string, and its result replaces the agent.
        String userAgent = settings.getUserAgentString();
        settings.setUserAgent(
                DeviceUtils.buildUserAgent(this.activity, userAgent, "parent_XueJianSheng",
                        "2.3.1"));
    }

    private void setupListeners()
    {
        setWebChromeClient(new WebChromeClient()
        {

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                    final GeolocationPermissionsCallback callback)
            {
                // Asks the user before granting location access to the origin, for this request
                // only, since the third argument asks not to retain the choice.
                new AlertDialog.Builder(QuestionWebView.this.activity)
                        .setTitle(origin)
                        .setMessage("是否允许该页面获取您的位置？")
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        callback.invoke(origin, true, false);
                                    }
                                })
                        .setNegativeButton(android.R.string.cancel,
                                new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        callback.invoke(origin, false, false);
                                    }
                                })
                        .setOnCancelListener(new DialogInterface.OnCancelListener()
                        {
                            @Override
                            public void onCancel(DialogInterface dialog)
                            {
                                // A back-press dismissal still answers the callback, as a denial.
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                // The base handler also runs right after the dialog is shown, without waiting for
                // the user's choice.
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                LogUtils.info("onGeolocationPermissionsShowPrompt");
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message,
                    JsResult jsResult)
            {
                return super.onJsAlert(webView, url, message, jsResult);
            }

            @Override
            public void onProgressChanged(WebView webView, int progress)
            {
                super.onProgressChanged(webView, progress);
                if (QuestionWebView.this.webViewListener != null)
                {
                    QuestionWebView.this.webViewListener.onProgressChanged(webView, progress);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title)
            {
                super.onReceivedTitle(webView, title);
                if (QuestionWebView.this.webViewListener != null)
                {
                    QuestionWebView.this.webViewListener.onReceivedTitle(webView, title);
                }
            }
        });

        setWebViewClient(new WebViewClient()
        {

            @Override
            public void onPageFinished(WebView webView, String url)
            {
                super.onPageFinished(webView, url);
                if (QuestionWebView.this.webViewListener != null)
                {
                    QuestionWebView.this.webViewListener.onPageFinished(webView, url);

                }
                // Invokes the page's global nativeDidRegisterJSBridge with the finished URL, only
                // if the page defines it.
                QuestionWebView.this.callJavascript("nativeDidRegisterJSBridge", url);
                // Builds an anonymous function that sets onclick on each img in the document at
                // this moment, so images added later get no handler; a click passes the image src
                // to appObj.startPhotoActivity.
                String js = "function()\n";
                js += " { var imgs = document.getElementsByTagName(\"img\");" +
                        "for(var i = 0; i < imgs.length; i++){  imgs[i].onclick = function()\n" +
                        "{appObj.startPhotoActivity(this.src);}}}";
                // Wrapped as (function(){...})() so it runs immediately through a javascript: URL.
                QuestionWebView.this.loadUrl("javascript:(" + js + ")()");
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon)
            {
                super.onPageStarted(webView, url, favicon);
                LogUtils.info("onPageStarted");
                if (QuestionWebView.this.webViewListener != null)
                {
                    QuestionWebView.this.webViewListener.onPageStarted(webView, url, favicon);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                    String failingUrl)
            {
                LogUtils.info("onReceivedError");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
            {
                // Cancels any load that hits an SSL certificate error, so such pages do not load.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView webView, String url)
            {
                // Any URL containing this marker is stopped and consumed; returning true keeps the
                // view from navigating to it.
                if (url.indexOf("http://goforwardsoftwarewithopenmenu") != -1)
                {
                    webView.stopLoading();
                    if (QuestionWebView.this.activity.getParent() == null)
                    {
                    }
                    return true;
                }
                // If opening the external target fails, for example when no activity handles the
                // intent, the error is printed and the URL is still consumed so the view does not
                // load it.
                try
                {
                    if (url.contains("ysz://"))
                    {
                        webView.stopLoading();
                        UrlOpener.openUrl(QuestionWebView.this.activity, url);
                        return true;
                    }
                    if (url.startsWith("tel:"))
                    {
                        webView.stopLoading();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        QuestionWebView.this.activity.startActivity(intent);
                        return true;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    return true;
                }
                // For every other URL the current page's onDBNewOpenBack hook runs if defined, and
                // returning false then lets the view load the URL itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    QuestionWebView.this.evaluateJavascript(
                            "if(window.onDBNewOpenBack){window.onDBNewOpenBack()}",
                            new ValueCallback<String>()
                            {
                                @Override
                                public void onReceiveValue(String value)
                                {

                                }
                            });
                }
                else
                {
                    QuestionWebView.this.loadUrl(
                            "javascript:if(window.onDBNewOpenBack){window.onDBNewOpenBack()}");
                }
                return false;
            }
        });
        // Requests focus on press and release; returning false leaves the event to the web view's
        // own scrolling and click handling.
        setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent event)
            {

                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!view.hasFocus())
                        {
                            view.requestFocus();
                        }
                        break;
                    default:
                        break;
                }

                return false;
            }
        });

        // Downloads are not handled inside the view; the URL goes to whatever activity handles
        // ACTION_VIEW for it.
        setDownloadListener(new DownloadListener()
        {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                    String mimetype, long contentLength)
            {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                QuestionWebView.this.activity.startActivity(intent);
            }
        });
    }

    /**
     * Creates a fresh object on each call; its annotated methods are the names page script can
     * call on appObj.
     */
    public Object getHtmlObject()
    {
        Object insertObj = new Object()
        {
            @JavascriptInterface
            public void startPhotoActivity(String url)
            {
            }

            @JavascriptInterface
            public void setGoBackData(String data)
            {
            }
        };
        return insertObj;
    }

    /**
     * Calls window[js](url) only when the page defines that global, so pages without the hook see
     * no error; js is inserted as is and must be a plain identifier. A null url makes arg null,
     * which concatenates as the text null, so the page receives the string 'null'. The escaping
     * turns it's into it\'s.
     */
    public void callJavascript(String js, String url)
    {
        // Escape the argument so it cannot break out of the quoted JavaScript string
        String arg = url == null ? null : url.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // From KitKat evaluateJavascript runs the script without a navigation and its result is
        // ignored; earlier versions fall back to a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            evaluateJavascript("if(window." + js + "){window." + js + "('" + arg + "')}",
                    new ValueCallback<String>()
                    {
                        @Override
                        public void onReceiveValue(String value)
                        {

                        }
                    });
        }
        else
        {
            this.loadUrl("javascript:if(window." + js + "){window." + js + "('" + arg + "')}");
        }
    }

    /**
     * Replaces the client installed by setupListeners, so page events stop reaching
     * webViewListener and the image and link handling there no longer runs.
     */
    public void setCustomWebViewClient(WebViewClient custom)
    {
        setWebViewClient(custom);
    }

    /**
     * Html.fromHtml decodes entities and drops tags, so escaped markup such as &lt;img
     * width="640"&gt; becomes real markup; the replacements then turn width="640" into
     * width="100%" and any digit height into height="auto" before loading it as text/html.
     */
    public void setHtmlContent(String content)
    {
        String html = Html.fromHtml(content).toString();
        html = html.replaceAll("width=\"\\d+\"", "width=\"100%\"");
        html = html.replaceAll("height=\"\\d+\"", "height=\"auto\"");
        this.loadData(html, "text/html", "UTF-8");

    }

    public void setIWebActionListener(IWebActionListener iWebActionListener)
    {
        this.actionListener = iWebActionListener;
    }

    public void setWebViewListener(WebViewListener webViewListener)
    {
        this.webViewListener = webViewListener;
    }

    /**
     * Constructor used for XML inflation; it runs the same setup as the programmatic one.
     */
    public QuestionWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initWebView(context);
    }

    /**
     * Interface with no methods; setIWebActionListener accepts any implementation.
     */
    public interface IWebActionListener
    {
    }
}
