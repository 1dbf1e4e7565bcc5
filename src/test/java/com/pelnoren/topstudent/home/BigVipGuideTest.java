package com.pelnoren.topstudent.home;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonPrimitive;
import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.view.activity.vip.BigVipGuideActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The big-VIP guide on the first logged-in start, when the server asks for it. */
@RunWith(RobolectricTestRunner.class)
public class BigVipGuideTest {
    private final AppRun app = new AppRun();

    @After
    public void close() {
        app.close();
    }

    /** The guide opens after the first login, pages on by taps, closes; a later start doesn't show it again. */
    @Test
    public void showsTheGuideOnceAfterLogin() throws InterruptedException {
        app.server.answer("gameVersion/getOnlineClassGuideFlag", new JsonPrimitive(true));
        HomeUi.logInInOrder(app);
        assertEquals(app.screen(), BigVipGuideActivity.class, app.current().getClass());
        ViewPager pages = (ViewPager) app.find("view_pager");
        assertEquals(12, pages.getAdapter().getCount());
        app.tap("iv_guide_img");
        assertEquals(1, pages.getCurrentItem());
        app.tap("iv_close");
        assertEquals(app.screen(), MainActivity.class, app.current().getClass());

        app.launch();
        app.waitFor(4000);
        assertEquals(app.screen(), MainActivity.class, app.current().getClass());
    }
}
