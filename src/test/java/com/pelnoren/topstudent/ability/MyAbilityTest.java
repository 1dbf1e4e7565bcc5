package com.pelnoren.topstudent.ability;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;
import com.pelnoren.topstudent.view.activity.ability_level.MyAbilityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * My ability tree: its first-visit guide, picking a knowledge point's fruit (kept by the
 * server: the point later opens its challenge card, and the total counts its fruit), and a wish
 * that costs ten fruits (refused with fewer).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAbilityTest {

    @Test
    public void fruitIsPickedAndAWishIsMadeWithTenFruits() {
        AppRun app = AbilityUi.abilityHome();
        try {
            app.tap("atv_ability_solve");
            AbilityUi.stopTreeRedraw(app);
            app.waitFor(1000);
            assertEquals(MyAbilityActivity.class, app.current().getClass());
            assertTrue(app.screen(), app.shows("这里是能力知识树"));
            app.tap("btn_ok");
            for (int step = 1; step <= 3; step++) app.tap("info_next2");
            assertFalse(app.shows("info_next2"));

            AbilityUi.tapTreeNode(app, 0);
            app.waitFor(1000);
            app.back();
            app.tap("atv_ability_solve");
            AbilityUi.stopTreeRedraw(app);
            app.waitFor(1000);
            // the point's fruit is gone: a tap now opens its challenge card
            AbilityUi.tapTreeNode(app, 0);
            assertTrue(app.screen(), app.shows("有理数的加减法"));
            app.tap("iv_close");

            AbilityUi.tapTreeCollectButton(app);
            assertEquals("x14", Views.shownText(app, "count_view"));
            app.tap("想去一次科技馆");
            app.tap("btn_ok");
            assertEquals("心愿发送成功！", app.toast());
            AbilityUi.tapTreeCollectButton(app);
            assertEquals("x4", Views.shownText(app, "count_view"));
            // four fruits left: the wish pool's submit takes no tap, nothing is sent
            app.tap("想要一本课外书");
            int toasts = ShadowToast.shownToastCount();
            app.tap("btn_ok");
            assertEquals(toasts, ShadowToast.shownToastCount());
            assertEquals("x4", Views.shownText(app, "count_view"));
        } finally {
            app.close();
        }
    }
}
