package com.pelnoren.topstudent.paper;

import android.view.View;
import android.widget.Checkable;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;
import com.pelnoren.topstudent.view.activity.paper_train.ImprovePerformanceActivity;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainAnswerCardActivity;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainAnswerQuestionActivity;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainDevelopTestActivity;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainEntranceTestActivity;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainHomeActivity;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainLearningAnalysisPlusActivity2;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainLearningConditionActivity;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainMidLastTestActivity;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainUnitTestActivity;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.activity.vip.VipActivity2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Real-paper training from Home's 真题练兵: types, unlocking, answering, the reports. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RealPaperTest {
    private AppRun app;

    @After
    public void close() {
        if (app != null) app.close();
    }

    /** 真题练兵 → the subject tabs and their paper types → 单元测试's papers, grouped by unit. */
    private void openUnitTests() {
        app = PaperUi.paperHome();
        assertEquals(PaperTrainHomeActivity.class, app.current().getClass());
        app.tap("单元测试");
        assertEquals(PaperTrainUnitTestActivity.class, app.current().getClass());
    }

    @Test
    public void chooseAPaperTypeAndUnlockALockedPaperWithBeans() {
        app = PaperUi.paperHome();
        assertEquals(PaperTrainHomeActivity.class, app.current().getClass());
        assertTrue(app.screen(), app.shows("数学") && app.shows("英语"));
        assertTrue(app.shows("期中期末"));
        app.tap("单元测试");
        assertEquals(PaperTrainUnitTestActivity.class, app.current().getClass());
        assertEquals("数学 单元测试", Views.shownText(app, "cftv_title1"));
        assertEquals("人教版 七年级 基础难度", Views.shownText(app, "cftv_title2"));
        assertFalse(PaperUi.locked(app, "有理数单元测试卷A"));
        assertTrue(PaperUi.locked(app, "有理数单元测试卷B"));
        // the filter offers the server's textbooks and grades, the list's own grade chosen
        app.tap("筛选");
        assertTrue(app.screen(), ((Checkable) app.find("人教版")).isChecked());
        assertFalse(((Checkable) app.find("北师大版")).isChecked());
        assertTrue(app.shows("初中") && app.shows("小学"));
        app.tap("btnOk");
        assertFalse(app.screen(), app.shows("筛选真题"));

        app.tap("有理数单元测试卷B");
        assertEquals("50", Views.shownText(app, "tv_beans"));
        assertEquals("10学豆", Views.shownText(app, "mtv_option3_2"));
        app.tap("学豆解锁");
        assertEquals("解锁成功", app.toast());
        // the list read again from the server: the paper stays unlocked, the beans are spent
        assertFalse(app.screen(), PaperUi.locked(app, "有理数单元测试卷B"));
        app.tap("第二单元 一元一次方程");
        app.tap("方程单元测试卷B");
        assertEquals("40", Views.shownText(app, "tv_beans"));
    }

    @Test
    public void answerARealPaperAndSeeItsLearningConditionReport() {
        openUnitTests();
        app.tap("有理数单元测试卷A");
        assertEquals("有理数单元测试卷A", Views.shownText(app, "m_test_detail_name"));
        app.tap("m_start_answering");
        app.tap("准备好了");
        assertEquals(PaperTrainAnswerQuestionActivity.class, app.current().getClass());
        assertTrue(app.screen(), app.shows("1/2"));
        app.tap("rb_choose_a");
        app.tap("下一题");
        assertTrue(app.screen(), app.shows("2/2"));
        app.tap("rb_choose_b");
        app.tap("下一题");
        assertEquals(PaperTrainAnswerCardActivity.class, app.current().getClass());
        assertEquals("共2题，已答2题，未答0题", Views.shownText(app, "tv_info"));
        app.tap("tv_submit");
        app.tap("mReminderDialogRightBtn");
        assertEquals(app.screen(), PaperTrainLearningConditionActivity.class, app.current().getClass());
        assertEquals("提交成功", app.toast());
        assertEquals("考试得分：100分", Views.shownText(app, "cftv_analysis_plus_score"));
        assertEquals("正确率：100%", Views.shownText(app, "mCorrectRate"));
    }

    @Test
    public void unlockAPapersDeepAnalysisAndItStaysUnlocked() {
        openUnitTests();
        app.tap("有理数单元测试卷A");
        app.tap("m_academic_analysis");
        assertEquals(PaperTrainLearningConditionActivity.class, app.current().getClass());
        app.tap("mAnalysisPlus");
        assertEquals("10学豆", Views.shownText(app, "mtv_option3_2"));
        app.tap("学豆解锁");
        assertEquals(app.screen(), PaperTrainLearningAnalysisPlusActivity2.class, app.current().getClass());
        assertEquals("解锁成功", app.toast());
        assertEquals("有理数单元测试卷A", Views.shownText(app, "cftv_analysis_plus_paper_name"));
        assertEquals("所属地区：湖南省 长沙市", Views.shownText(app, "cftv_analysis_plus_area"));
        assertTrue(app.shows("选择题") && app.shows("填空题"));

        // the report opened again later goes straight to the deep analysis: the unlock is the server's
        app.back();
        app.back();
        assertEquals(app.screen(), PaperTrainUnitTestActivity.class, app.current().getClass());
        app.tap("有理数单元测试卷A");
        app.tap("m_academic_analysis");
        app.tap("mAnalysisPlus");
        assertEquals(app.screen(), PaperTrainLearningAnalysisPlusActivity2.class, app.current().getClass());
        // 提分 on the weakest test site: it has improvement videos (isJump), which open
        app.reveal("aciv_item_paper_train_learning_analysis_plus_weak2_img");
        assertEquals("1.有理数的加减法", Views.shownText(app, "cftv_analysis_plus_weak_name2"));
        app.tap("aciv_item_paper_train_learning_analysis_plus_weak2_img");
        assertEquals(app.screen(), ImprovePerformanceActivity.class, app.current().getClass());
    }

    /** Answers are kept by the server as they are given; an unfinished paper warns before it is submitted. */
    @Test
    public void answersAreKeptAndAnUnfinishedPaperWarnsBeforeSubmitting() {
        openUnitTests();
        app.tap("有理数单元测试卷A");
        app.tap("m_start_answering");
        app.tap("准备好了");
        app.tap("rb_choose_c");
        app.tap("下一题");
        assertTrue(app.screen(), app.shows("2/2"));
        app.tap("下一题");
        assertEquals(app.screen(), PaperTrainAnswerCardActivity.class, app.current().getClass());
        assertEquals("共2题，已答1题，未答1题", Views.shownText(app, "tv_info"));
        app.tap("tv_submit");
        assertTrue(app.screen(), app.shows("您还有未完成试题"));
        app.tap("取消");
        app.back();
        app.tap("暂时离开");
        assertEquals(app.screen(), PaperTrainUnitTestActivity.class, app.current().getClass());

        // the paper is now in progress on the server: answering goes on at the first question
        // left unanswered, and the one before holds the answer given
        app.tap("有理数单元测试卷A");
        app.tap("m_start_answering");
        assertEquals(app.screen(), PaperTrainAnswerQuestionActivity.class, app.current().getClass());
        assertTrue(app.screen(), app.shows("2/2"));
        app.tap("1");
        assertTrue(app.screen(), app.shows("1/2"));
        View c = app.find("rb_choose_c");
        assertTrue(app.screen(), c != null && ((Checkable) c).isChecked());
    }

    /** Each paper type code opens its own list screen: 2 mid/last term, 3 and 5 development, 4 entrance. */
    @Test
    public void eachPaperTypeOpensItsOwnListScreen() {
        app = PaperUi.paperHome();
        app.tap("期中期末");
        assertEquals(app.screen(), PaperTrainMidLastTestActivity.class, app.current().getClass());
        assertEquals("数学 期中期末", Views.shownText(app, "mid_last_test_title_name"));
        assertTrue(app.shows("七年级数学期中测试卷"));
        app.back();
        app.tap("英语");
        app.tap("拓展提升");
        assertEquals(app.screen(), PaperTrainDevelopTestActivity.class, app.current().getClass());
        assertEquals("英语 拓展提升", Views.shownText(app, "mid_last_test_title_name"));
        assertTrue(app.shows("英语阅读拓展卷A"));
        app.back();
        app.tap("升学真题");
        assertEquals(app.screen(), PaperTrainEntranceTestActivity.class, app.current().getClass());
        assertTrue(app.shows("小升初英语真题卷"));
    }

    /** Unpaid stays locked: VIP unlocks send a non-VIP to the VIP page, too few beans to the bean shop. */
    @Test
    public void lockedPapersAndReportsStayLockedUntilPaid() {
        openUnitTests();
        app.tap("第二单元 一元一次方程");
        app.tap("方程单元测试卷B");
        assertEquals("60学豆", Views.shownText(app, "mtv_option3_2"));
        app.tap("VIP解锁");
        assertEquals(app.screen(), VipActivity2.class, app.current().getClass());
        app.back();
        app.tap("方程单元测试卷B");
        app.tap("学豆解锁");
        assertTrue(app.screen(), app.shows("学豆余额不足，快去充值吧~"));
        app.tap("去充值");
        assertEquals(app.screen(), BuyStudyBeansActivity.class, app.current().getClass());
        app.back();
        app.tap("确定离开");
        assertTrue(app.screen(), PaperUi.locked(app, "方程单元测试卷B"));

        app.tap("有理数单元测试卷A");
        app.tap("m_academic_analysis");
        app.tap("mAnalysisPlus");
        app.tap("VIP解锁");
        assertEquals(app.screen(), VipActivity2.class, app.current().getClass());
        app.back();
        assertEquals(PaperTrainLearningConditionActivity.class, app.current().getClass());
        app.tap("mAnalysisPlus");
        assertTrue(app.screen(), app.shows("学豆解锁"));
    }

    /** A paper handed in with a question left blank: its full analysis shows that question too. */
    @Test
    public void theAnalysisShowsAQuestionLeftUnanswered() {
        openUnitTests();
        app.tap("有理数单元测试卷A");
        app.tap("m_start_answering");
        app.tap("准备好了");
        app.tap("rb_choose_a");
        app.tap("下一题");
        app.tap("下一题");
        app.tap("tv_submit");
        app.tap("mReminderDialogRightBtn");
        assertEquals(app.screen(), PaperTrainLearningConditionActivity.class, app.current().getClass());
        app.tap("mAnswerDetail");
        assertEquals(app.screen(), PaperTrainAnswerQuestionActivity.class, app.current().getClass());
        app.swipe(true);
        assertTrue(app.screen(), app.shows("2/2"));
    }

    /** "下一题" stops the timer of the question left: back on it, its time goes on from where it stopped. */
    @Test
    public void theNextButtonStopsTheTimeOfTheQuestionLeft() {
        openUnitTests();
        app.tap("有理数单元测试卷A");
        app.tap("m_start_answering");
        app.tap("准备好了");
        app.tap("rb_choose_a");
        app.tap("下一题");
        assertTrue(app.screen(), app.shows("2/2"));
        app.waitFor(120000);
        app.swipe(false);
        assertTrue(app.screen(), app.shows("1/2"));
        String time = Views.shownText(app, "cftv_record_time");
        assertTrue(time + "\n" + app.screen(), time.endsWith("秒"));
    }

    /** A choice whose last-term list comes back empty takes away the papers shown before. */
    @Test
    public void anEmptyLastTermListClearsThePapersShownBefore() {
        app = PaperUi.paperHome();
        app.tap("期中期末");
        app.tap("lastTest");
        assertTrue(app.screen(), app.shows("七年级数学期末测试卷"));
        app.tap("checkTestType");
        app.tap("初中");
        app.tap("八年级");
        app.tap("btnOk");
        assertTrue(app.screen(), app.shows("暂无试卷，请稍后再来看看吧~"));
        assertFalse(app.screen(), app.shows("七年级数学期末测试卷"));
    }
}
