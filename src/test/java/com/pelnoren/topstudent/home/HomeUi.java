package com.pelnoren.topstudent.home;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelnoren.topstudent.AppRun;

import static org.junit.Assert.assertTrue;

/** Steps of the Home tests that AppRun lacks: past the Home tab's first-visit notices, a view's text, a drag on one view. */
final class HomeUi {
    private HomeUi() {
    }

    /** On the Home tab, past its first-visit guide and a notice shown over it. */
    static void atHome(AppRun app) {
        app.tap("首页");
        for (int i = 0; i < 3 && app.shows("tv_know"); i++) app.tap("tv_know");
        if (app.shows("mClose")) app.tap("mClose");
    }

    static String text(AppRun app, String id) {
        View v = app.find(id);
        assertTrue(id + "\n" + app.screen(), v instanceof TextView);
        return ((TextView) v).getText().toString();
    }

    /** Drags a view to the left with touch events, as a finger does. */
    static void swipeLeft(AppRun app, View v) {
        assertTrue(app.screen(), v != null);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        float y = at[1] + v.getHeight() / 2f, from = at[0] + v.getWidth() * 0.9f, to = at[0] + v.getWidth() * 0.1f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, to, y, 0));
        app.waitFor(500);
    }
}
