package com.pelnoren.topstudent.report;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;
import com.pelnoren.topstudent.view.activity.ability_level.HappyPracticeActivity;
import com.pelnoren.topstudent.view.activity.ability_level.HappyPracticeAnswerCardActivity;
import com.pelnoren.topstudent.view.activity.ability_level.KnowledgeBaseVideoDetailActivity;
import com.pelnoren.topstudent.view.activity.ability_level.LearningAnalysisActivity;
import com.pelnoren.topstudent.view.activity.video.FirstLevelVideoKnowledgeActivity;
import com.pelnoren.topstudent.view.activity.video.SecondLevelVideoKnowledgeActivity;
import com.pelnoren.topstudent.view.activity.vip.VipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A knowledge point's micro-lessons, from my ability tree: the first and second level lists, a
 * video's page; the learning analysis and the happy practice after a video are the VIP's: no
 * stand-in student is VIP until one is bought with beans; the second student of the account
 * (李小红, 八年级) buys it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KnowledgeVideoTest {

    /** Home ▸ 考试攻略 ▸ my ability tree ▸ the first knowledge point's card ▸ its videos ▸ 有理数的加法. */
    private static void openLessons(AppRun app) {
        ReportUi.stillTrees();
        ReportUi.openAbilityHome(app);
        app.tap("atv_ability_solve");
        app.waitFor(1000);
        app.tap("btn_ok");
        for (int step = 1; step <= 3; step++) app.tap("info_next2");
        ReportUi.tapTreeNode(app, 0);
        app.waitFor(1000);
        ReportUi.tapTreeNode(app, 0);
        app.tap("rl_video");
        app.waitFor(1000);
        assertEquals(FirstLevelVideoKnowledgeActivity.class, app.current().getClass());
        if (app.shows("know")) app.tap("know");
        assertEquals("已学1/2", ReportUi.textIn(app, "有理数的加法", "tv_video_num"));
        assertEquals("已学0/2", ReportUi.textIn(app, "有理数的减法", "tv_video_num"));
        ReportUi.tapIn(app, "有理数的加法", "iv_knowledge_bg");
        app.waitFor(1000);
        assertEquals(SecondLevelVideoKnowledgeActivity.class, app.current().getClass());
        assertTrue(app.shows("加法运算律"));
    }

    /** A student who is no VIP sees the lessons, is offered VIP instead of the analysis, and a video's practice asks for VIP. */
    @Test
    public void theLessonsAreListedAndTheirExtrasAskForVip() {
        AppRun app = new AppRun().startLoggedIn();
        try {
            openLessons(app);
            assertFalse(app.shows("ivStudentAnalysis"));
            app.tap("ivVip");
            assertEquals(VipActivity.class, app.current().getClass());
            assertTrue(app.shows("暂未开通VIP"));
            app.back();

            ReportUi.tapIn(app, "有理数加法法则", "fl_play_video");
            app.waitFor(1000);
            assertEquals(KnowledgeBaseVideoDetailActivity.class, app.current().getClass());
            assertTrue(app.shows("上次看到 05:00"));
            app.reveal("rv_video_detail_practice");
            app.tap("1");
            assertTrue(app.shows("本资源只有VIP才能享受，现在就去成为VIP吧～"));
            assertEquals(KnowledgeBaseVideoDetailActivity.class, app.current().getClass());
        } finally {
            app.close();
        }
    }

    /** A student made VIP (a month, paid with beans) sees the learning analysis, then answers a video's happy practice. */
    @Test
    public void aVipStudentSeesTheAnalysisAndPractisesAfterAVideo() {
        AppRun app = new AppRun().startLoggedIn();
        try {
            app.tap("首页");
            for (int i = 0; i < 3 && app.shows("tv_know"); i++) app.tap("tv_know");
            app.tap("ll_change_stu");
            app.tap("八年级");
            app.waitFor(1000);
            app.tap("我的");
            app.tap("会员中心");
            app.tap("cbChoose");
            app.tap("mtv_open_vip");
            app.tap("确认开通");
            app.tap("我知道了");
            app.back();
            openLessons(app);
            assertFalse(app.shows("ivVip"));
            app.tap("ivStudentAnalysis");
            app.waitFor(1000);
            assertEquals(LearningAnalysisActivity.class, app.current().getClass());
            assertEquals("已完成 2 题", Views.shownText(app, "cftv_learning_analysis_finished"));
            assertTrue(app.shows("有理数加法法则"));
            app.back();

            ReportUi.tapIn(app, "有理数加法法则", "fl_play_video");
            app.waitFor(1000);
            app.reveal("rv_video_detail_practice");
            app.tap("1");
            assertEquals(HappyPracticeActivity.class, app.current().getClass());
            assertEquals("1/2", Views.shownText(app, "tv_answer_index"));
            app.tap("rb_choose_a");
            app.tap("下一题");
            assertEquals("2/2", Views.shownText(app, "tv_answer_index"));
            app.tap("rb_choose_b");
            app.tap("提交答案");
            assertEquals("the wrong answer is marked", "答错了...", app.toast());
            app.tap("完成练习");
            assertEquals(HappyPracticeAnswerCardActivity.class, app.current().getClass());
            assertEquals("1", Views.shownText(app, "cftv_happy_practice_card_correct"));
            assertEquals("1", Views.shownText(app, "cftv_happy_practice_card_wrong"));
            // 退出练习: the card and the practice close, back on the video's page
            app.tap("cftv_happy_practice_bottom");
            assertEquals(KnowledgeBaseVideoDetailActivity.class, app.current().getClass());
        } finally {
            app.close();
        }
    }
}
