package com.pelnoren.topstudent.report;

import com.norbelix.app.library.view.radarchat.RadarData2;
import com.norbelix.app.library.view.radarchat.RadarView;
import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;
import com.pelnoren.topstudent.view.activity.ability_level.AbilityCertificateActivity;
import com.pelnoren.topstudent.view.activity.ability_level.AnswerQuestionChallengeSuccessActivity;
import com.pelnoren.topstudent.view.activity.ability_level.AnswerQuestionDetailActivity;
import com.pelnoren.topstudent.view.activity.ability_level.AnswerQuestionDetailVideoActivity;
import com.pelnoren.topstudent.view.activity.ability_level.ScoreReportActivity;
import com.pelnoren.topstudent.view.activity.ability_level.VideoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** After a won ability challenge: the certificate it earned and the score report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChallengeReportTest {

    private static AppRun certificateAfterAChallenge() {
        AppRun app = new AppRun().startLoggedIn();
        ReportUi.openAbilityHome(app);
        ReportUi.winChallenge(app);
        assertEquals(AnswerQuestionChallengeSuccessActivity.class, app.current().getClass());
        assertTrue(app.shows("运算求解能力证书 x 1"));
        app.tap("查看证书");
        assertEquals(AbilityCertificateActivity.class, app.current().getClass());
        return app;
    }

    /** The certificate shows, is shared (no WeChat here) and saved; a wish costs ten of the twelve fruits, a second is refused. */
    @Test
    public void theCertificateIsSharedSavedAndPaysForOneWish() {
        AppRun app = certificateAfterAChallenge();
        try {
            assertEquals("低等难度", Views.shownText(app, "tv_difficulty_name"));
            assertTrue(app.shows("运算求解能力"));
            assertTrue(app.shows("获得人：李小明"));
            app.tap("btn_share");
            assertEquals("分享操作失败，请重试", app.toast());
            app.tap("btn_save");
            assertEquals("已保存到相册", app.toast());

            app.tap("btn_wish_pool");
            assertEquals("x12", Views.shownText(app, "count_view"));
            app.tap("想去一次科技馆");
            app.tap("btn_ok");
            assertEquals("心愿发送成功！", app.toast());
            app.tap("iv_close");
            app.tap("btn_wish_pool");
            assertTrue(app.shows("你的知识果数量不足，还无法兑换心愿"));
        } finally {
            app.close();
        }
    }

    /** The certificate's 成绩报告: the result, the ability radar, then each question's answer and the knowledge videos. */
    @Test
    public void theScoreReportLeadsToTheAnswersAndTheVideos() throws Exception {
        AppRun app = certificateAfterAChallenge();
        try {
            app.tap("btn_score_report");
            assertEquals(ScoreReportActivity.class, app.current().getClass());
            assertEquals("挑战成功", Views.shownText(app, "tv_challenge_title"));
            assertEquals("100%", Views.shownText(app, "tv_percent"));
            assertEquals("低等难度", Views.shownText(app, "tv_level"));
            // each ability on the common 0..100 scale, a quarter of it added, at most the top
            RadarView radar = (RadarView) app.find("mRadarView");
            assertEquals(100f, (float) ReportUi.field(radar, "maxValue"), 0f);
            assertEquals(Arrays.asList(100f, 90f, 95f), ((RadarData2) ReportUi.field(radar, "radarData")).getValues());

            app.tap("ivAnswerDetails");
            assertEquals(AnswerQuestionDetailActivity.class, app.current().getClass());
            assertTrue(app.shows("计算：(-3)+5 的结果是（ ）"));
            // the knowledge point's videos
            app.tap("fl_base_video");
            app.waitFor(1000);
            assertEquals(AnswerQuestionDetailVideoActivity.class, app.current().getClass());
            assertTrue(app.shows("所属知识点：有理数的加减法"));
            assertTrue(app.shows("有理数加法法则"));
            app.back();
            app.back();

            app.tap("llVideo");
            assertEquals(VideoListActivity.class, app.current().getClass());
            assertTrue(app.shows("共找到2条消息"));
            assertTrue(app.shows("有理数的加法"));
        } finally {
            app.close();
        }
    }
}
