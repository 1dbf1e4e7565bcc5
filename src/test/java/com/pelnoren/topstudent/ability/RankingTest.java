package com.pelnoren.topstudent.ability;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;
import com.pelnoren.topstudent.view.activity.ability_level.ExamListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rankings: the top three on the podium, the rest in the list, the student's own place and detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RankingTest {

    @Test
    public void eachRankingShowsItsTopThreeTheRestAndTheStudentsPlace() {
        AppRun app = AbilityUi.abilityHome();
        try {
            app.tap("iv_rank");
            assertEquals(ExamListActivity.class, app.current().getClass());
            assertEquals("王小华", Views.shownText(app, "tv_rank_top_name_1"));
            assertEquals("战力值50", Views.shownText(app, "tv_tv_rank_top_info_1"));
            assertTrue(app.screen(), app.shows("赵小雨"));
            assertEquals("5", Views.shownText(app, "tv_ranking"));

            app.tap("学霸榜");
            assertEquals("答对题10", Views.shownText(app, "tv_tv_rank_top_info_1"));
            assertEquals("答对题", Views.shownText(app, "tv_rank_battle_tag"));

            app.tap("ll_my_rank_detail");
            assertEquals("详情", Views.shownText(app, "tv_rank_title_top"));
            assertEquals("李小明", Views.shownText(app, "tv_rank_detail_name"));
        } finally {
            app.close();
        }
    }
}
