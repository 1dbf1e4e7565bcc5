package com.pelnoren.topstudent.inclass;

import com.pelnoren.topstudent.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J51 view the rewards and exchange them. */
@RunWith(RobolectricTestRunner.class)
public class InClassRewardTest {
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
    public void rewardsAndExchange() throws Exception {
        app.tap("dclReward");
        System.out.println(app.screen());
        app.tap("tv_jump_reward_history");
        System.out.println(app.screen());
        Object page = InClassUi.page(app, "myWebView");
        InClassUi.js(app, page, "pageLoadFinished");
        InClassUi.js(app, page, "giftExchange");
        System.out.println(app.screen());
    }
}
