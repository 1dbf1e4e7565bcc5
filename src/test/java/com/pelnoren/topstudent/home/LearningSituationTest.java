package com.pelnoren.topstudent.home;

import androidx.viewpager.widget.ViewPager;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.view.activity.learning_situation.LearningSituationHelpActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The learning-situation tab. */
@RunWith(RobolectricTestRunner.class)
public class LearningSituationTest {
    private final AppRun app = new AppRun();

    @After
    public void close() {
        app.close();
    }

    /** Once the server reports the analysis active, its loading cover can be skipped and the analysis shows, by tab; its help page opens. */
    @Test
    public void showsTheAnalysisOnceActive() {
        app.startLoggedIn();
        app.tap("学情");
        assertTrue(app.shows("clLoading"));
        app.tap("跳过");
        assertFalse(app.screen(), app.shows("clLoading"));
        assertEquals("数据统计截至日期：2024-09-01", HomeUi.text(app, "tvEndTime"));
        assertTrue(app.screen(), app.shows("运算求解"));
        assertTrue(app.shows("82%"));

        app.tap("难度分析");
        assertEquals(2, ((ViewPager) app.find("learningVp")).getCurrentItem());
        app.tap("数据说明");
        assertEquals(LearningSituationHelpActivity.class, app.current().getClass());
    }
}
