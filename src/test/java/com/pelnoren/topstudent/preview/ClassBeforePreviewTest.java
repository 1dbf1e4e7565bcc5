package com.pelnoren.topstudent.preview;

import com.google.gson.JsonParser;
import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.entity.PreviewData;
import com.pelnoren.topstudent.view.activity.preview.ClassBeforePreviewActivity;
import com.pelnoren.topstudent.view.activity.preview.ClassBeforePreviewHistoryActivity;
import com.pelnoren.topstudent.view.activity.preview.ClassBeforePreviewVideoActivity;
import com.pelnoren.topstudent.view.activity.preview.PreviewAnswerDetailActivity;
import com.pelnoren.topstudent.view.activity.preview.PreviewPracticeActivity;
import com.pelnoren.topstudent.view.activity.preview.PreviewPracticeAnswerCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The before-class preview from the Home tab's 预习复习 entry, its videos, practice and answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ClassBeforePreviewTest {
    private AppRun app;

    @Before
    public void start() {
        app = new AppRun();
        app.startLoggedIn();
        PreviewUi.openHomeEntry(app, "rl_train_ahead");
    }

    @After
    public void close() {
        app.close();
    }

    /** The subjects and their previews, a video watched (its progress kept on the device and sent), the history and a range picked there. */
    @Test
    public void watchingAPreviewVideoKeepsItsProgressAndTheHistoryListsPastPreviews() {
        assertEquals(ClassBeforePreviewActivity.class, app.current().getClass());
        assertTrue(app.shows("数学 2"));
        assertTrue(app.shows("英语 2"));
        assertTrue(app.shows("一元一次方程 课前预习"));
        app.tap("有理数的加减法 课前预习");
        assertEquals(ClassBeforePreviewVideoActivity.class, app.current().getClass());
        assertEquals("有理数的加法法则", Views.shownText(app, "tv_video_name"));
        assertTrue(app.shows("33%"));

        app.tap("start");
        app.waitFor(15000);
        app.current().onBackPressed();
        app.settle();
        assertTrue(app.shows("当前视频观看率为"));
        app.tap("确认提交");
        app.waitFor(1000);
        PreviewData kept = AppDataManager.getInstance().findPreviewDataById(701, 10001, 7, 301, 1, 11);
        assertNotNull(kept);
        assertTrue(String.valueOf(kept.getSegmentSeconds()), kept.getSegmentSeconds() >= 20);
        // the server keeps the seconds watched: the reloaded list shows both videos part-watched
        assertEquals(2, app.visibleViews().stream().filter(v -> v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals("33%")).count());

        app.current().onBackPressed();
        app.settle();
        app.tap("mClassBeforeHistory");
        assertEquals(ClassBeforePreviewHistoryActivity.class, app.current().getClass());
        assertTrue(app.shows("正数和负数 课前预习"));
        assertTrue(app.shows("正确率50%"));
        app.tap("mClassBeforeHistory");
        app.tap("近一周");
        assertTrue(app.shows("数轴 课前预习"));
        assertFalse(app.screen(), app.shows("正数和负数 课前预习"));
    }

    /** A range picked in the history brings a third subject: the tabs are built anew, one a subject. */
    @Test
    public void aRangeWithMoreSubjectsBuildsTheHistoryTabsAnew() {
        app.tap("mClassBeforeHistory");
        app.server.answer("parent/beforeClass/preview/subjectList", JsonParser.parseString("{\"1\":{\"subjectList\":[{\"subjectId\":1,\"subjectName\":\"数学\",\"practiceNum\":1,\"hasReward\":false},"
                + "{\"subjectId\":2,\"subjectName\":\"英语\",\"practiceNum\":1,\"hasReward\":false},{\"subjectId\":3,\"subjectName\":\"语文\",\"practiceNum\":1,\"hasReward\":false}]}}"));
        app.tap("mClassBeforeHistory");
        app.tap("近一周");
        assertTrue(app.screen(), app.shows("语文 1"));
    }

    /** A practice answered one right and one wrong, its answer card, then the answers with the wrong one apart. */
    @Test
    public void aPracticeIsMarkedByTheServerAndItsAnswersCanBeReviewed() {
        app.tap("有理数的加减法 课前预习");
        app.tap("开始答题");
        assertEquals(PreviewPracticeActivity.class, app.current().getClass());
        assertEquals("1/2", Views.shownText(app, "tv_answer_index"));
        app.tap("rb_choose_a");
        app.tap("提交答案");
        assertEquals("A", Views.shownText(app, "tv_correct_answer"));
        app.tap("下一题");
        PreviewUi.frame(app);
        assertEquals("2/2", Views.shownText(app, "tv_answer_index"));
        app.tap("rb_choose_a");
        app.tap("提交答案");
        assertEquals("B", Views.shownText(app, "tv_correct_answer"));
        app.tap("完成练习");

        assertEquals(PreviewPracticeAnswerCardActivity.class, app.current().getClass());
        assertEquals("1", Views.shownText(app, "cftv_happy_practice_card_correct"));
        assertEquals("1", Views.shownText(app, "cftv_happy_practice_card_wrong"));
        assertEquals("0", Views.shownText(app, "cftv_happy_practice_card_undo"));
        app.tap("cftv_happy_practice_card_go_answer");
        assertEquals(PreviewAnswerDetailActivity.class, app.current().getClass());
        assertTrue(app.shows("查看错题 1"));
        assertTrue(app.shows("计算：4-(-6) 的结果是（ ）"));
        app.tap("查看全部 2");
        PreviewUi.frame(app);
        assertTrue(app.shows("有理数的加法"));
        assertTrue(app.shows("有理数的减法"));

        app.current().onBackPressed();
        app.settle();
        assertEquals(ClassBeforePreviewVideoActivity.class, app.current().getClass());
        assertTrue(app.shows("答题详情"));
        assertTrue(app.shows("答对 1 题"));
    }

    /** A later video chosen, then a refresh brings fewer videos: the first one is shown instead. */
    @Test
    public void aRefreshWithFewerVideosThanTheChosenOneShowsTheFirst() {
        app.tap("有理数的加减法 课前预习");
        ((androidx.recyclerview.widget.RecyclerView) app.find("rv_video_list")).findViewHolderForAdapterPosition(1).itemView
                .findViewById(com.pelnoren.topstudent.R.id.rl_root).performClick();
        app.settle();
        assertEquals("有理数的减法法则", Views.shownText(app, "tv_video_name"));
        app.server.answer("parent/beforeClass/preview/previewDetail", JsonParser.parseString("{\"11\":{\"displayName\":\"有理数的加减法 课前预习\",\"practiceType\":1,"
                + "\"videoInfos\":[{\"id\":701,\"videoName\":\"有理数的加法法则\",\"duration\":60000,\"videoUrl\":\"{server}/media/video1.mp4\"}],\"questionInfos\":[],\"questionMap\":{}}}"));
        ((ClassBeforePreviewVideoActivity) app.current()).onRefresh();
        app.settle();
        assertEquals("有理数的加法法则", Views.shownText(app, "tv_video_name"));
    }

    /** A preview past its deadline, its practice never done: the server refuses it (3003) and the app says so, then closes the practice. */
    @Test
    public void aPracticeOfAnEndedPreviewIsRefused() {
        app.tap("mClassBeforeHistory");
        app.tap("数轴 课前预习");
        app.tap("开始答题");
        assertTrue(app.shows("预习时间已截止，不能再答题了哦~"));
        app.tap("知道了");
        assertEquals(ClassBeforePreviewVideoActivity.class, app.current().getClass());
    }
}
