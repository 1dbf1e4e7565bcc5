package com.pelnoren.topstudent.vip;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.view.activity.recharge.IntegralRecordActivity;
import com.pelnoren.topstudent.view.activity.recharge.RechargeRecordListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** AI自习 ▸ 积分记录 → the points records, then the recharge records. */
@RunWith(RobolectricTestRunner.class)
public class PointsRecordsTest {
    @Test
    public void pointsRecordsAndRechargeRecords() {
        AppRun app = new AppRun().startLoggedIn();
        try {
            app.tap("AI自习");
            app.tap("tv_integral_record");
            assertEquals(IntegralRecordActivity.class, app.current().getClass());
            assertEquals("200", PayApp.text(app, "tv_integral"));
            assertTrue(app.shows("积分充值"));
            assertTrue(app.shows("+100"));

            // a refund of a class's points explains itself (source 5)
            PayApp.tapIn(app, "课程积分返还", "tv_description");
            assertTrue(app.shows("AI自习课程结束后，按实际出勤返还未使用的积分。"));
            app.tap("知道啦");

            app.tap("充值记录");
            assertEquals(RechargeRecordListActivity.class, app.current().getClass());
            assertTrue(app.shows("CZ202611010001"));
            assertTrue(app.shows("+100"));
            assertTrue(app.shows("+500"));
            assertTrue(app.shows("cftv_invoice"));
            assertTrue(app.shows("cftv_refund"));
        } finally {
            app.close();
        }
    }
}
