package com.pelnoren.topstudent;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;

import stubserver.StubServer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stands in for the device web view's print renderer: Robolectric's WebView draws no page and
 * gives no print adapter. This one lays the page out as one page and writes a small one-page PDF
 * naming the address the web view last loaded (without its query, which carries the token),
 * calling back as the framework does. Registered in robolectric.properties, so every test and the
 * start command use it; Robolectric's own ShadowWebView does the rest.
 */
@Implements(WebView.class)
public class ShadowPrintingWebView extends ShadowWebView {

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
