package com.pelnoren.topstudent.practice;

import android.webkit.WebView;

import com.google.gson.JsonParser;
import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.activity.limit_time_train.AfterClassAnswerQuestionActivity;
import com.pelnoren.topstudent.view.activity.limit_time_train.AnswerCardActivity;
import com.pelnoren.topstudent.view.activity.limit_time_train.AnswerSummaryActivity;
import com.pelnoren.topstudent.view.activity.my_practice.MyPracticeActivity;
import com.pelnoren.topstudent.view.activity.recharge.BeansHistoryListActivity;
import com.pelnoren.topstudent.view.activity.my_practice.MyPracticeComposePaperActivity;
import com.pelnoren.topstudent.view.activity.my_practice.MyPracticePaperAreaActivity;
import com.pelnoren.topstudent.view.activity.my_practice.MyPracticePdfDownloadActivity;
import com.pelnoren.topstudent.view.activity.my_practice.MyPracticePrintActivity;
import com.pelnoren.topstudent.view.activity.my_practice.MyPracticeRecordActivity;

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

/** My practice (一键练习), composing a paper, printing papers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPracticeTest {
    private AppRun app;

    @After
    public void close() {
        if (app != null) app.close();
    }

    /** Logged in, Home's 一键练习 opens my practice. */
    private void openMyPractice() {
        app = new AppRun().startLoggedIn();
        app.tap("首页");
        app.tap("rl_train_wrong");
        assertEquals(MyPracticeActivity.class, app.current().getClass());
    }

    @Test
    public void listFilterAndRecords() {
        openMyPractice();
        assertTrue(app.screen(), app.shows("有理数的加减法限时练习"));
        assertTrue(app.shows("一元一次方程专项练习"));
        assertFalse("the 数学 tab lists no English practice", app.shows("一般现在时专项练习"));
        app.tap("iv_set_up");
        app.tap("专项练习");
        app.tap("confirm");
        assertTrue(app.screen(), app.shows("一元一次方程专项练习"));
        assertFalse(app.shows("有理数的加减法限时练习"));
        app.tap("rlt_my_practice_record");
        assertEquals(MyPracticeRecordActivity.class, app.current().getClass());
        assertTrue(app.screen(), app.shows("整式的加减限时练习"));
        assertTrue(app.shows("90.0分"));
    }

    @Test
    public void myPracticeRowOpensItsAnswerCardAndSubmits() {
        openMyPractice();
        app.tap("一元一次方程专项练习");
        assertEquals(AnswerCardActivity.class, app.current().getClass());
        assertTrue(app.screen(), app.shows("开始答题"));
        app.tap("btn_start");
        assertEquals(AfterClassAnswerQuestionActivity.class, app.current().getClass());
        app.tap("rb_choose_a");
        app.tap("下一题");
        app.tap("tv_all_card");
        assertTrue(app.screen(), app.shows("共2题，已答1题，未答1题"));
        app.tap("交卷");
        app.tap("提交");
        assertEquals(AnswerSummaryActivity.class, app.current().getClass());
        assertTrue(app.screen(), app.shows("共2题，100分"));
    }

    /** Subject, grade and range chosen, count and score typed; the compose button is then enabled. */
    private void fillPaper(String count, String score) {
        app.tap("rlt_one_key_compose_paper");
        assertEquals(MyPracticeComposePaperActivity.class, app.current().getClass());
        app.tap("cftv_compose_subject");
        app.tap("数学");
        app.tap("confirm");
        app.tap("cftv_compose_grade");
        app.tap("七年级");
        app.tap("confirm");
        app.tap("cftv_compose_paper_area");
        assertEquals(MyPracticePaperAreaActivity.class, app.current().getClass());
        app.tap("image_checkBox");
        PracticeApp.back(app);
        app.type("et_compose_num", count);
        app.type("et_compose_score", score);
        assertTrue(app.screen(), app.find("mtv_compose_paper").isEnabled());
    }

    @Test
    public void composeAPaperPaidWithBeans() {
        openMyPractice();
        fillPaper("10", "100");
        app.tap("mtv_compose_paper");
        app.tap("学豆支付（20枚）");
        assertEquals(MyPracticeActivity.class, app.current().getClass());
        PracticeApp.scrollToEnd(app, "recyclerView");
        assertTrue(app.screen(), app.shows("10题"));
    }

    @Test
    public void chooseMyPapersAndMakeTheirPdf() throws Exception {
        openMyPractice();
        app.tap("mDown");
        assertEquals(MyPracticePrintActivity.class, app.current().getClass());
        app.tap("有理数的加减法限时练习");
        app.tap("一元一次方程专项练习");
        assertTrue(app.screen(), app.shows("2"));
        app.tap("m_down");
        assertEquals(MyPracticePdfDownloadActivity.class, app.current().getClass());
        WebView web = app.current().findViewById(R.id.webView);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith(app.server.url() + "/practice.example/common/practicePDF?docType=true&token=tk"));
        String pdf = PracticeApp.openedPdf(PracticeApp.pageReady(app, web));
        assertTrue(pdf, pdf.startsWith("%PDF-") && pdf.contains("(" + app.server.url() + "/practice.example/common/practicePDF) Tj"));
        assertEquals(MyPracticePdfDownloadActivity.class, app.current().getClass());
    }

    /** The PDF page left while it waits after the page's ready signal: no PDF is made for it. */
    @Test
    public void leavingThePdfPageBeforeItPrintsMakesNoPdf() throws Exception {
        openMyPractice();
        app.tap("mDown");
        app.tap("有理数的加减法限时练习");
        app.tap("m_down");
        Object bridge = shadowOf((WebView) app.current().findViewById(R.id.webView)).getJavascriptInterface("android");
        bridge.getClass().getMethod("dataReturn").invoke(bridge);
        app.tap("iv_left_button");
        Thread.sleep(3000);
        app.settle();
        assertEquals(MyPracticePrintActivity.class, app.current().getClass());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void composeChecksScoreAndCountAndAsksForBeansItLacks() {
        openMyPractice();
        app.server.answer("rechargeAccount/getBalance", JsonParser.parseString("{\"balance\":10}"));
        fillPaper("10", "300");
        app.tap("mtv_compose_paper");
        assertEquals("请输入1-200之间的分值", app.toast());
        app.type("et_compose_score", "100");
        app.type("et_compose_num", "50");
        app.tap("mtv_compose_paper");
        assertEquals("题数最大为30", app.toast());
        app.type("et_compose_num", "10");
        app.tap("mtv_compose_paper");
        app.tap("学豆支付（20枚）");
        assertTrue(app.screen(), app.shows("你还剩余 10 枚学豆，不足以支付"));
        app.tap("充值学豆");
        assertEquals(BeansHistoryListActivity.class, app.current().getClass());
    }
}
