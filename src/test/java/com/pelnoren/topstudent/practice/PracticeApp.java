package com.pelnoren.topstudent.practice;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnoren.topstudent.AppRun;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/** Steps the practice tests add to AppRun's. */
final class PracticeApp {
    private PracticeApp() {
    }

    /** The back key as Android delivers it: to the activity's own onBackPressed. */
    static void back(AppRun app) {
        app.current().onBackPressed();
        app.settle();
    }

    /** Scrolls the list with this id name to its last row, as a person would. */
    static void scrollToEnd(AppRun app, String id) {
        RecyclerView list = (RecyclerView) app.find(id);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.settle();
    }

    /**
     * The loaded page calls the app's bridge, android.dataReturn(); the app waits on its own
     * thread, then prints the page to a PDF and asks Android to open it: returns that request.
     */
    static Intent pageReady(AppRun app, WebView web) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        bridge.getClass().getMethod("dataReturn").invoke(bridge);
        Intent asked = null;
        for (long end = System.currentTimeMillis() + 10000; asked == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        }
        app.settle();
        if (asked == null || "保存失败".equals(app.toast())) throw new AssertionError("no PDF opened\n" + app.screen());
        return asked;
    }

    /** The text of the PDF file that this request asks a viewer to open (a file under DCIM/pdf). */
    static String openedPdf(Intent viewer) throws IOException {
        if (!Intent.ACTION_VIEW.equals(viewer.getAction()) || !"application/pdf".equals(viewer.getType())
                || !"cn.lanvelin.googboys.parent.fileprovider".equals(viewer.getData().getAuthority())) {
            throw new AssertionError("not a PDF shared to a viewer: " + viewer);
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/pdf");
        return new String(Files.readAllBytes(new File(dir, viewer.getData().getLastPathSegment()).toPath()), StandardCharsets.US_ASCII);
    }
}
