package com.pelnoren.topstudent.reward;

import com.pelnoren.topstudent.Views;
import com.pelnoren.topstudent.view.activity.main.MainFindActivity;
import com.pelnoren.topstudent.view.activity.sign_in.WheelGameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Spin the lucky wheel. */
@RunWith(RobolectricTestRunner.class)
public class WheelGameTest extends RewardRun {
    @Before
    public void openTheWheel() {
        app.tap("我的");
        app.tap("tv_reward");
        assertTrue(Views.texts(app).contains("剩余抽奖次数 1"));
        app.tap("去抽奖");
        assertEquals(app.screen(), WheelGameActivity.class, app.current().getClass());
    }

    private void spin() throws Exception {
        RewardUi.tapPointer(app);
        app.waitFor(8000); // the wheel turns 6 s, the prize shows 1.5 s after it stops
    }

    /** A tap on the pointer spends the free draw and shows the prize; the reward centre, opened again, shows no draw left (one, where the prize was a draw). */
    @Test
    public void spinsTheFreeDrawAndShowsThePrize() throws Exception {
        spin();
        // one of the wheel's eight prizes, drawn by the server
        assertTrue(app.screen(), Views.texts(app).matches("(?s).*恭喜获得\\d+(学豆|天VIP|次抽奖机会).*"));
        // a draw prize (rewardType 3) is one more draw
        String left = Views.texts(app).contains("次抽奖机会") ? "1" : "0";
        app.back();
        app.back();
        app.back();
        app.tap("tv_reward");
        assertEquals(MainFindActivity.class, app.current().getClass());
        assertTrue(app.screen(), Views.texts(app).contains("剩余抽奖次数 " + left));
    }

    /** The bar's rule tap shows the activity's rule and its back tap leaves the wheel. */
    @Test
    public void ruleAndBackTapsReachTheirHandlers() {
        app.tap("mPointTopView");
        assertTrue(app.screen(), app.shows("每次抽奖先用抽奖次数，次数用完后每次消耗30学豆"));
        app.tap("mClose");
        app.tap("mWheelMask");
        assertEquals(app.screen(), MainFindActivity.class, app.current().getClass());
    }
}
