package com.pelnoren.topstudent.reward;

import android.view.ViewGroup;

import com.pelnoren.topstudent.view.activity.sign_in.GiftIntroduceActivity;
import com.pelnoren.topstudent.view.activity.sign_in.InvitationAwardActivity;
import com.pelnoren.topstudent.view.activity.sign_in.InvitationDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Invite friends and claim the invitation rewards. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest extends RewardRun {
    /** The Home banner opens the invitation page with its ranking and gift introduction; the pending rewards are claimed and then show in the bean record. */
    @Test
    public void claimsTheInvitationRewards() {
        app.tap("首页");
        app.tap("iv_image");
        assertEquals(app.screen(), InvitationDetailActivity.class, app.current().getClass());
        assertTrue(app.shows("2人"));
        assertTrue(app.screen(), app.anywhere("李小红") != null);
        assertTrue(app.shows("mHaveReminders"));

        app.tap("mRewardIntroduce");
        assertEquals(GiftIntroduceActivity.class, app.current().getClass());
        assertEquals(2, ((ViewGroup) app.find("ll_gift_img_list")).getChildCount());
        app.back();

        app.tap("rl_gift");
        assertTrue(app.screen(), app.shows("邀请奖励1") && app.shows("邀请奖励2"));
        app.tap("aciv_reward_pick_get");
        assertTrue(app.screen(), app.shows("cftv_reward_ok"));
        app.tap("cftv_reward_ok");
        assertFalse(app.shows("mHaveReminders"));

        app.tap("rl_gift");
        assertFalse(app.shows("邀请奖励1"));
        app.tap("cftv_reward_pick_record");
        assertTrue(app.screen(), app.shows("邀请奖励"));
    }

    /** With invitations open, the reward centre's 邀请奖励 opens the invitation web page. */
    @Test
    public void rewardCentreOpensTheInvitationPage() {
        app.tap("我的");
        app.tap("tv_reward");
        app.tap("邀请奖励");
        assertEquals(app.screen(), InvitationAwardActivity.class, app.current().getClass());
        String url = RewardUi.loadedUrl(app, "myWebWiew");
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("/invite.example/common/invitation"));
    }
}
