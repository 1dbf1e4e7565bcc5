/*
 * Prints a WebView's content into a PDF file and can open a PDF in a viewer app. printToPdf
 * prepares the output file, its descriptor and A4 attributes, starts the WebView's
 * PrintDocumentAdapter and requests a layout. The layout callback then runs writePdf, whose
 * callback releases the adapter and descriptor and reports the path or an error through
 * PdfCallback. Both result callbacks are runtime proxies built by ProxyBuilder, with generated
 * code cached in the app's "dex" directory. The fields carry state between these steps, so one
 * instance handles one print at a time.
 */
package com.pelnoren.topstudent.util;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.util.Log;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.norbelix.app.library.util.AppUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class WebViewToPDFUtil {

    File dexDir;
    PrintDocumentAdapter printAdapter;
    ParcelFileDescriptor pdfDescriptor;
    PageRange[] pageRanges;


    private PdfCallback callback ;
    public static final int QQ = 0;
    public static final int WX = 1;

    /**
     * Fixed when the object is built, so every print through the same instance writes to the same
     * DCIM/pdf/<millis>.pdf path.
     */
    public File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM+"/pdf/"+System.currentTimeMillis()+".pdf");

    public Context mContext;
    public WebViewToPDFUtil(Context ctx){
        mContext = ctx;
    }

    //生成回调的代理类,代理类的dex缓存在dexDir中
    @SuppressLint("NewApi")
    public static PrintDocumentAdapter.LayoutResultCallback createLayoutCallback(InvocationHandler handler, File dexDir) throws IOException {
        // ProxyBuilder generates a subclass of the callback class at runtime and routes each of
        // its method calls to handler.invoke, writing the generated dex into dexDir.
        return (PrintDocumentAdapter.LayoutResultCallback) org.droidparts.dexmaker.stock.ProxyBuilder.forClass(PrintDocumentAdapter.LayoutResultCallback.class).dexCache(dexDir).handler(handler).build();
    }

    @SuppressLint("NewApi")
    public static PrintDocumentAdapter.WriteResultCallback createWriteCallback(InvocationHandler handler, File dexDir) throws IOException {
        return (PrintDocumentAdapter.WriteResultCallback) org.droidparts.dexmaker.stock.ProxyBuilder.forClass(PrintDocumentAdapter.WriteResultCallback.class).dexCache(dexDir).handler(handler).build();
    }

    private void writePdf() throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            PrintDocumentAdapter.WriteResultCallback myWriteResultCallback = createWriteCallback(new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] objects) throws Throwable {

                    // Only onWriteFinished counts as success; any other method reaching the
                    // handler, such as onWriteFailed or onWriteCancelled, releases the resources
                    // and reports an error.
                    if(method.getName().equals("onWriteFinished")){
                        // Release runs first so the descriptor is closed before the caller gets
                        // the path.
                        release();
                        callback.onSuccess(file.getPath());
                        Log.e("onLayoutSuccess","onLayoutSuccess");
                    }else {
                        release();
                        callback.onError();
                    }
                    return null;
                }
            },dexDir.getAbsoluteFile());

            // Writes the pages set in printToPdf, which are all pages, into the descriptor opened
            // on file; the fresh CancellationSignal is never cancelled here.
            printAdapter.onWrite(pageRanges, pdfDescriptor, new CancellationSignal(),
                    myWriteResultCallback);
        } else {
            callback.onError();
        }
    }


    @SuppressLint("NewApi")
    private void release() {
        // Both fields are nulled after use, so a second release call does nothing.
        if (printAdapter != null) {
            printAdapter.onFinish();
            printAdapter = null;
        }
        if (pdfDescriptor != null) {
            try {
                pdfDescriptor.close();
            } catch (IOException ignored) {
            }
            pdfDescriptor = null;
        }
    }

    public void openPdf(Context context, File file) {

        if (file == null) return;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets the viewer be started from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //7.0以上需要添加临时读取权限
        Uri contentUri;
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.M) {
            String authority = "cn.lanvelin.googboys.parent.fileprovider";
            contentUri = FileProvider.getUriForFile(context, authority, file);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else {
            contentUri = Uri.fromFile(file);
        }

        intent.setDataAndType(contentUri, "application/pdf");

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.showTextToast("请先安装相关PDF程序");
        }
    }

    public void printToPdf(WebView webview, String url, PdfCallback callback) {
        // Kept in a field because the proxy handlers run later and read it from there.
        this.callback = callback;
        Log.e("TAG",file.getPath());
        // Below KitKat nothing is printed and the callback is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dexDir = mContext.getDir("dex", 0);
            if(!dexDir.exists())
                dexDir.mkdir();
            try {
                // Creates the parent folders by cutting the path at its last '/'; for example,
                // ".../DCIM/pdf/123.pdf" gives ".../DCIM/pdf".
                new File(file.getAbsolutePath().substring(0, file.getAbsolutePath().lastIndexOf("/"))).mkdirs();
                // Any older file at this path is replaced, so the PDF starts empty.
                if (file.exists())
                    file.delete();
                file.createNewFile();
                pdfDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
                // A4 at 300 by 300 dpi in color with no margins; the same object is passed to
                // onLayout as both the old and the new attributes.
                PrintAttributes signingAttributes = new PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setResolution(new PrintAttributes.Resolution("id", "print", 300, 300))
                        .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                        .build();
                pageRanges = new PageRange[]{PageRange.ALL_PAGES};
                printAdapter = webview.createPrintDocumentAdapter();
                // onStart opens the adapter's lifecycle before onLayout and onWrite, and onFinish
                // in release closes it.
                printAdapter.onStart();
                PrintDocumentAdapter.LayoutResultCallback myLayoutResultCallback = createLayoutCallback(new InvocationHandler() {
                    @Override
                    public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                        // A finished layout moves straight to writePdf, failure or cancellation
                        // releases the resources and reports an error, and other calls are
                        // ignored.
                        if (method.getName().equals("onLayoutFinished")) {
                            writePdf();

                        } else if (method.getName().equals("onLayoutFailed")
                                || method.getName().equals("onLayoutCancelled")) {
                            release();
                            WebViewToPDFUtil.this.callback.onError();
                        }
                        return null;
                    }
                }, dexDir.getAbsoluteFile());
                printAdapter.onLayout(signingAttributes, signingAttributes, new CancellationSignal(), myLayoutResultCallback, new Bundle());
            } catch (IOException e) {
                e.printStackTrace();
                // An I/O failure during preparation, including proxy generation, releases whatever
                // was opened and reports an error.
                release();
                callback.onError();
            }

        }
    }


    public interface PdfCallback {
        void onError();
        void onSuccess(String localFilePath);
    }

}
