package com.pelnoren.topstudent.ability;

import com.google.gson.JsonParser;
import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;
import com.pelnoren.topstudent.view.activity.ability_level.AbilityChallengeDetailActivity;
import com.pelnoren.topstudent.view.activity.ability_level.AnswerQuestionRuleActivity;
import com.pelnoren.topstudent.view.activity.ability_level.QualificationChallengeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The qualification challenges (an open one enters, a locked one does not) and the records. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QualificationTest {

    @Test
    public void anOpenQualificationEntersALockedOneRefusesAndARecordShowsItsDetail() {
        AppRun app = AbilityUi.abilityHome();
        try {
            app.tap("iv_ability_challenge");
            assertEquals(QualificationChallengeActivity.class, app.current().getClass());
            assertTrue(app.screen(), app.shows("共找到10条信息"));

            app.tap("未解锁");
            app.waitFor(400);
            assertEquals("挑战必须按DCBA依次挑战", app.toast());
            app.tap("入 场");
            app.waitFor(400);
            assertEquals(AnswerQuestionRuleActivity.class, app.current().getClass());
            assertEquals("D", Views.shownText(app, "tv_difficulty"));
            app.back();

            app.tap("tv_challenge_record");
            assertTrue(app.screen(), app.shows("正确率:60%"));
            app.tap("8分05秒");
            assertEquals(AbilityChallengeDetailActivity.class, app.current().getClass());
            assertEquals("年级排名第12名", Views.shownText(app, "tv_ranking"));
        } finally {
            app.close();
        }
    }

    /** A record of less than a minute (no 分 in its time) opens its detail, and the back arrow closes it. */
    @Test
    public void aRecordUnderAMinuteShowsItsDetailAndBackClosesIt() {
        AppRun app = AbilityUi.abilityHome();
        try {
            app.server.answer("challengeRecord/list", JsonParser.parseString("{\"list\":[{\"abilityIcon\":\"{server}/media/img1.png\","
                    + "\"abilityId\":1,\"abilityName\":\"运算求解能力\",\"accuracyRate\":50,\"correctNum\":1,\"creatorTime\":\"2024-09-02 08:00:00\","
                    + "\"credit\":0,\"difficultyId\":1,\"difficultyName\":\"D\",\"errorNum\":1,\"examId\":801,\"examType\":1,"
                    + "\"lastOperatorTime\":\"2024-09-02 08:00:00\",\"levelId\":1,\"levelName\":\"初级\",\"noDoneNum\":0,\"rankNo\":5,"
                    + "\"studentAnswerId\":1,\"subjectId\":1,\"subjectName\":\"数学\",\"timeConsuming\":45000,\"timeConsumingStr\":\"45秒\","
                    + "\"timeShow\":\"2024-09-02 08:00:00\",\"difficultyCode\":1}],\"total\":1,\"pageNum\":1,\"pageSize\":20,\"pages\":1,\"isLastPage\":true}"));
            app.tap("iv_ability_challenge");
            app.tap("tv_challenge_record");
            app.tap("45秒");
            assertEquals(AbilityChallengeDetailActivity.class, app.current().getClass());
            assertEquals("45秒", Views.shownText(app, "tv_time_consuming"));
            app.tap("iv_back");
            assertEquals(QualificationChallengeActivity.class, app.current().getClass());
        } finally {
            app.close();
        }
    }

    /** The records' time filter: a month's records hold an older one that a week's lack. */
    @Test
    public void aMonthOfRecordsHoldsAnOlderOneThanAWeek() {
        AppRun app = AbilityUi.abilityHome();
        try {
            app.tap("iv_ability_challenge");
            app.tap("tv_challenge_record");
            assertTrue(app.screen(), app.shows("正确率:60%"));
            assertFalse(app.shows("正确率:80%"));
            app.tap("ll_time_filter");
            app.tap("近一月");
            assertTrue(app.screen(), app.shows("正确率:80%"));
        } finally {
            app.close();
        }
    }
}
