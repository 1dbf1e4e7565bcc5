package com.pelnoren.topstudent.ability;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.view.activity.ability_level.PackageActivity;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A challenge paper and a package bought with study beans; the server takes the price from
 * the balance, and a package dearer than what is left sends the student to buy beans.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PackageTest {

    @Test
    public void papersAndPackagesAreBoughtWithBeansUntilTheyRunShort() {
        AppRun app = AbilityUi.abilityHome();
        try {
            app.tap("iv_challenge");
            AbilityUi.scrollToEnd(app, "recyclerView");
            app.tap("下战书");
            app.waitFor(400);
            assertTrue(app.screen(), app.shows("还剩50学豆"));
            app.tap("tv_bean");
            assertTrue(app.screen(), app.shows("兑换本商品需要20.00学豆，确定要兑换吗？"));
            app.tap("btn_ok");
            assertEquals("兑换成功", app.toast());

            app.tap("fl_package");
            assertEquals(PackageActivity.class, app.current().getClass());
            assertTrue(app.screen(), app.shows("全能力冲刺套餐"));
            AbilityUi.tapIn(app, "运算求解进阶套餐", "tv_buy");
            assertTrue(app.screen(), app.shows("兑换本商品需要20.00学豆，确定要兑换吗？"));
            app.tap("btn_ok");
            assertEquals("兑换成功", app.toast());

            // 50 - 20 - 20 beans are left: not enough for 198
            AbilityUi.tapIn(app, "全能力冲刺套餐", "tv_buy");
            assertTrue(app.screen(), app.shows("你的学豆数量不足"));
            app.tap("btn_ok");
            assertEquals(app.screen(), BuyStudyBeansActivity.class, app.current().getClass());
        } finally {
            app.close();
        }
    }
}
