package com.pelnoren.topstudent.preview;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.entity.PreviewData;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.activity.special_promote.SpecialPromoteHomeActivity;
import com.pelnoren.topstudent.view.activity.special_promote.SpecialPromotePracticeActivity;
import com.pelnoren.topstudent.view.activity.special_promote.SpecialPromotePracticeAnswerCardActivity;
import com.pelnoren.topstudent.view.activity.special_promote.SpecialPromoteReportActivity2;
import com.pelnoren.topstudent.view.activity.special_promote.SpecialPromoteVideoExerciseActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Special promotion from the Home tab's 专题提升 entry, a knowledge point's videos, practice and report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class SpecialPromoteTest {
    private AppRun app;

    @Before
    public void start() {
        app = new AppRun();
        app.startLoggedIn();
        PreviewUi.openHomeEntry(app, "tv_train_element_promotion");
        assertEquals(SpecialPromoteHomeActivity.class, app.current().getClass());
    }

    private void openKnowledgePoint() {
        app.tap("有理数的加减混合运算");
        assertEquals(SpecialPromoteVideoExerciseActivity2.class, app.current().getClass());
    }

    @After
    public void close() {
        app.close();
    }

    /** The knowledge points of a subject picked, a video watched (its progress kept and sent), the section unlocked with beans (its next locked part opens). */
    @Test
    public void aKnowledgePointsVideosPlayAndItsLockedPartsOpenForBeans() {
        assertEquals("七年级-上学期", Views.shownText(app, "navtitle"));
        assertEquals("数学", Views.shownText(app, "tv_subject_2"));
        app.tap("cl_subject");
        app.tap("英语");
        assertEquals("英语", Views.shownText(app, "tv_subject_2"));
        assertTrue(app.shows("一般现在时的构成"));
        app.tap("cl_subject");
        app.tap("数学");
        openKnowledgePoint();
        assertTrue(app.shows("基础巩固-练习 1"));
        app.tap("start");
        app.waitFor(15000);
        app.current().onBackPressed();
        app.settle();
        PreviewData kept = AppDataManager.getInstance().findPreviewDataById(901, 10001, 7, 301, 1, 811);
        assertNotNull(kept);
        assertTrue(String.valueOf(kept.getSegmentSeconds()), kept.getSegmentSeconds() >= 20);
        assertTrue(app.shows("已观看"));

        app.tap("mRootItem2");
        assertEquals("50", Views.shownText(app, "tv_beans"));
        assertTrue(app.shows("30学豆/8折"));
        app.tap("解锁本节");
        assertEquals("解锁成功", app.toast());
        app.tap("mRootItem2");
        assertTrue(app.shows("能力提升-练习 1"));
        // one section: 拓展挑战 stays locked, and its tap asks to unlock it with the beans left
        app.tap("mRootItem3");
        assertEquals("40", Views.shownText(app, "tv_beans"));
        assertFalse(app.shows("拓展挑战-练习 1"));
    }

    /**
     * The knowledge tree: a lower point's branch with more than three parts, closed again or closed
     * by its "收起全部", folds itself and leaves the first point's branch open.
     */
    @Test
    public void aLowerBranchClosesAloneAndLeavesTheFirstOpen() throws Exception {
        JsonObject lists;
        try (FileReader in = new FileReader("stubs/server/data/preview.json")) {
            lists = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("parent/special/elevate/knowledgeList");
        }
        JsonArray parts = lists.getAsJsonObject("1").getAsJsonArray("knowledgeList").get(1).getAsJsonObject().getAsJsonArray("secondLevelList");
        String[] names = {"单项式的次数", "多项式的项"};
        for (int i = 0; i < names.length; i++) {
            JsonObject part = parts.get(0).getAsJsonObject().deepCopy();
            part.addProperty("knowledgeId", 823 + i);
            part.addProperty("knowledgeName", names[i]);
            parts.add(part);
        }
        app.server.answer("parent/special/elevate/knowledgeList", lists);
        app.tap("cl_subject");
        app.tap("英语");
        app.tap("cl_subject");
        app.tap("数学");
        assertTrue(app.shows("有理数的加减混合运算"));

        app.tap("整式的加减");
        assertTrue(app.shows("合并同类项"));
        app.waitFor(600);
        app.tap("整式的加减");
        assertFalse(app.shows("合并同类项"));
        assertTrue(app.shows("有理数的加减混合运算"));

        app.waitFor(600);
        app.tap("整式的加减");
        app.tap("展开剩余");
        assertTrue(app.shows("多项式的项"));
        app.tap("收起全部");
        assertFalse(app.shows("多项式的项"));
        assertFalse(app.shows("合并同类项"));
        assertTrue(app.shows("有理数的加减混合运算"));
    }

    /**
     * Beans short: the server refuses an unlock the app let through on an older balance, and with
     * the balance read again the app itself sends the student to buy beans.
     */
    @Test
    public void anUnlockWithTooFewBeansIsRefused() {
        openKnowledgePoint();
        app.tap("mRootItem2");
        assertEquals("50", Views.shownText(app, "tv_beans"));
        JsonObject spent = new JsonObject();
        spent.addProperty("balance", 5);
        spent.addProperty("examVolumeNum", 1);
        app.server.answer("rechargeAccount/getBalance", spent);
        app.tap("解锁本节");
        assertEquals("学豆余额不足", app.toast());
        app.tap("mRootItem2");
        assertEquals("5", Views.shownText(app, "tv_beans"));
        app.tap("解锁本节");
        assertFalse(app.shows("能力提升-练习 1"));
        app.tap("clUnlockChapter");
        assertEquals(BuyStudyBeansActivity.class, app.current().getClass());
    }

    /** A practice the server sends with no answer map yet (null, not empty) opens at its first question and takes an answer. */
    @Test
    public void aPracticeWithNoAnswerMapOpens() throws Exception {
        JsonObject cards;
        try (FileReader in = new FileReader("stubs/server/data/preview.json")) {
            cards = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("parent/special/elevate/answers");
        }
        for (String id : cards.keySet()) cards.getAsJsonObject(id).add("answerDtoMap", JsonNull.INSTANCE);
        app.server.answer("parent/special/elevate/answers", cards);
        openKnowledgePoint();
        app.tap("card_root");
        assertEquals(SpecialPromotePracticeActivity.class, app.current().getClass());
        assertTrue(app.shows("计算：-5+3-(-4)"));
        app.tap("rb_choose_a");
        app.tap("提交答案");
        assertEquals("恭喜！答对了！", app.toast());
    }

    /** A practice of an unlocked part answered one right and one wrong (the first after 20 s), its answer card and the report with the time spent. */
    @Test
    public void aPracticeIsMarkedAndTheReportCountsIt() {
        openKnowledgePoint();
        app.tap("card_root");
        assertEquals(SpecialPromotePracticeActivity.class, app.current().getClass());
        app.waitFor(20000);
        app.tap("rb_choose_a");
        app.tap("提交答案");
        app.tap("下一题");
        PreviewUi.frame(app);
        assertEquals("2/2", Views.shownText(app, "tv_answer_index"));
        app.tap("rb_choose_a");
        app.tap("提交答案");
        app.tap("完成练习");

        assertEquals(SpecialPromotePracticeAnswerCardActivity.class, app.current().getClass());
        assertEquals("1", Views.shownText(app, "cftv_happy_practice_card_correct"));
        assertEquals("1", Views.shownText(app, "cftv_happy_practice_card_wrong"));
        app.tap("cftv_special_practice_analysis");
        assertEquals(SpecialPromoteReportActivity2.class, app.current().getClass());
        app.waitFor(3000);
        assertTrue(app.shows("答对 1"));
        assertTrue(app.shows("答错 1"));
        assertTrue(Views.shownText(app, "cftv_special_promote_report_time").matches("总耗时2\\d秒"));
        assertTrue(app.shows("该成绩排名第161名，击败了30%"));
        app.tap("aciv_special_promote_report_challenge");
        assertEquals(SpecialPromoteVideoExerciseActivity2.class, app.current().getClass());
        assertTrue(app.shows("mRootItem2"));
    }
}
