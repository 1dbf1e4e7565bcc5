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

/** J49 book classes and manage the bookings. */
@RunWith(RobolectricTestRunner.class)
public class InClassBookingTest {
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
    public void bookAndManage() throws Exception {
        app.tap("预约");
        assertEquals(InClassSubscribeActivity.class, app.current().getClass());
        InClassUi.scrollAndTap(app, "王老师");
        InClassUi.scrollAndTap(app, "周一 19:00-19:40");
        app.tap("立即预约");
        System.out.println(app.screen());
        app.tap("继续预约");
        app.tap("管理预约");
        System.out.println(app.screen());
    }
}
