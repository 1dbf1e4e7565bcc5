package com.pelnoren.topstudent;

import com.pelnoren.topstudent.view.activity.login.GuideActivity;
import com.pelnoren.topstudent.view.activity.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher's splash, the guide on the first start only, then the four tabs of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void firstStartShowsTheGuideAndALaterStartGoesStraightToMain() {
        AppRun app = new AppRun();
        try {
            app.launch();
            assertEquals(SplashActivity.class, app.current().getClass());
            app.waitFor(4000);
            assertEquals(GuideActivity.class, app.current().getClass());
            app.swipe(true);
            app.swipe(true);
            app.tap("立即体验");
            assertEquals(MainActivity.class, app.current().getClass());
            for (String tab : new String[] {"首页", "AI自习", "学情", "我的"}) assertTrue(tab, app.shows(tab));

            app.launch();
            assertEquals(SplashActivity.class, app.current().getClass());
            app.waitFor(4000);
            assertEquals(MainActivity.class, app.current().getClass());
        } finally {
            app.close();
        }
    }
}
