package com.pelnoren.topstudent.home;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.view.activity.login.LoginByCodeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Home tab and the learning-situation tab without login. */
@RunWith(RobolectricTestRunner.class)
public class GuestHomeTest {
    private final AppRun app = new AppRun();

    @After
    public void close() {
        app.close();
    }

    /** Without login the Home tab offers login instead of the student and messages, the game asks for login, and so does the analysis. */
    @Test
    public void aGuestIsAskedToLogIn() {
        app.startAtHome();
        HomeUi.atHome(app);
        assertTrue(app.shows("登录有礼"));
        assertFalse(app.shows("ll_change_stu"));
        assertFalse(app.shows("view_6"));
        app.tap("学情");
        assertTrue(app.screen(), app.shows("登录后才能查看学情对比哦~"));
        app.tap("首页");
        app.tap("ivJiaYuan");
        assertEquals(LoginByCodeActivity.class, app.current().getClass());
    }
}
