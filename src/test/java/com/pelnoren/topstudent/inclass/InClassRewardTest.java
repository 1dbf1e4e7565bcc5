package com.pelnoren.topstudent.inclass;

import android.view.View;
import android.widget.EditText;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.activity.inclass.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J51 view the rewards and exchange them. */
@RunWith(RobolectricTestRunner.class)
public class InClassRewardTest {
    private AppRun app;

    @Before
    public void start() {
        app = new AppRun().startLoggedIn();
        app.tap("AI自习");
    }

    @After
    public void close() {
        app.close();
    }

    @Test
    public void rewardsAndExchange() throws Exception {
        app.tap("dclReward");
        assertEquals(RewardRecordActivity.class, app.current().getClass());
        assertTrue(app.shows("课堂练习正确率达到80%,获得如下奖励"));
        app.tap("兑换奖励");
        Object page = InClassUi.page(app, "myWebView");
        assertTrue(InClassUi.loadedUrl(app, "myWebView").contains("/common/exchange?stuId=10001"));
        // the exchange page's script: loaded, then its exchange button
        InClassUi.js(app, page, "pageLoadFinished");
        InClassUi.js(app, page, "giftExchange");
        assertEquals(RewardExchangeActivity.class, app.current().getClass());
        System.out.println(app.screen());
        View row = InClassUi.row(app, "小红花");
        EditText count = row.findViewById(R.id.editText);
        count.setText("2");
        InClassUi.tapIn(app, "小红花", "tvConfirm");
        System.out.println(app.screen());
        app.tap("确认");
        System.out.println(app.screen());
        app.tap("知道啦");
        app.tap("兑换记录");
        System.out.println(app.screen());
    }
}
