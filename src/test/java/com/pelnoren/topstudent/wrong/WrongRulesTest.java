package com.pelnoren.topstudent.wrong;

import com.google.gson.JsonObject;
import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The rules the wrong-question jobs rest on: the login gate, the bean gate of a video, redone answers kept. */
@RunWith(RobolectricTestRunner.class)
public class WrongRulesTest {

    /** A guest's tap on either entry asks for a login and opens neither screen. */
    @Test
    public void guestIsAskedToLogIn() {
        AppRun app = new AppRun().startAtHome();
        try {
            for (String entry : new String[]{"错题本", "错题强化"}) {
                for (int i = 0; i < 3 && app.shows("tv_know"); i++) app.tap("tv_know");
                if (app.shows("mClose")) app.tap("mClose");
                app.tap(entry);
                String screen = WrongUi.screenName(app);
                assertTrue(screen, screen.contains("Login"));
                app.back();
                assertEquals(app.screen(), "MainActivity", WrongUi.screenName(app));
            }
        } finally {
            app.close();
        }
    }

    /** A locked video: the VIP price needs VIP, too few beans for the plain price lead to buying beans, and it stays locked. */
    @Test
    public void tooFewBeansKeepTheVideoLocked() {
        AppRun app = WrongUi.openFromHome("错题本");
        try {
            JsonObject balance = new JsonObject();
            balance.addProperty("balance", 3);
            balance.addProperty("examVolumeNum", 1);
            app.server.answer("rechargeAccount/getBalance", balance);
            WrongUi.tapRow(app, "mWrongTopicFragmentHomeRv", 0, null);
            app.tap("mStartDo");
            app.tap("rb_choose_a");
            app.tap("mtv_next_question");
            assertEquals("恭喜！答对了！", Views.toast());
            app.tap("view_unlock");
            assertEquals("3", ((android.widget.TextView) app.find("tv_record")).getText().toString());
            app.tap("cl_right_btn");
            assertEquals("VipActivity2", WrongUi.screenName(app));
            app.back();
            app.tap("view_unlock");
            app.tap("cl_address");
            assertNotEquals("解锁成功", Views.toast());
            assertTrue(app.screen(), app.shows("学豆余额不足"));
            app.tap("clUnlockChapter");
            assertEquals("BuyStudyBeansActivity", WrongUi.screenName(app));
            app.back();
            app.tap("确定离开");
            assertTrue(app.screen(), app.anywhere("view_unlock") != null);
        } finally {
            app.close();
        }
    }

    /** Redone answers are kept: with every question redone right, the summary's wrong-only view has none to show. */
    @Test
    public void summaryAfterAllRedoneRight() {
        AppRun app = WrongUi.openFromHome("错题强化");
        try {
            Views.tapNth(app, "tv_name", 0);
            WrongUi.tapRow(app, "recyclerView", 0, "helper_id_41");
            app.tap("推荐2道");
            String[] keys = {"rb_choose_a", "rb_choose_b"};
            for (int i = 0; i < 2; i++) {
                app.tap(keys[i]);
                app.tap("提交答案");
                assertEquals("恭喜！答对了！", Views.toast());
                app.tap(i == 0 ? "下一题" : "完成练习");
            }
            assertEquals("WrongAnswerSummaryActivity", WrongUi.screenName(app));
            assertEquals("100.00%", ((android.widget.TextView) app.find("tv_wrong_summary_accuracy_text")).getText().toString());
            app.tap("bt_wrong_only");
            assertEquals("恭喜你全对了！", Views.toast());
            assertEquals("WrongAnswerSummaryActivity", WrongUi.screenName(app));
        } finally {
            app.close();
        }
    }
}
