package com.pelnoren.topstudent.inclass;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.activity.inclass.ExchangeRecordActivity;
import com.pelnoren.topstudent.view.activity.inclass.RewardExchangeActivity;
import com.pelnoren.topstudent.view.activity.inclass.RewardRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** View the rewards and exchange them. */
@RunWith(RobolectricTestRunner.class)
public class InClassRewardTest extends InClassRun {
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
        assertEquals("50", ((TextView) app.find("tvBeanNum")).getText().toString());
        View row = InClassUi.row(app, "小红花");
        EditText count = row.findViewById(R.id.editText);
        count.setText("2");
        InClassUi.tapIn(app, "小红花", "tvConfirm");
        assertTrue(app.shows("确认消耗 2 小红花获得 20 学豆"));
        app.tap("确认");
        assertTrue(app.shows("兑换成功，注意查看学豆数量"));
        app.tap("知道啦");
        // the server kept the exchange: two flowers spent, twenty beans gained
        assertEquals("70", ((TextView) app.find("tvBeanNum")).getText().toString());
        assertTrue(InClassUi.texts(InClassUi.row(app, "小红花")).contains("x3"));
        app.tap("兑换记录");
        assertEquals(ExchangeRecordActivity.class, app.current().getClass());
    }
}
