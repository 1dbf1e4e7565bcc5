package com.pelnoren.topstudent.wrong;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Error consolidation (错题强化), from the Home grid: practices and records, redo and summary, mini-class videos. */
@RunWith(RobolectricTestRunner.class)
public class WrongSubjectTest {
    private AppRun app;

    @Before
    public void start() {
        app = WrongUi.openFromHome("错题强化");
    }

    @After
    public void close() {
        app.close();
    }

    /** The pending practices of a subject, the practice records, a practice's wrong questions. */
    @Test
    public void practicesBySubjectAndRecords() {
        assertEquals("WrongSubjectActivity", WrongUi.screenName(app));
        assertTrue(app.screen(), app.shows("有理数的加减法限时练习"));
        assertTrue(app.shows("数学2"));
        app.tap("tv_right");
        assertEquals("WrongSubjectRecordActivity", WrongUi.screenName(app));
        // the records hold the done practices (status 1) only
        assertTrue(app.screen(), app.shows("整式的加减限时练习"));
        assertFalse(app.shows("有理数的加减法限时练习"));
        app.back();
        Views.tapNth(app, "tv_name", 0);
        assertEquals("WrongSubjectDetailActivity", WrongUi.screenName(app));
        assertTrue(WrongUi.rows(app, "recyclerView") >= 3);
        assertTrue(WrongUi.rowText(app, "recyclerView", 0).contains("计算：(-3)+5"));
    }

    /** A done question's summary and its wrong question, then a question redone and marked. */
    @Test
    public void redoWrongQuestionsAndSeeSummary() {
        Views.tapNth(app, "tv_name", 0);
        // status 1: the summary of the last redo
        WrongUi.tapRow(app, "recyclerView", 2, "helper_id_41");
        assertEquals("WrongAnswerSummaryActivity", WrongUi.screenName(app));
        assertEquals("50.00%", ((android.widget.TextView) app.find("tv_wrong_summary_accuracy_text")).getText().toString());
        assertEquals("1", ((android.widget.TextView) app.find("tv_wrong_summary_wrong_count")).getText().toString());
        app.tap("bt_wrong_only");
        assertEquals("WrongQuestionDetailActivity", WrongUi.screenName(app));
        assertTrue(app.screen(), app.shows("计算：4-(-6)"));
        app.back();
        app.back();
        // status 2: a number of recommended questions, then the redo
        WrongUi.tapRow(app, "recyclerView", 0, "helper_id_41");
        app.tap("推荐2道");
        assertEquals("WrongAnswerQuestionActivity2", WrongUi.screenName(app));
        assertTrue(app.shows("计算：(-3)+5"));
        app.tap("rb_choose_b");
        app.tap("提交答案");
        assertEquals("答错了...", Views.toast());
        // the answer card: one wrong, one left
        app.tap("tv_title_right");
        assertEquals("1", ((android.widget.TextView) app.find("cftv_happy_practice_card_wrong")).getText().toString());
        assertEquals("1", ((android.widget.TextView) app.find("cftv_happy_practice_card_undo")).getText().toString());
        app.back();
        app.tap("下一题");
        app.tap("rb_choose_b");
        app.tap("提交答案");
        assertEquals("恭喜！答对了！", Views.toast());
        app.tap("完成练习");
        // the summary of this redo: now the first question is the wrong one
        assertEquals("WrongAnswerSummaryActivity", WrongUi.screenName(app));
        assertEquals("50.00%", ((android.widget.TextView) app.find("tv_wrong_summary_accuracy_text")).getText().toString());
        app.tap("bt_wrong_only");
        assertTrue(app.screen(), app.shows("计算：(-3)+5"));
    }

    /** A wrong question's mini-class videos, one played full screen. */
    @Test
    public void watchMiniClassVideos() {
        Views.tapNth(app, "tv_name", 0);
        WrongUi.tapRow(app, "recyclerView", 0, "wrong_subject_detail_activity_id");
        assertEquals("WrongSubjectMinClassActivity", WrongUi.screenName(app));
        assertTrue(WrongUi.rows(app, "recyclerView") >= 2);
        assertTrue(app.shows("有理数加法法则"));
        Views.tapNth(app, "layout_video", 0);
        assertEquals("SimpleFullScreenVideoPlayActivity", WrongUi.screenName(app));
    }
}
