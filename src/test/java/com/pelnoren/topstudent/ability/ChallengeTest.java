package com.pelnoren.topstudent.ability;

import com.google.gson.JsonParser;
import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.view.activity.ability_level.AbilityChallengeActivity;
import com.pelnoren.topstudent.view.activity.ability_level.AnswerCardChallengeActivity;
import com.pelnoren.topstudent.view.activity.ability_level.AnswerQuestionChallengeActivity;
import com.pelnoren.topstudent.view.activity.ability_level.AnswerQuestionChallengeAnswerCardActivity;
import com.pelnoren.topstudent.view.activity.ability_level.AnswerQuestionChallengeFailActivity;
import com.pelnoren.topstudent.view.activity.ability_level.AnswerQuestionChallengeSuccessActivity;
import com.pelnoren.topstudent.view.activity.ability_level.AnswerQuestionRuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An ability challenge from the ability home: rules, answer card, questions, submit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChallengeTest {

    /** Through the screens the challenge opens, from the rules to the success report. */
    @Test
    public void aRealChallengeIsAnsweredAndSubmitted() {
        AppRun app = AbilityUi.abilityHome();
        try {
            enterChallenge(app);
            app.tap("rb_choose_a");
            app.tap("下一题");
            assertEquals("2/2", Views.shownText(app, "tv_answer_index"));
            app.tap("rb_choose_b");
            app.tap("下一题");
            assertEquals(AnswerQuestionChallengeAnswerCardActivity.class, app.current().getClass());
            assertEquals("共2题，已答2题，未答0题", Views.shownText(app, "tv_info"));
            app.tap("tv_submit");
            assertTrue(app.screen(), app.shows("确认完成挑战？"));
            app.tap("完成挑战");
            assertEquals(AnswerQuestionChallengeSuccessActivity.class, app.current().getClass());
            assertEquals("100%", Views.shownText(app, "tvResolution"));
        } finally {
            app.close();
        }
    }

    /**
     * A challenge left half done is offered again when Home refreshes, and resumes at the first
     * question without an answer; a failed result opens the fail page.
     */
    @Test
    public void aChallengeLeftHalfDoneResumesFromHomeAndAFailShowsTheFailPage() {
        AppRun app = AbilityUi.abilityHome();
        try {
            enterChallenge(app);
            app.tap("rb_choose_a");
            app.tap("下一题");
            app.back();
            app.tap("暂时离开");
            assertEquals(AbilityChallengeActivity.class, app.current().getClass());

            app.back();
            app.back();
            assertEquals(MainActivity.class, app.current().getClass());
            AbilityUi.finishHomeGuide(app);
            AbilityUi.pullDown(app, "home_recycler_view");
            assertTrue(app.screen(), app.shows("您之前退出的挑战还未结束"));
            app.tap("确定");
            assertEquals(AnswerQuestionChallengeActivity.class, app.current().getClass());
            assertEquals("2/2", Views.shownText(app, "tv_answer_index"));

            // one of the two answered (right): half right is below the pass line
            app.tap("iv_commit");
            app.tap("tv_submit");
            app.tap("完成挑战");
            assertEquals(AnswerQuestionChallengeFailActivity.class, app.current().getClass());
            assertEquals("50%", Views.shownText(app, "tv_accuracyRateValue"));
        } finally {
            app.close();
        }
    }

    /**
     * 入场 asks the server for the exam plan: with none the challenge is refused, and near its end
     * the student is asked to confirm before the rules open.
     */
    @Test
    public void aChallengeOutOfItsTimeIsRefusedAndOneNearItsEndAsksFirst() {
        AppRun app = AbilityUi.abilityHome();
        try {
            app.tap("iv_challenge");
            app.server.answer("exam/joinExam", JsonParser.parseString("{\"existenceExamPlan\":false,\"studentId\":10001}"));
            app.tap("入场");
            app.waitFor(400);
            assertEquals("挑战还未开始，请在挑战开始后再来", app.toast());
            assertEquals(AbilityChallengeActivity.class, app.current().getClass());

            app.server.answer("exam/joinExam", JsonParser.parseString("{\"existenceExamPlan\":true,\"warningMessage\":true,\"studentId\":10001}"));
            app.tap("入场");
            app.waitFor(400);
            assertTrue(app.screen(), app.shows("今天的挑战快到截止时间了，可能无法完成挑战，你确定要继续吗？"));
            app.tap("btn_ok");
            assertEquals(AnswerQuestionRuleActivity.class, app.current().getClass());
        } finally {
            app.close();
        }
    }

    /** 能力挑战 ▸ 入场 ▸ rules ▸ answer card (held at least five seconds) ▸ first question. */
    private static void enterChallenge(AppRun app) {
        app.tap("iv_challenge");
        assertEquals(AbilityChallengeActivity.class, app.current().getClass());
        app.tap("入场");
        app.waitFor(400);
        assertEquals(AnswerQuestionRuleActivity.class, app.current().getClass());
        assertEquals("运算求解能力", Views.shownText(app, "tv_ability_name"));
        app.tap("iv_start_answer");
        assertEquals(AnswerCardChallengeActivity.class, app.current().getClass());
        assertTrue(app.shows("fl_loading"));
        app.waitFor(5000);
        assertFalse(app.shows("fl_loading"));
        assertTrue(app.screen(), app.shows("本次挑战共2题"));
        app.tap("tv_start_challenge");
        assertEquals(AnswerQuestionChallengeActivity.class, app.current().getClass());
        assertEquals("1/2", Views.shownText(app, "tv_answer_index"));
    }
}
