package com.pelnoren.topstudent.inclass;

import android.widget.TextView;

import com.pelnoren.topstudent.view.activity.inclass.InClassSelfStudyRoomActivity2;
import com.pelnoren.topstudent.view.activity.recharge.IntegralPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Pay for a class with points, then enter it; too few points lead to the recharge page. */
@RunWith(RobolectricTestRunner.class)
public class InClassPayTest extends InClassRun {
    @Test
    public void payWithPointsThenEnterAndShortPointsGoesToRecharge() {
        assertEquals("200", ((TextView) app.find("cftv_integral_value")).getText().toString());
        InClassUi.tapIn(app, "英语", "tv_confirm");
        assertTrue(app.shows("你的积分已不足购买该付费内容请前往充值"));
        app.tap("mReminderDialogRightBtn");
        assertEquals(IntegralPayActivity.class, app.current().getClass());
        app.back();
        assertEquals("200", ((TextView) app.find("cftv_integral_value")).getText().toString());

        InClassUi.tapIn(app, "数学", "tv_confirm");
        assertTrue(app.shows("该内容是付费内容，请问你确定支付积分购买该内容吗？"));
        app.tap("mReminderDialogRightBtn");
        assertEquals(InClassSelfStudyRoomActivity2.class, app.current().getClass());
        // the room leaves on a second back within two seconds
        app.back();
        app.back();
        assertEquals("170", ((TextView) app.find("cftv_integral_value")).getText().toString());
    }
}
