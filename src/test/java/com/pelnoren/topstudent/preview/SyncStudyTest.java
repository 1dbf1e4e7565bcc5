package com.pelnoren.topstudent.preview;

import com.google.gson.JsonParser;
import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.view.activity.login.LoginByCodeActivity;
import com.pelnoren.topstudent.view.activity.preview.ClassBeforePreviewVideoActivity;
import com.pelnoren.topstudent.view.activity.preview.PreviewPracticeActivity;
import com.pelnoren.topstudent.view.activity.preview.PreviewPublicHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Synchronous study by knowledge point, from the Home tab's 人教数学 entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class SyncStudyTest {
    private AppRun app;

    @After
    public void close() {
        app.close();
    }

    /** The chapters of each volume, a section's videos and a question of its practice marked by the server. */
    @Test
    public void aSectionOfTheTextbookOpensItsVideosAndPractice() {
        app = new AppRun();
        app.startLoggedIn();
        PreviewUi.openHomeEntry(app, "tv_train_clear");
        assertEquals(PreviewPublicHomeActivity.class, app.current().getClass());
        assertTrue(app.shows("第一章 有理数"));
        assertTrue(app.shows("1.1 正数和负数"));
        assertFalse(app.shows("第五章 相交线与平行线"));
        app.tap("下册");
        PreviewUi.frame(app);
        assertTrue(app.shows("第五章 相交线与平行线"));
        app.tap("上册");
        PreviewUi.frame(app);

        app.tap("1.2 数轴");
        assertEquals(ClassBeforePreviewVideoActivity.class, app.current().getClass());
        assertEquals("数轴", Views.shownText(app, "tv_video_name"));
        app.tap("cftv_item_practice_pos");
        assertEquals(PreviewPracticeActivity.class, app.current().getClass());
        assertEquals("4/4", Views.shownText(app, "tv_answer_index"));
        app.tap("rb_choose_a");
        app.tap("提交答案");
        assertEquals("A", Views.shownText(app, "tv_correct_answer"));
        assertTrue(app.shows("向右移动数变大：-1+4=3。"));
    }

    /**
     * The gates of the Home entries: the menu config can close them (its notice shown), the
     * before-class preview and a section of the textbook ask a guest to log in, the textbook does not.
     */
    @Test
    public void theEntriesAskTheMenuConfigAndAGuestToLogIn() {
        app = new AppRun();
        app.startAtHome();
        app.server.answer("parent/user/getMenuConfigInfo", JsonParser.parseString("{\"status\":2,\"freeStatus\":1,\"noticeMsg\":\"人教数学暂未开放\"}"));
        PreviewUi.openHomeEntry(app, "tv_train_clear");
        assertEquals("人教数学暂未开放", app.toast());
        assertEquals(MainActivity.class, app.current().getClass());
        app.server.answer("parent/user/getMenuConfigInfo", JsonParser.parseString("{\"status\":1,\"freeStatus\":1,\"noticeMsg\":\"\"}"));

        app.tap("rl_train_ahead");
        assertEquals(LoginByCodeActivity.class, app.current().getClass());
        app.current().onBackPressed();
        app.settle();
        assertEquals(MainActivity.class, app.current().getClass());

        app.tap("tv_train_clear");
        assertEquals(PreviewPublicHomeActivity.class, app.current().getClass());
        assertTrue(app.shows("1.1 正数和负数"));
        app.tap("1.1 正数和负数");
        assertEquals(LoginByCodeActivity.class, app.current().getClass());
    }
}
