package com.pelnoren.topstudent.home;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.base.ParentConfigCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Switching between the user's students and classes from the Home tab. */
@RunWith(RobolectricTestRunner.class)
public class ChangeStudentTest {
    private final AppRun app = new AppRun();

    @After
    public void close() {
        app.close();
    }

    /** The student's name opens the students with their classes; a class of the other student switches to it. */
    @Test
    public void switchesToAnotherStudentsClass() {
        app.startLoggedIn();
        HomeUi.atHome(app);
        assertEquals("李小明 七年级", HomeUi.text(app, "tv_name_3"));
        app.tap("ll_change_stu");
        assertTrue(app.shows("李小红"));
        assertTrue(app.shows("七年级(1)班"));
        app.tap("八年级");
        assertFalse(app.shows("attachPopupContainer"));
        assertEquals("李小红 八年级", HomeUi.text(app, "tv_name_3"));
        assertEquals(10002, ParentConfigCache.getInstance().getCurrentStudent().stuId);
    }
}
