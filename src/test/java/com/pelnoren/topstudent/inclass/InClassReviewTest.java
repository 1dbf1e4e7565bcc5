package com.pelnoren.topstudent.inclass;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;

import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.activity.inclass.InClassRewardDetailActivity;
import com.pelnoren.topstudent.view.activity.inclass.InClassSelfStudyDetailActivity;
import com.pelnoren.topstudent.view.activity.inclass.InClassStudyAnalysisDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Review a finished class: its details, the exercise analysis, the rankings and the rewards. */
@RunWith(RobolectricTestRunner.class)
public class InClassReviewTest extends InClassRun {
    @Test
    public void detailAnalysisRankingsAndRewards() throws Exception {
        InClassUi.tapIn(app, "语文", "btn_todo");
        assertEquals(InClassSelfStudyDetailActivity.class, app.current().getClass());
        assertTrue(app.shows("2024-08-30 19:00-19:40(周五)"));
        app.tap("课堂练习1");
        assertEquals(InClassStudyAnalysisDetailActivity.class, app.current().getClass());
        assertTrue(app.shows("“春风又绿江南岸”中“绿”字的用法是（ ）"));
        app.back();
        InClassUi.tapTab(app, "排行榜");
        app.tap("奖励榜");
        InClassUi.frame(app);
        assertTrue(app.shows("李小红"));
        app.tap("cftv_rank_flower");
        assertEquals(InClassRewardDetailActivity.class, app.current().getClass());
        assertEquals("30", ((TextView) app.find("cftv_num_total")).getText().toString());
        assertTrue(app.shows("点赞卡"));
        app.back();
        InClassUi.tapTab(app, "问答记录");
        assertTrue(app.shows("(选择题)"));
        InClassUi.tapTab(app, "自习记录");
        assertTrue(app.shows("进入自习室"));
    }

    /** The ask records opened on a finished class, the server's records for its teacher's asks being these. */
    private void openAskRecords(String records) {
        app.server.answer("parent/endedSelfLearningRoom/getStudentAnswerAskRecord", JsonParser.parseString(records));
        InClassUi.tapIn(app, "语文", "btn_todo");
        InClassUi.tapTab(app, "问答记录");
    }

    private static String ask(int sort, String questions) {
        return "\"" + sort + "\":{\"askSort\":" + sort + ",\"questionList\":[" + questions + "]}";
    }

    private static String choice(int num, String title, int options) {
        return "{\"num\":" + num + ",\"ansType\":0,\"askQuestion\":\"" + title + "\",\"chooseA\":\"甲\",\"chooseB\":\"乙\",\"chooseC\":\"丙\","
                + "\"chooseD\":\"丁\",\"chooseNum\":" + options + ",\"chooseResult\":\"A\",\"stuAnswer\":\"A\",\"stuResult\":0}";
    }

    /** Two combined questions: each shows its own sub-questions. */
    @Test
    public void eachCombinedQuestionShowsItsOwnParts() {
        openAskRecords("{" + ask(1, "{\"num\":1,\"ansType\":3,\"askQuestion\":\"阅读一\",\"childrenQuestions\":[" + choice(1, "子题甲", 4) + "]},"
                + "{\"num\":2,\"ansType\":3,\"askQuestion\":\"阅读二\",\"childrenQuestions\":[" + choice(1, "子题乙", 4) + "]}") + "}");
        assertTrue(app.reveal("子题乙").isShown());
        assertTrue(app.reveal("子题甲").isShown());
    }

    /** A question of two options, then the next ask's question of four in the same row: all four shown. */
    @Test
    public void aQuestionShowsAllItsOptionsAfterOneWithFewer() {
        openAskRecords("{" + ask(1, choice(1, "二选一", 2)) + "," + ask(2, choice(1, "四选一", 4)) + "}");
        app.tap("2");
        app.reveal("四选一");
        assertTrue(app.reveal("D、丁").isShown());
    }

    /** The drawable resource the view's background was made from, or 0 for none. */
    private static int background(View v) {
        Drawable d = v.getBackground();
        return d == null ? 0 : Shadows.shadowOf(d).getCreatedFromResId();
    }

    /** A choice with a wrong pick (B), then the next ask's question, picked right, in the same row: B is not marked wrong. */
    @Test
    public void aChoiceKeepsNoWrongMarkOfTheQuestionBefore() {
        openAskRecords("{" + ask(1, choice(1, "选错了", 4).replace("\"stuAnswer\":\"A\",\"stuResult\":0", "\"stuAnswer\":\"B\",\"stuResult\":1"))
                + "," + ask(2, choice(1, "选对了", 4)) + "}");
        assertEquals(R.drawable.selector_checkbox_question_error2_r25, background(app.reveal("B、乙")));
        app.tap("2");
        app.reveal("选对了");
        assertNotEquals(R.drawable.selector_checkbox_question_error2_r25, background(app.reveal("B、乙")));
    }

    private static String trueFalse(int num, String title, int flagResult) {
        return "{\"num\":" + num + ",\"ansType\":1,\"askQuestion\":\"" + title + "\",\"flagTrue\":\"对\",\"flagFalse\":\"错\",\"flagResult\":" + flagResult + ",\"stuResult\":0}";
    }

    /** A true/false question whose right side is false, then the next ask's, whose right side is true, in the same row: false is not marked right. */
    @Test
    public void aTrueFalseKeepsNoRightMarkOfTheQuestionBefore() {
        openAskRecords("{" + ask(1, trueFalse(1, "判断一", 1)) + "," + ask(2, trueFalse(1, "判断二", 0)) + "}");
        assertEquals(R.drawable.selector_checkbox_question_checked_unchecked_green_r25, background(app.reveal("B、错")));
        app.tap("2");
        app.reveal("判断二");
        assertNotEquals(R.drawable.selector_checkbox_question_checked_unchecked_green_r25, background(app.reveal("B、错")));
    }
}
