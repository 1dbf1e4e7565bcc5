package com.pelnoren.topstudent.inclass;

import com.pelnoren.topstudent.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J46 send text and picture messages to a class's teacher. */
@RunWith(RobolectricTestRunner.class)
public class InClassMessageTest {
    private AppRun app;

    @Before
    public void start() {
        app = new AppRun().startLoggedIn();
        app.tap("AI自习");
    }

    @After
    public void close() {
        app.close();
    }

    @Test
    public void textAndPictureMessages() throws Exception {
        InClassUi.tapIn(app, "语文", "btn_todo");
        app.tap("发消息");
        System.out.println(app.screen());
        app.type("etMessage", "谢谢老师");
        app.tap("view_22");
        System.out.println(app.screen());
        app.tap("ivCamera");
        System.out.println(app.screen());
        app.tap("tv_album");
        System.out.println(app.screen());
        app.back();
        app.back();
        app.back();
        InClassUi.tapIn(app, "语文", "tv_memo");
        System.out.println(app.screen());
        app.back();
        InClassUi.tapIn(app, "语文", "tv_summary");
        System.out.println(app.screen());
    }
}
