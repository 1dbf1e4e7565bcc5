package com.pelnoren.topstudent.ability;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;
import com.pelnoren.topstudent.view.activity.ability_level.AppellationNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The titles of the student's level: the one held, the next one's rule, those owned and those to come. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppellationTest {

    @Test
    public void theTitlesOwnedAndToComeAreListed() {
        AppRun app = AbilityUi.abilityHome();
        try {
            app.tap("fl_ability_appellation");
            assertEquals(AppellationNewActivity.class, app.current().getClass());
            assertEquals("1. 学分达到60", Views.shownText(app, "tv_rule_credit"));
            app.reveal("rcv_appellation");
            assertTrue(app.screen(), app.shows("学分达到36时获得"));
            assertTrue(app.shows("学习新秀"));

            app.tap("rb_go_own");
            app.reveal("rcv_appellation");
            assertTrue(app.screen(), app.shows("学习达人"));
            assertTrue(app.shows("学霸"));
        } finally {
            app.close();
        }
    }
}
