package com.pelnoren.topstudent.ability;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;
import com.pelnoren.topstudent.view.activity.main.MainAbilityActivity;
import com.pelnoren.topstudent.view.custom.AbilityTreeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The ability-level home from Home's 考试攻略: the student's level, title, tree and weekly calendar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AbilityHomeTest {

    @Test
    public void theAbilityHomeShowsTheLevelTreeAndTheWeeklyCalendar() {
        AppRun app = AbilityUi.abilityHome();
        try {
            assertEquals(MainAbilityActivity.class, app.current().getClass());
            // the level is the tree level the server names (初级等级(1)), cut into name and segment
            assertEquals("初级", Views.shownText(app, "tv_level"));
            assertEquals("1", Views.shownText(app, "tv_level_segment"));
            assertEquals("李小明", Views.shownText(app, "tv_name_3"));
            assertEquals("学习之星", Views.shownText(app, "tv_appellation_name"));
            // the first row (运算求解) shows its fruits
            assertEquals("2", ((AbilityTreeView) app.find("atv_ability_solve")).getTvFruitNum().getText().toString());

            app.tap("iv_weekly_calenda");
            assertTrue(app.screen(), app.shows("挑战日历"));
            assertTrue(app.shows("挑战时间为今天、明天 08:00-20:00"));
            app.tap("我知道了");
            assertTrue(app.shows("iv_challenge"));
        } finally {
            app.close();
        }
    }

    /** The ability home is open to a guest, but its challenge entry asks for a login first. */
    @Test
    public void aGuestSeesTheAbilityHomeButIsAskedToLogInToChallenge() {
        AppRun app = new AppRun().startAtHome();
        try {
            AbilityUi.openAbilityHome(app);
            assertEquals(MainAbilityActivity.class, app.current().getClass());
            assertEquals("游客", Views.shownText(app, "tv_name_3"));
            app.tap("iv_challenge");
            app.waitFor(500);
            assertTrue(app.current().getClass().getSimpleName(), app.current().getClass().getSimpleName().contains("Login"));
        } finally {
            app.close();
        }
    }
}
