package com.pelnoren.topstudent.paper;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.pelnoren.topstudent.AppRun;

import static org.junit.Assert.assertTrue;

/**
 * Steps the real-paper tests need beside AppRun's: to 真题练兵 from Home, a view scrolled into
 * sight, a view's text, a paper row's lock.
 */
final class PaperUi {
    private PaperUi() {
    }

    /** Logged in, from Home's 真题练兵 (past Home's first-visit guide) to the paper types. */
    static AppRun paperHome() {
        AppRun app = new AppRun().startLoggedIn();
        app.tap("首页");
        for (int i = 0; i < 3 && app.shows("tv_know"); i++) app.tap("tv_know");
        reveal(app, "tv_copy_exercises");
        app.tap("真题练兵");
        app.waitFor(500);
        return app;
    }

    /** Scrolls the screen (its scroll views and lists) until the view with this id is on it, as a person does. */
    static void reveal(AppRun app, String id) {
        for (View root : app.roots()) {
            View v = root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
            if (v != null) v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        }
        app.settle();
    }

    static String text(AppRun app, String id) {
        View v = app.find(id);
        assertTrue(id + "\n" + app.screen(), v instanceof TextView);
        return ((TextView) v).getText().toString();
    }

    /** Whether the paper row with this name shows its lock. */
    static boolean locked(AppRun app, String paperName) {
        View name = app.find(paperName);
        assertTrue(paperName + "\n" + app.screen(), name != null);
        View row = (View) name.getParent();
        View lock = row.findViewById(row.getResources().getIdentifier("iv_lock", "id", row.getContext().getPackageName()));
        return lock.getVisibility() == View.VISIBLE;
    }
}
