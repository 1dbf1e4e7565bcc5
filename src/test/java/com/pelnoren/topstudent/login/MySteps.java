package com.pelnoren.topstudent.login;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnoren.topstudent.AppRun;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Steps the login and My-tab tests need beside AppRun's: scrolling a list to a row, as a person
 * does before tapping it; waiting out the app's half-second tap throttle; and a fresh install
 * (the app's singletons and caches outlive a test in the shared JVM, a new process would not).
 */
final class MySteps {
    private MySteps() {
    }

    /** The app as a new install: drops the singletons a new process would not have. */
    static void freshInstall() throws Exception {
        String[] singletons = {"com.pelnoren.topstudent.base.AppDataManager", "com.pelnoren.topstudent.base.DaoSessionManager",
                "com.pelnoren.topstudent.base.ParentConfigCache", "com.norbelix.app.library.net.RetrofitClient",
                "com.norbelix.app.library.common.GuideConfig", "com.norbelix.app.library.common.BaseSettingConfig",
                "com.norbelix.app.library.common.DeviceIdConfig", "com.norbelix.app.library.base.ActivityStack"};
        for (String name : singletons) {
            set(Class.forName(name), "instance", null);
        }
        set(com.pelnoren.topstudent.base.BaseParentMvpActivity.class, "offLineTime", 0L);
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static void set(Class<?> cls, String field, Object value) throws Exception {
        Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Waits out ClickThrottle's 500 ms, as a person's next tap would. */
    static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Scrolls the screen until the view with this id (or text) shows, then taps it. */
    static void scrollTap(AppRun app, String idOrText) {
        View v = anywhere(app, idOrText);
        if (v == null) throw new AssertionError("no " + idOrText + " on the screen\n" + app.screen());
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        app.settle();
        pause();
        app.tap(idOrText);
    }

    /** The shown view with this id or text, also below the visible part of a scrolling screen. */
    static View anywhere(AppRun app, String idOrText) {
        List<View> all = new ArrayList<>();
        for (View r : app.roots()) collect(r, all);
        for (View v : all) if (v.getId() != View.NO_ID && idOrText.equals(idName(v))) return v;
        for (View v : all) if (v instanceof TextView && ((TextView) v).getText().toString().contains(idOrText)) return v;
        return null;
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
