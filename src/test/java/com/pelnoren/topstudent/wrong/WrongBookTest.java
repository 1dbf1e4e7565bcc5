package com.pelnoren.topstudent.wrong;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The wrong-question book (错题本), from the Home grid. */
@RunWith(RobolectricTestRunner.class)
public class WrongBookTest {

    private static String text(AppRun app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** The book's questions, one's detail, the filter to source groups and a group's questions. */
    @Test
    public void browseFilterAndDetail() {
        AppRun app = WrongUi.openFromHome("错题本");
        try {
            assertEquals("WrongTopicBookHomeActivity", WrongUi.screenName(app));
            assertTrue(app.shows("数学"));
            assertTrue(WrongUi.rowText(app, "mWrongTopicFragmentHomeRv", 0).contains("计算：(-3)+5"));
            assertTrue(WrongUi.rowText(app, "mWrongTopicFragmentHomeRv", 1).contains("方程 2x+1=5"));
            WrongUi.tapRow(app, "mWrongTopicFragmentHomeRv", 0, null);
            assertTrue(app.screen(), app.shows("mTopic"));
            assertTrue(text(app, "mTopic").startsWith("计算：(-3)+5"));
            app.tap("mClose");
            app.tap("check_test_type");
            app.tap("按来源");
            app.tap("七年级上");
            app.tap("btn_ok_2");
            // grouped by source: a group opens its questions
            assertTrue(WrongUi.rowText(app, "mWrongTopicFragmentHomeRv", 0).contains("课后练习"));
            WrongUi.tapRow(app, "mWrongTopicFragmentHomeRv", 0, null);
            assertEquals("WrongTopicDetailActivity", WrongUi.screenName(app));
            assertTrue(app.screen(), app.shows("计算：(-3)+5"));
        } finally {
            app.close();
        }
    }

    /** A book question redone, marked wrong, its explanation and a video unlocked with beans. */
    @Test
    public void redoAndCorrect() {
        AppRun app = WrongUi.openFromHome("错题本");
        try {
            WrongUi.tapRow(app, "mWrongTopicFragmentHomeRv", 0, null);
            app.tap("mStartDo");
            assertEquals("WrongTopicBookAnswerQuestionActivity", WrongUi.screenName(app));
            assertTrue(app.shows("本次练习共3道错题"));
            app.tap("rb_choose_b");
            app.tap("mtv_next_question");
            assertEquals("答错了...", Views.toast());
            assertTrue(app.anywhere("异号两数相加") != null);
            app.tap("view_unlock");
            // the dialog shows the balance read first
            assertEquals("50", text(app, "tv_record"));
            app.tap("cl_address");
            assertEquals("解锁成功", Views.toast());
            assertFalse(app.screen(), app.shows("view_unlock"));
        } finally {
            app.close();
        }
    }

    /** A question collected on the book, shown in the collection, removed there and gone on return. */
    @Test
    public void collectQuestions() {
        AppRun app = WrongUi.openFromHome("错题本");
        try {
            assertEquals("错题收藏 2", text(app, "collect_question_num"));
            WrongUi.tapRow(app, "mWrongTopicFragmentHomeRv", 1, "act_question_item_analyze");
            assertEquals("错题收藏 3", text(app, "collect_question_num"));
            app.tap("btn_wrong_detail");
            assertEquals("WrongTopicBookCollectActivity", WrongUi.screenName(app));
            String third = WrongUi.rowText(app, "mWrongTopicFragmentHomeRv", 2);
            assertTrue(third, third.contains("方程 2x+1=5"));
            WrongUi.tapRow(app, "mWrongTopicFragmentHomeRv", 2, "root_layout");
            app.back();
            app.tap("btn_wrong_detail");
            assertTrue(WrongUi.rows(app, "mWrongTopicFragmentHomeRv") >= 2);
            for (int i = 0; i < 2; i++) {
                assertFalse(WrongUi.rowText(app, "mWrongTopicFragmentHomeRv", i).contains("方程 2x+1=5"));
            }
        } finally {
            app.close();
        }
    }

    /** The monthly analysis, its wrong list and a question's detail, a weak point's videos. */
    @Test
    public void analysisAndImprovement() {
        AppRun app = WrongUi.openFromHome("错题本");
        try {
            app.tap("wrong_month_newspaper");
            assertEquals("WrongTopicBookAnalysisActivity", WrongUi.screenName(app));
            assertEquals("50%", text(app, "cftv_wrong_topic_analysis_accuracy"));
            assertTrue(app.shows("共纠错2道题"));
            app.tap("aciv_wrong_topic_analysis_detail");
            assertEquals("WrongTopicBookAnswerListActivity", WrongUi.screenName(app));
            assertTrue(WrongUi.rowText(app, "mWrongTopicAnswerListRv", 1).contains("方程 2x+1=5"));
            WrongUi.tapRow(app, "mWrongTopicAnswerListRv", 0, null);
            assertEquals("WrongTopicBookAnswerListDetailActivity", WrongUi.screenName(app));
            assertTrue(app.shows("计算：(-3)+5"));
            app.back();
            app.back();
            // a weak point with its own videos: the improvement videos
            app.reveal("aciv_challenge");
            app.tap("aciv_challenge");
            assertEquals("ImprovePerformanceActivity", WrongUi.screenName(app));
            assertTrue(app.shows("微课视频1"));
            app.back();
            // one without (the server's reply for its test site): its special training
            JsonObject special = JsonParser.parseString("{\"1\":{\"isJump\":false,\"specialId\":1,\"specialName\":\"有理数运算\","
                    + "\"abilityName\":\"运算求解\",\"videoList\":[]}}").getAsJsonObject();
            app.server.answer("parent/wrongQuestion/pointsCheats", special);
            app.reveal("aciv_challenge");
            app.tap("aciv_challenge");
            assertEquals("SpecialPromoteVideoExerciseActivity2", WrongUi.screenName(app));
        } finally {
            app.close();
        }
    }

    /** A question's detail in the analysis: the first of two videos played, its own cover hidden, the other's kept. */
    @Test
    public void playedVideoRowDropsItsOwnCover() {
        AppRun app = WrongUi.openFromHome("错题本");
        try {
            app.tap("wrong_month_newspaper");
            app.tap("aciv_wrong_topic_analysis_detail");
            WrongUi.tapRow(app, "mWrongTopicAnswerListRv", 0, null);
            app.reveal("recyclerView");
            assertTrue(WrongUi.rows(app, "recyclerView") >= 2);
            WrongUi.scrollList(app, "recyclerView", 1);
            WrongUi.scrollList(app, "recyclerView", 0);
            android.view.View first = videoRow(app, 0);
            ((com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) first.findViewById(com.pelnoren.topstudent.R.id.videoPlayer)).getStartButton().performClick();
            app.settle();
            assertEquals(android.view.View.GONE, first.findViewById(com.pelnoren.topstudent.R.id.overlayLayout).getVisibility());
            assertEquals(android.view.View.VISIBLE, videoRow(app, 1).findViewById(com.pelnoren.topstudent.R.id.overlayLayout).getVisibility());
        } finally {
            app.close();
        }
    }

    /** A question's detail reply that comes late, after the user paged on to the next question: the page keeps its own question. */
    @Test
    public void lateDetailReplyLeavesTheNextPage() throws Exception {
        AppRun app = WrongUi.openFromHome("错题本");
        try {
            app.tap("wrong_month_newspaper");
            app.tap("aciv_wrong_topic_analysis_detail");
            WrongUi.tapRow(app, "mWrongTopicAnswerListRv", 0, null);
            app.swipe(true, "mWrongAnswerDetailVp");
            assertTrue(app.screen(), text(app, "tv_content").startsWith("方程 2x+1=5"));
            // the reply to the first question's request (answer detail 1) arrives now
            java.lang.reflect.Field presenter = com.norbelix.app.library.base.BaseMvpActivity.class.getDeclaredField("mPresenter");
            presenter.setAccessible(true);
            ((com.pelnoren.topstudent.presenter.wrong_topic_book.WrongTopicBookPresenter) presenter.get(app.current())).loadAnswerDetail(1);
            app.settle();
            assertTrue(app.screen(), text(app, "tv_content").startsWith("方程 2x+1=5"));
        } finally {
            app.close();
        }
    }

    private static android.view.View videoRow(AppRun app, int n) {
        for (android.view.View v : app.visibleViews()) {
            if (v instanceof androidx.recyclerview.widget.RecyclerView && "recyclerView".equals(Views.idName(v))) {
                return ((androidx.recyclerview.widget.RecyclerView) v).findViewHolderForAdapterPosition(n).itemView;
            }
        }
        throw new AssertionError(app.screen());
    }

    /** The rankings, the reward waiting on the weekly list, the rules. */
    @Test
    public void rankingsAndRewards() {
        AppRun app = WrongUi.openFromHome("错题本");
        try {
            app.tap("rank_list");
            assertEquals("WrongTopicBookRankActivity", WrongUi.screenName(app));
            assertEquals("李小明", text(app, "cftv_rank_top1_name"));
            assertEquals("李小红", text(app, "cftv_rank_top2_name"));
            assertEquals("待领取", text(app, "cftv_gift_text"));
            app.tap("tv_rules");
            assertEquals("WrongTopicRankRuleActivity", WrongUi.screenName(app));
            app.back();
            app.tap("mll_gift");
            assertEquals("StudyGiftCenterActivity2", WrongUi.screenName(app));
        } finally {
            app.close();
        }
    }

    /** The rankings' filter: a grade picked when the server sends junior-school grades only. */
    @Test
    public void rankFilterWithJuniorGradesOnly() {
        AppRun app = WrongUi.openFromHome("错题本");
        try {
            app.server.answer("parent/wrongQuestion/rankingListSearch", JsonParser.parseString("{\"subjectList\":[{\"name\":\"数学\",\"code\":1,\"id\":1},"
                    + "{\"name\":\"英语\",\"code\":2,\"id\":2}],\"juniorHighSchoolGradeList\":[{\"name\":\"七年级\",\"code\":7,\"id\":7},"
                    + "{\"name\":\"八年级\",\"code\":8,\"id\":8}]}"));
            app.tap("rank_list");
            app.tap("cftv_change_grade");
            WrongUi.tapRow(app, "rv_filter_junior", 1, null);
            assertTrue(app.screen(), ((android.widget.CompoundButton) app.find("八年级")).isChecked());
        } finally {
            app.close();
        }
    }
}
