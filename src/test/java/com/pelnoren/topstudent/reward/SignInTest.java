package com.pelnoren.topstudent.reward;

import com.pelnoren.topstudent.Views;
import com.pelnoren.topstudent.view.activity.main.MainFindActivity;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.activity.sign_in.SignInHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Daily sign-in, make-up sign-in and daily tasks. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends RewardRun {
    /** Home ▸ 签到 signs in today; the reward centre then shows the day signed and makes up a missed day free. */
    @Test
    public void signsInTodayAndMakesUpAMissedDay() {
        app.tap("首页");
        app.tap("rl_sign");
        assertEquals(app.screen(), SignInHomeActivity.class, app.current().getClass());
        assertTrue(app.shows("今日还未签到哦~"));
        assertTrue(Views.texts(app).contains("分享签到\n+2学豆"));
        app.tap("mSingIn");
        assertEquals("今日已签到", app.toast());
        assertTrue(app.shows("已连续签到1天，累计签到2天"));
        app.back();

        app.tap("我的");
        app.tap("tv_reward");
        assertEquals(MainFindActivity.class, app.current().getClass());
        assertTrue(app.shows("已连续签到1天，累计签到2天"));
        RewardUi.listTo(app, "mSignInRv", 0);
        int missed = RewardUi.count(app, "补签");
        RewardUi.tapText(app, "补签", 0);
        assertTrue(app.screen(), app.shows("剩余免费补签次数1"));
        app.tap("mReminderDialogRightBtn");
        assertTrue(app.shows("签到奖励"));
        app.tap("reminder_dialog_right_btn");
        assertTrue(app.screen(), app.shows("已连续签到1天，累计签到3天"));
        RewardUi.listTo(app, "mSignInRv", 0);
        assertEquals(missed - 1, RewardUi.count(app, "补签"));
    }

    /** With no free card left a make-up costs beans; when the beans are short, the second prompt opens the bean shop. */
    @Test
    public void makeUpCostsBeansAndShortBeansLeadToTheShop() {
        app.tap("我的");
        app.tap("tv_reward");
        RewardUi.listTo(app, "mSignInRv", 0);
        RewardUi.tapText(app, "补签", 0);
        app.tap("mReminderDialogRightBtn");
        app.tap("reminder_dialog_right_btn");
        assertEquals("52", Views.text(app, "tv_score"));

        RewardUi.listTo(app, "mSignInRv", 0);
        RewardUi.tapText(app, "补签", 0);
        assertTrue(app.shows("补签需要消耗30学豆确定要补签吗？"));
        app.tap("mReminderDialogRightBtn");
        app.tap("reminder_dialog_right_btn");
        assertEquals("24", Views.text(app, "tv_score"));

        RewardUi.listTo(app, "mSignInRv", 0);
        RewardUi.tapText(app, "补签", 0);
        app.tap("mReminderDialogRightBtn");
        assertTrue(app.screen(), app.shows("你的学豆不足，现在就去获取学豆吧~"));
        app.tap("mReminderDialogRightBtn");
        assertEquals(BuyStudyBeansActivity.class, app.current().getClass());
    }
}
