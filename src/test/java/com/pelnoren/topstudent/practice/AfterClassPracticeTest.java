package com.pelnoren.topstudent.practice;

import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.activity.limit_time_train.AfterClassAnswerCardActivity;
import com.pelnoren.topstudent.view.activity.limit_time_train.AfterClassAnswerQuestionActivity;
import com.pelnoren.topstudent.view.activity.limit_time_train.AnswerCardActivity;
import com.pelnoren.topstudent.view.activity.limit_time_train.AnswerDetailActivity3;
import com.pelnoren.topstudent.view.activity.limit_time_train.AnswerSummaryActivity;
import com.pelnoren.topstudent.view.activity.limit_time_train.LimitSpecialAnswerAnalysisActivity;
import com.pelnoren.topstudent.view.activity.limit_time_train.LimitSpecialReportActivity;
import com.pelnoren.topstudent.view.activity.limit_time_train.PdfDownloadPrintActivity;
import com.pelnoren.topstudent.view.activity.login.LoginByCodeActivity;
import com.pelnoren.topstudent.view.activity.main.HomeAfterCheckDownActivity;
import com.pelnoren.topstudent.view.activity.main.HomeAfterClassTrainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The after-class practice list, a timed practice answered and submitted, its report, its print page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AfterClassPracticeTest {
    private AppRun app;

    @After
    public void close() {
        if (app != null) app.close();
    }

    /** Logged in, Home's 课后练习 opens the after-class list. */
    private void openAfterClass() {
        app = new AppRun().startLoggedIn();
        app.tap("首页");
        app.tap("课后练习");
        assertEquals(HomeAfterClassTrainActivity.class, app.current().getClass());
    }

    /** The first practice's answer card, started: its first question is shown. */
    private void startFirstPractice() {
        app.tap("有理数的加减法限时练习");
        assertEquals(AnswerCardActivity.class, app.current().getClass());
        app.tap("btn_start");
        app.tap("reminder_dialog_right_btn");
        assertEquals(AfterClassAnswerQuestionActivity.class, app.current().getClass());
        assertTrue(app.screen(), app.shows("1/2"));
    }

    @Test
    public void listShowsTheServersPracticesBySubjectAndType() {
        openAfterClass();
        assertTrue(app.screen(), app.shows("数学 2"));
        assertTrue(app.shows("有理数的加减法限时练习"));
        assertTrue(app.shows("一元一次方程限时练习"));
        app.tap("专项练习");
        assertTrue(app.screen(), ((Checkable) app.find("right_rb")).isChecked());
        // the list follows the type: the subject's special practices, not its timed ones
        assertTrue(app.screen(), app.shows("有理数的乘法专项练习"));
        assertFalse(app.shows("一元一次方程限时练习"));
    }

    @Test
    public void answerATimedPracticeAndSubmitIt() {
        openAfterClass();
        startFirstPractice();
        app.tap("rb_choose_a");
        app.tap("下一题");
        app.waitFor(640);
        assertTrue(app.screen(), app.shows("2/2"));
        app.tap("rb_choose_b");
        app.tap("下一题");
        assertEquals(AfterClassAnswerCardActivity.class, app.current().getClass());
        assertTrue(app.screen(), app.shows("共2题，已答2题，未答0题"));
        app.tap("tv_submit");
        app.tap("提交");
        assertEquals(AnswerSummaryActivity.class, app.current().getClass());
        assertTrue(app.screen(), app.shows("共2题，100分"));
    }

    @Test
    public void reportRankingAndPerQuestionAnalysis() {
        openAfterClass();
        startFirstPractice();
        app.tap("tv_all_card");
        app.tap("交卷");
        app.tap("提交");
        assertEquals(AnswerSummaryActivity.class, app.current().getClass());
        app.tap("llGoReport");
        assertEquals(LimitSpecialReportActivity.class, app.current().getClass());
        app.reveal("cftv_report_class_rank");
        assertTrue(app.screen(), app.shows("班级排名第40名"));
        app.tap("cftv_answer_analysis");
        assertEquals(LimitSpecialAnswerAnalysisActivity.class, app.current().getClass());
        // nothing was answered: both questions count wrong, their knowledge point listed
        assertTrue(app.screen(), app.shows("本练习共2道题，答错2题，共失分100.0分"));
        assertTrue(app.shows("有理数的加减法"));
        app.tap("查看逐题解析");
        assertEquals(AnswerDetailActivity3.class, app.current().getClass());
        assertTrue(app.screen(), app.shows("计算：(-3)+5"));
    }

    @Test
    public void choosePracticesAndMakeTheirPdf() throws Exception {
        openAfterClass();
        app.tap("下载练习");
        assertEquals(HomeAfterCheckDownActivity.class, app.current().getClass());
        app.tap("打印教程");
        assertTrue(app.screen(), app.shows("打印连接教学"));
        PracticeApp.back(app);
        app.tap("有理数的加减法限时练习");
        app.tap("一元一次方程限时练习");
        assertEquals("2", ((TextView) app.find("mCheckDataCount")).getText().toString());
        app.tap("mDown");
        assertEquals(PdfDownloadPrintActivity.class, app.current().getClass());
        WebView web = app.current().findViewById(R.id.web_view);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith(app.server.url() + "/h5.example/common/practicePDF?stuId=10001&token=tk"));
        assertTrue(page, page.endsWith("&practiceIds=1001,1002&type=2"));
        String pdf = PracticeApp.openedPdf(PracticeApp.pageReady(app, web));
        assertTrue(pdf, pdf.startsWith("%PDF-") && pdf.contains("(" + app.server.url() + "/h5.example/common/practicePDF) Tj"));
        assertEquals(PdfDownloadPrintActivity.class, app.current().getClass());
    }

    /** The print page left while it waits after the page's ready signal: no PDF is made for it. */
    @Test
    public void leavingThePrintPageBeforeItPrintsMakesNoPdf() throws Exception {
        openAfterClass();
        app.tap("下载练习");
        app.tap("有理数的加减法限时练习");
        app.tap("mDown");
        Object bridge = shadowOf((WebView) app.current().findViewById(R.id.web_view)).getJavascriptInterface("android");
        bridge.getClass().getMethod("dataReturn").invoke(bridge);
        app.tap("iv_back");
        Thread.sleep(3000);
        app.settle();
        assertEquals(HomeAfterCheckDownActivity.class, app.current().getClass());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void aGuestIsSentToLogin() {
        app = new AppRun().startAtHome();
        app.tap("课后练习");
        assertEquals(LoginByCodeActivity.class, app.current().getClass());
    }

    @Test
    public void answersAreKeptWhenThePracticeIsLeftAndReopened() {
        openAfterClass();
        startFirstPractice();
        app.tap("rb_choose_a");
        app.tap("下一题");
        PracticeApp.back(app);
        app.tap("暂时离开");
        assertEquals(HomeAfterClassTrainActivity.class, app.current().getClass());
        app.tap("有理数的加减法限时练习");
        assertTrue(app.screen(), app.shows("答题卡  1/2"));
        assertTrue(app.shows("继续答题"));
    }

    @Test
    public void anExpiredPracticeOpensNothingAndADownloadNeedsAChoice() {
        app = new AppRun().startLoggedIn();
        app.server.answer("parent/afterClass/practiceList", JsonParser.parseString("{\"page\":1,\"limit\":30,"
                + "\"limitTimePracticeNum\":1,\"specialPracticeNum\":1,\"hasReward\":false,\"hasNextPage\":false,\"practiceList\":"
                + "[{\"practiceId\":1003,\"type\":1,\"subjectId\":1,\"status\":2,\"practiceTitle\":\"整式的加减限时练习\",\"publisher\":\"王老师\","
                + "\"totalQuestionCount\":2,\"totalScore\":\"100\",\"answerQuestionCount\":0,\"startTime\":1725148800000,"
                + "\"endTime\":1725235200000,\"startTimeStr\":\"2024-09-01 08:00\",\"endTimeStr\":\"2024-09-02 08:00\",\"classId\":301}]}"));
        app.tap("首页");
        app.tap("课后练习");
        app.tap("整式的加减限时练习");
        assertEquals(HomeAfterClassTrainActivity.class, app.current().getClass());
        assertTrue(app.screen(), app.shows("过了截止时间"));
        app.tap("知道了");
        app.tap("下载练习");
        app.tap("mDown");
        assertEquals(HomeAfterCheckDownActivity.class, app.current().getClass());
        assertEquals("您还未选择练习哦~", app.toast());
    }

    @Test
    public void anAnswerGivenAfterTheCardOpenedIsSaved() {
        openAfterClass();
        startFirstPractice();
        app.tap("下一题");
        app.waitFor(640);
        assertTrue(app.screen(), app.shows("2/2"));
        app.tap("rb_choose_b");
        app.tap("下一题");
        assertTrue(app.screen(), app.shows("共2题，已答1题，未答1题"));
        // the card's first question answered, then left by a swipe
        app.tap("1");
        app.tap("rb_choose_a");
        app.swipe(true);
        assertTrue(app.screen(), app.shows("2/2"));
        app.tap("下一题");
        assertEquals(AfterClassAnswerCardActivity.class, app.current().getClass());
        assertTrue(app.screen(), app.shows("共2题，已答2题，未答0题"));
    }
}
