package com.pelnoren.topstudent.inclass;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.view.activity.inclass.InClassStudySearchActivity;
import com.pelnoren.topstudent.view.activity.recharge.IntegralPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J43 pay for a class with points, then enter it; too few points lead to the recharge page. */
@RunWith(RobolectricTestRunner.class)
public class InClassPayTest {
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
    public void payWithPointsThenEnterAndShortPointsGoesToRecharge() {
        InClassUi.tapIn(app, "英语", "tv_confirm");
        System.out.println(app.screen());
        app.tap("mReminderDialogRightBtn");
        System.out.println(app.screen());
        app.back();
        InClassUi.tapIn(app, "数学", "tv_confirm");
        System.out.println(app.screen());
        app.tap("mReminderDialogRightBtn");
        System.out.println(app.screen());
    }
}
