package com.pelnoren.topstudent.paper;

import android.view.View;

import com.pelnoren.topstudent.AppRun;

import static org.junit.Assert.assertTrue;

/** Steps the real-paper tests need beside AppRun's: to 真题练兵 from Home, a paper row's lock. */
final class PaperUi {
    private PaperUi() {
    }

    /** Logged in, from Home's 真题练兵 (past Home's first-visit guide) to the paper types. */
    static AppRun paperHome() {
        AppRun app = new AppRun().startLoggedIn();
        app.tap("首页");
        for (int i = 0; i < 3 && app.shows("tv_know"); i++) app.tap("tv_know");
        app.tap("真题练兵");
        app.waitFor(500);
        return app;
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
