package com.pelnoren.topstudent.inclass;

import com.pelnoren.topstudent.view.activity.inclass.InClassSubscribeActivity;
import com.pelnoren.topstudent.view.activity.inclass.ManageSubscribeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Book classes and manage the bookings. */
@RunWith(RobolectricTestRunner.class)
public class InClassBookingTest extends InClassRun {
    @Test
    public void bookAndManage() throws Exception {
        app.tap("预约");
        assertEquals(InClassSubscribeActivity.class, app.current().getClass());
        app.tap("王老师");
        app.tap("周一 19:00-19:40");
        app.tap("立即预约");
        assertTrue(app.shows("预约成功，可前往AI答疑列表查看"));
        app.tap("继续预约");
        app.tap("管理预约");
        assertEquals(ManageSubscribeActivity.class, app.current().getClass());
        // the booking made is kept: the list shows it beside the earlier ones
        String booked = InClassUi.texts(InClassUi.row(app, "王老师"));
        assertTrue(booked, booked.contains("数学"));
        InClassUi.row(app, "陈老师");
    }
}
