package com.pelnoren.topstudent.inclass;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.pelnoren.topstudent.view.activity.inclass.InClassAfterClassSummaryActivity;
import com.pelnoren.topstudent.view.activity.inclass.InClassNoteDraftActivity;
import com.pelnoren.topstudent.view.activity.inclass.InClassNoteDraftGalleryActivity;
import com.pelnoren.topstudent.view.activity.inclass.InClassUploadNoteActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A finished class's notes and drafts; its after-class summary page. */
@RunWith(RobolectricTestRunner.class)
public class InClassNotesSummaryTest extends InClassRun {
    @Test
    public void notesAndDrafts() throws Exception {
        InClassUi.tapIn(app, "语文", "tv_memo");
        assertEquals(InClassNoteDraftActivity.class, app.current().getClass());
        assertEquals("(2)", ((TextView) app.find("tv_note_count")).getText().toString());
        app.tap("rl_notes");
        assertEquals(InClassNoteDraftGalleryActivity.class, app.current().getClass());
        assertTrue(app.shows("1/2"));
        app.back();

        // a new note: a picture from the platform's picker, uploaded, then handed back and kept
        app.tap("tv_upload");
        Activity upload = app.current();
        assertEquals(InClassUploadNoteActivity.class, upload.getClass());
        app.tap("iv_image");
        File png = new File(upload.getCacheDir(), "note1.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.pick(png);
        app.tap("tv_submit");
        assertEquals(InClassNoteDraftActivity.class, app.current().getClass());
        assertEquals("(3)", ((TextView) app.find("tv_note_count")).getText().toString());
    }

    @Test
    public void summaryPage() throws Exception {
        InClassUi.tapIn(app, "语文", "tv_summary");
        assertEquals(InClassAfterClassSummaryActivity.class, app.current().getClass());
        assertTrue(InClassUi.loadedUrl(app, "myWebView").contains("/common/afterClassConclusion?source=parent&key="));
        // a link in the page to another site opens in the browser, not beside the page's bridges
        android.webkit.WebView web = InClassUi.platformWebView(app, "myWebView");
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.other.example/"));
        assertEquals("https://www.other.example/", Shadows.shadowOf(app.current()).getNextStartedActivity().getDataString());
        // the page's script reports its data loaded; sharing is offered then
        Object page = Shadows.shadowOf(InClassUi.platformWebView(app, "myWebView")).getJavascriptInterface("android");
        InClassUi.js(app, page, "dataReturn");
        app.tap("分享");
        assertTrue(app.shows("朋友圈"));
        // no WeChat on this device: the app says so
        app.tap("mShareWechat");
        assertEquals("您还未安装微信哦~", app.toast());
    }
}
