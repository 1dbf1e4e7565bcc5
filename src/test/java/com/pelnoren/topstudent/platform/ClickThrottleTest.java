package com.pelnoren.topstudent.platform;

import android.view.View;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The click throttle (ClickThrottle): two quick taps on an entry that checks it open one screen. */
@RunWith(RobolectricTestRunner.class)
public class ClickThrottleTest {
    private AppRun app;

    @After
    public void close() {
        if (app != null) app.close();
    }

    /** 真题练兵 on Home (its tap throttled, then a menu-config request that opens the papers' home). */
    @Test
    public void twoQuickTapsOnAThrottledEntryOpenOneScreen() throws Exception {
        app = new AppRun().startAtHome();
        for (int i = 0; i < 3 && app.shows("tv_know"); i++) app.tap("tv_know");
        View entry = app.reveal("tv_copy_exercises");
        // a person's taps come after the throttle of the steps before, then two in a row
        Thread.sleep(600);
        entry.performClick();
        entry.performClick();
        app.settle();
        assertEquals(app.screen(), PaperTrainHomeActivity.class, app.current().getClass());
        app.back();
        assertEquals(app.screen(), MainActivity.class, app.current().getClass());
    }
}
