package com.pelnoren.topstudent.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnoren.topstudent.AppRun;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the Home tests that AppRun lacks: past the Home tab's first-visit notices, a view's text,
 * a drag on one view, and a login whose activities open in the order the app starts them.
 */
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

    /**
     * AppRun.startLoggedIn, except that the activities the login starts at once (MainActivity, then
     * what MainActivity starts on the login event) are opened in the order they were started:
     * Robolectric hands the latest first, and AppRun follows them in that order.
     */
    static void logInInOrder(AppRun app) throws InterruptedException {
        app.startAtHome();
        app.tap("我的");
        app.tap("mStuName");
        app.tap("cb_choose");
        app.type("et_phone", "13800138000");
        app.tap("获取验证码");
        ((EditText) app.find("et_verify_code")).setText("666666");
        ShadowApplication started = shadowOf(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 500 && started.peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<Intent> inOrder = new ArrayList<>();
        for (Intent next = started.getNextStartedActivity(); next != null; next = started.getNextStartedActivity()) {
            inOrder.add(0, next);
        }
        for (Intent intent : inOrder) {
            app.current().startActivity(intent);
            app.settle();
        }
        app.waitFor(1000);
    }
}
