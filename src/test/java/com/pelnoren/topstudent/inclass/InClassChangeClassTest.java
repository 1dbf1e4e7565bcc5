package com.pelnoren.topstudent.inclass;

import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.activity.inclass.InClassChangeClassActivity;
import com.pelnoren.topstudent.view.activity.inclass.InClassSelectClassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Change class: pick a booked class, then the class to move to. */
@RunWith(RobolectricTestRunner.class)
public class InClassChangeClassTest extends InClassRun {
    @Test
    public void changeClass() throws Exception {
        app.tap("更多");
        app.tap("更换班级");
        assertEquals(InClassSelectClassActivity.class, app.current().getClass());
        app.tap("英语AI自习 周三");
        app.tap("下一步");
        assertEquals(InClassChangeClassActivity.class, app.current().getClass());
        InClassUi.row(app, "rv_class", "英语AI自习 周五").findViewById(R.id.tvBuy).performClick();
        app.settle();
        app.tap("提交");
        InClassUi.frame(app);
        app.tap("mReminderDialogRightBtn");
        assertEquals("换班成功", app.toast());
        assertEquals(MainActivity.class, app.current().getClass());
        // the server keeps the change: the class moved to is now among the student's classes
        app.tap("更多");
        app.tap("更换班级");
        assertTrue(app.shows("英语AI自习 周五"));
        assertFalse(app.shows("英语AI自习 周三"));
    }
}
