package com.pelnoren.topstudent.reward;

import com.pelnoren.topstudent.Views;
import com.pelnoren.topstudent.view.activity.sign_in.StudyGiftCenterActivity2;
import com.pelnoren.topstudent.view.activity.sign_in.StudyGiftCenterRecordActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Claim accumulated study rewards. */
@RunWith(RobolectricTestRunner.class)
public class StudyGiftCenterTest extends RewardRun {
    /** One reward is claimed from its row, the rest with 一键领取; the claimed ones move to the record. */
    @Test
    public void claimsOneRewardThenAllAndSeesThemInTheRecord() {
        app.tap("我的");
        app.tap("tv_reward");
        assertTrue(Views.texts(app).contains("你有待领取的奖励哦"));
        app.tap("mStudyGiftRoot");
        assertEquals(StudyGiftCenterActivity2.class, app.current().getClass());
        assertTrue(app.shows("数学专题练习") && app.shows("英语错题巩固"));
        assertFalse(app.shows("语文课前预习"));

        RewardUi.tapNth(app, "ivGetReward", 0);
        assertEquals("领取成功", app.toast());
        assertFalse(app.screen(), app.shows("数学专题练习"));
        assertTrue(app.shows("英语错题巩固"));

        app.tap("iv_get_reward");
        assertEquals("领取成功", app.toast());
        assertTrue(app.screen(), app.shows("还没有可领取的奖励，现在就去学习吧~"));

        app.tap("领取记录");
        assertEquals(StudyGiftCenterRecordActivity2.class, app.current().getClass());
        assertTrue(app.screen(), app.shows("数学专题练习") && app.shows("英语错题巩固"));
        RewardUi.listTo(app, "recyclerView", 2);
        assertTrue(app.screen(), app.shows("语文课前预习"));
    }
}
