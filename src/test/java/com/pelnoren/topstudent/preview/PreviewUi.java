package com.pelnoren.topstudent.preview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pelnoren.topstudent.AppRun;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.robolectric.Shadows.shadowOf;

/** Steps the preview and special-promotion tests add to AppRun's. */
final class PreviewUi {
    /** The singletons that keep a user, a student, settings or a server client from an earlier test in this JVM. */
    private static final String[] KEPT = {
            "com.pelnoren.topstudent.base.AppDataManager", "com.pelnoren.topstudent.base.ParentConfigCache",
            "com.pelnoren.topstudent.base.DaoSessionManager", "com.norbelix.app.library.common.BaseSettingConfig",
            "com.norbelix.app.library.common.GuideConfig", "com.norbelix.app.library.common.DeviceIdConfig",
            "com.norbelix.app.library.util.LaunchStatus", "com.norbelix.app.library.net.RetrofitClient"};

    private PreviewUi() {
    }

    /** A start as after a new process: drops what those singletons hold from an earlier test. */
    static AppRun fresh() {
        try {
            for (String name : KEPT) {
                Class<?> c = Class.forName(name);
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return new AppRun();
    }

    /** From MainActivity: the Home tab, then one of its training entries (a view id of the menu grid). */
    static void openHomeEntry(AppRun app, String entry) {
        app.tap("首页");
        app.tap(entry);
    }

    /**
     * Draws one frame of the windows shown, as the screen does after a change: pagers and lists
     * finish the scroll an animated move started (Robolectric draws no frames by itself).
     */
    static void frame(AppRun app) {
        app.waitFor(500);
        for (View root : app.roots()) {
            root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        }
        app.settle();
    }

    /**
     * Taps a control that closes the screen with a result: the result reaches the screen below
     * (which opened it for that result) matched by the intent that opened it, as Android does.
     */
    static void tapClosing(AppRun app, String idOrText, Activity below) {
        Activity top = app.current();
        View v = app.find(idOrText);
        if (v == null) throw new AssertionError("nothing to tap: " + idOrText + "\n" + app.screen());
        v.performClick();
        if (top.isFinishing() && shadowOf(top).getResultIntent() != null) {
            shadowOf(below).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
            top.setResult(Activity.RESULT_CANCELED, null);
        }
        app.settle();
    }

    /** The message of the latest toast, one the app shows with its own view (AppUtils) included. */
    static String toast(AppRun app) {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        View message = view == null ? null : view.findViewById(view.getResources().getIdentifier("tv_message", "id", view.getContext().getPackageName()));
        return message instanceof android.widget.TextView ? ((android.widget.TextView) message).getText().toString() : app.toast();
    }

    /** The text of the view with this id name on screen. */
    static String text(AppRun app, String id) {
        View v = app.find(id);
        if (!(v instanceof android.widget.TextView)) throw new AssertionError("no text " + id + "\n" + app.screen());
        return ((android.widget.TextView) v).getText().toString();
    }
}
