package com.pelnoren.topstudent.inclass;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.view.activity.inclass.InClassSelfStudyDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J45 review a finished class: its details, the exercise analysis, the rankings and the rewards. */
@RunWith(RobolectricTestRunner.class)
public class InClassReviewTest {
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
    public void detailAnalysisRankingsAndRewards() throws Exception {
        InClassUi.tapIn(app, "语文", "btn_todo");
        assertEquals(InClassSelfStudyDetailActivity.class, app.current().getClass());
        System.out.println(app.screen());
        app.tap("课堂练习1");
        System.out.println(app.screen());
        app.back();
        InClassUi.tapTab(app, "排行榜");
        app.tap("奖励榜");
        InClassUi.frame(app);
        System.out.println(app.screen());
        app.tap("cftv_rank_flower");
        System.out.println(app.screen());
        app.back();
        InClassUi.tapTab(app, "问答记录");
        System.out.println(app.screen());
        InClassUi.tapTab(app, "自习记录");
        System.out.println(app.screen());
    }
}
