package com.pelnoren.topstudent.platform;

import android.graphics.Bitmap;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.view.activity.limit_time_train.AfterClassAnswerCardActivity;
import com.pelnoren.topstudent.view.activity.limit_time_train.AfterClassAnswerQuestionActivity;
import com.pelnoren.topstudent.view.activity.limit_time_train.AnswerCardActivity;
import com.pelnoren.topstudent.view.activity.my_practice.MyPracticeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The question engine (QuestionView7 in the practice answering screen): how the answer of each
 * question type is taken, sent and kept, the photos of a question that asks for them, and how the
 * answers are read back when the practice is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionEngineTest {
    private AppRun app;

    @After
    public void close() {
        if (app != null) app.close();
    }

    private static String question(int id, int ansType, String fields) {
        return "{\"id\":" + id + ",\"ansType\":" + ansType + ",\"content\":\"第" + id + "题\",\"chooseA\":\"甲\",\"chooseB\":\"乙\","
                + "\"chooseC\":\"丙\",\"chooseD\":\"丁\",\"flagTrue\":\"对\",\"flagFalse\":\"错\",\"questionScore\":20" + fields + "}";
    }

    /** My practice's 一元一次方程专项练习, served with one question of each type the screen answers. */
    private static final String CARD = "{\"answerRecordId\":2002,\"studentAnswerId\":2002,\"practiceTitle\":\"一元一次方程专项练习\","
            + "\"questionTotal\":6,\"status\":1,\"limitTime\":1800000,\"remainTime\":1800000,\"answerDtoMap\":{},"
            + "\"startTimeStr\":\"2024-09-02 08:00\",\"endTimeStr\":\"无期限\",\"studentId\":10001,\"practiceStatusFlag\":true,\"questionBanks\":["
            + question(9001, 0, ",\"chooseResult\":\"B\"") + ","
            + question(9002, 0, ",\"chooseResult\":\"A,C\"") + ","
            + question(9003, 1, ",\"flagResult\":1") + ","
            + question(9004, 2, ",\"fillType\":0,\"fillValue\":\"3&x\"") + ","
            + question(9005, 2, ",\"fillType\":1,\"fillValue\":\"3/4\",\"fillValue2\":\"3/4\"") + ","
            + question(9006, 2, ",\"fillType\":0,\"fillValue\":\"5\",\"ifPictures\":1") + "]}";

    /** My practice ▸ the practice's answer card ▸ 开始答题 (or 继续答题) ▸ the question screen. */
    private AfterClassAnswerQuestionActivity openPractice() {
        app.tap("一元一次方程专项练习");
        assertEquals(app.screen(), AnswerCardActivity.class, app.current().getClass());
        app.tap("btn_start");
        assertEquals(app.screen(), AfterClassAnswerQuestionActivity.class, app.current().getClass());
        return (AfterClassAnswerQuestionActivity) app.current();
    }

    private boolean checked(String id) {
        return ((CompoundButton) app.find(id)).isChecked();
    }

    @Test
    public void eachQuestionTypeIsTakenSentAndReadBackWhenThePracticeIsOpenedAgain() throws Exception {
        app = new AppRun().startLoggedIn();
        app.server.answer("oneClickQuestions/questionDetail", JsonParser.parseString("{\"2002\":" + CARD + "}"));
        app.tap("首页");
        app.tap("rl_train_wrong");
        assertEquals(MyPracticeActivity.class, app.current().getClass());
        AfterClassAnswerQuestionActivity screen = openPractice();
        Map<String, AnswerDtoBean> kept = screen.getAnswerCardBean().answerDtoMap;

        // single choice: the letter chosen
        assertTrue(app.screen(), app.shows("1/6"));
        app.tap("rb_choose_b");
        app.tap("下一题");
        // multiple choice: the letters in A-D order, whatever the order of the taps
        assertTrue(app.screen(), app.shows("2/6"));
        app.tap("cb_choose_c");
        app.tap("cb_choose_a");
        app.tap("下一题");
        // judgement: the second option is "1"; with nothing chosen the question is passed over
        assertTrue(app.screen(), app.shows("3/6"));
        app.tap("下一题");
        assertTrue(app.screen(), app.shows("4/6"));
        assertEquals(2, screen.getAnswerCardBean().getFinishCount());
        app.swipe(false);
        assertTrue(app.screen(), app.shows("3/6"));
        app.tap("rb_false");
        app.tap("下一题");
        // fill-in: one answer a blank, an emoji refused
        assertTrue(app.screen(), app.shows("4/6"));
        List<EditText> blanks = PlatformUi.fields(app, "et_fill_answer");
        assertEquals(app.screen(), 2, blanks.size());
        blanks.get(0).setText("3");
        blanks.get(1).setText("x\uD83D\uDE00");
        app.tap("下一题");
        assertEquals("答案中不能包含表情符号", app.toast());
        assertTrue(app.screen(), app.shows("4/6"));
        blanks.get(1).setText("x");
        app.tap("下一题");
        // fill-in with a fraction: its numerator and denominator
        assertTrue(app.screen(), app.shows("5/6"));
        PlatformUi.fields(app, "et_fill_son").get(0).setText("3");
        PlatformUi.fields(app, "et_fill_mother").get(0).setText("4");
        app.tap("下一题");
        // a question that asks for photos: the photo picked is uploaded and sent with the answer
        assertTrue(app.screen(), app.shows("6/6"));
        assertTrue(app.screen(), app.shows("ll_select_picture"));
        PlatformUi.tapLastItem(app, "gv_imgs");
        File photo = new File(System.getProperty("java.io.tmpdir"), "answer-photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.pick(photo);
        PlatformUi.fields(app, "et_fill_answer").get(0).setText("5");
        app.tap("下一题");

        assertEquals(app.screen(), AfterClassAnswerCardActivity.class, app.current().getClass());
        assertEquals("B", kept.get("9001").answer);
        assertEquals("A,C", kept.get("9002").answer);
        assertEquals("1", kept.get("9003").answer);
        assertEquals("3,x", kept.get("9004").answer);
        assertEquals("3", kept.get("9005").answer);
        assertEquals("4", kept.get("9005").answer2);
        assertEquals("[\"" + app.server.url() + "/media/upload1.png\"]", kept.get("9006").pictures);
        assertTrue(app.screen(), app.shows("已答6题"));

        // opened again: the answers come back from the server into the same inputs
        app.back();
        app.tap("暂时离开");
        assertEquals(MyPracticeActivity.class, app.current().getClass());
        app.tap("一元一次方程专项练习");
        assertTrue(app.screen(), app.shows("答题卡  6/6"));
        PlatformUi.tapItem(app, "gridView", 4);
        assertTrue(app.screen(), app.shows("5/6"));
        assertEquals("3", PlatformUi.fields(app, "et_fill_son").get(0).getText().toString());
        assertEquals("4", PlatformUi.fields(app, "et_fill_mother").get(0).getText().toString());
        app.swipe(false);
        blanks = PlatformUi.fields(app, "et_fill_answer");
        assertEquals("3", blanks.get(0).getText().toString());
        assertEquals("x", blanks.get(1).getText().toString());
        app.swipe(false);
        assertTrue(app.screen(), checked("rb_false"));
        app.swipe(false);
        assertTrue(app.screen(), checked("cb_choose_a") && checked("cb_choose_c") && !checked("cb_choose_b"));
        app.swipe(false);
        assertTrue(app.screen(), checked("rb_choose_b"));
    }

    /** A question text whose myfont size is a decimal or in another unit than px shows its text. */
    @Test
    public void aQuestionTextWithAFontSizeOfAnotherFormShows() {
        app = new AppRun().startLoggedIn();
        String card = CARD.replace("\"第9001题\"", "\"<myfont size='14.5px'>第9001题</myfont><myfont size='1em'>（单选）</myfont>\"");
        app.server.answer("oneClickQuestions/questionDetail", JsonParser.parseString("{\"2002\":" + card + "}"));
        app.tap("首页");
        app.tap("rl_train_wrong");
        openPractice();
        assertTrue(app.screen(), app.shows("第9001题（单选）"));
    }
}
