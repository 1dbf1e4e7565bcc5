package com.pelnoren.topstudent.inclass;

import com.pelnoren.topstudent.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J50 change class: pick a booked class, then the class to move to. */
@RunWith(RobolectricTestRunner.class)
public class InClassChangeClassTest {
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
    public void changeClass() throws Exception {
        app.tap("更多");
        app.tap("更换班级");
        System.out.println(app.screen());
        app.tap("英语AI自习 周三");
        app.tap("下一步");
        System.out.println(app.screen());
    }
}
