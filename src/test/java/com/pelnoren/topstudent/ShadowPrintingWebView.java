package com.pelnoren.topstudent;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import stubserver.StubServer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * Stands in for the device web view's print renderer: Robolectric's WebView draws no page and
 * gives no print adapter. This one lays the page out as one page and writes a small one-page PDF
 * naming the address the web view last loaded (without its query, which carries the token),
 * calling back as the framework does. It also answers a script the app runs in the page
 * (evaluateJavascript), as a device's web view does once the script has run; Robolectric's runs
 * none and never answers. A page it is given (loadUrl, loadData, loadDataWithBaseURL) it reports
 * to its client as a device's web view does once the page has loaded (onPageStarted, then
 * onPageFinished, on the main looper); Robolectric's loads no page and reports none. A
 * javascript: address runs script only: no page, no report. Registered in
 * robolectric.properties, so every test and the start command use it; Robolectric's own
 * ShadowWebView does the rest.
 */
@Implements(WebView.class)
public class ShadowPrintingWebView extends ShadowWebView {

    /**
     * The script's value comes back on the main thread. Here the page runs no script, so a call to
     * a page function that the app's script first looks for (if (window.f) ...) does nothing and
     * gives no value: "null".
     */
    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onReceiveValue("null"));
    }

    /** loadUrl(url) comes here too. A javascript: address leaves the page (and its address) as it is. */
    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (url != null && url.startsWith("javascript:")) return;
        super.loadUrl(url, additionalHttpHeaders);
        reportPage(url);
    }

    @Implementation
    @Override
    protected void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        reportPage("data:" + mimeType + ("base64".equals(encoding) ? ";base64," : ",") + data);
    }

    /** The page reads as its history address, about:blank without one. */
    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        reportPage(historyUrl == null ? "about:blank" : historyUrl);
    }

    /** After the call returns, to the client the web view has then, unless the view is destroyed meanwhile. */
    private void reportPage(String url) {
        new Handler(Looper.getMainLooper()).post(() -> {
            WebViewClient client = getWebViewClient();
            if (client == null || wasDestroyCalled()) return;
            client.onPageStarted((WebView) realView, url, null);
            client.onPageFinished((WebView) realView, url);
        });
    }

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter() {
        return createPrintDocumentAdapter("default");
    }

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
        String url = getLastLoadedUrl();
        String page = url == null ? "about:blank" : url.split("\\?", 2)[0];
        return new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                                 LayoutResultCallback callback, Bundle extras) {
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(documentName)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(1).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                                WriteResultCallback callback) {
                try {
                    // the descriptor stays open: it is the caller's
                    // one line of text, written as the stand-in server writes its PDFs
                    String line = page.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
                    new FileOutputStream(destination.getFileDescriptor()).write(StubServer.pdf(line));
                } catch (IOException e) {
                    callback.onWriteFailed(e.getMessage());
                    return;
                }
                callback.onWriteFinished(new PageRange[]{new PageRange(0, 0)});
            }
        };
    }
}
