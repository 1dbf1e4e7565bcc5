package com.pelnoren.topstudent.inclass;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.pelnoren.topstudent.view.activity.inclass.InClassSendMessageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Send text and picture messages to a class's teacher; what is not sent. */
@RunWith(RobolectricTestRunner.class)
public class InClassMessageTest extends InClassRun {
    @Test
    public void textAndPictureMessages() throws Exception {
        InClassUi.tapIn(app, "语文", "btn_todo");
        app.tap("发消息");
        assertEquals(InClassSendMessageActivity.class, app.current().getClass());
        RecyclerView list = (RecyclerView) app.find("recyclerView");
        int before = list.getAdapter().getItemCount();
        app.type("etMessage", "谢谢老师");
        app.tap("view_22");
        assertTrue(app.shows("谢谢老师"));
        assertEquals(before + 1, list.getAdapter().getItemCount());

        // a picture: the picker opens; a person picks one of the device's pictures
        pick("photo1.png");
        assertEquals(InClassSendMessageActivity.class, app.current().getClass());
        // uploaded, then sent as a picture message
        assertEquals(before + 2, list.getAdapter().getItemCount());
    }

    /** Blank text is not sent; a picked file that is no png or jpg picture is refused whole. */
    @Test
    public void blankTextAndOtherFilesAreNotSent() throws Exception {
        InClassUi.tapIn(app, "语文", "btn_todo");
        app.tap("发消息");
        RecyclerView list = (RecyclerView) app.find("recyclerView");
        int before = list.getAdapter().getItemCount();
        app.type("etMessage", "   ");
        app.tap("view_22");
        assertEquals(before, list.getAdapter().getItemCount());
        pick("clip1.gif");
        assertEquals("仅支持png,jpg格式图片", app.toast());
        assertEquals(before, list.getAdapter().getItemCount());
    }

    /** Opens the album picker from the camera button and hands back the named file, as a person's pick. */
    private void pick(String name) throws Exception {
        app.tap("ivCamera");
        app.tap("tv_album");
        Activity picker = app.current();
        assertEquals(PictureSelectorActivity.class, picker.getClass());
        File file = new File(picker.getCacheDir(), name);
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.pick(file);
    }
}
