package com.pelnoren.topstudent.ability;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.view.custom.MyTreeScrollView;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the ability-level tests that AppRun lacks: a start as a new install, the way from Home to
 * the ability home, a scroll that brings a view on screen, a tap that lands where a finger would
 * (the top view under the point), drawing frames, the text of the app's own toasts, and taps on the
 * knowledge tree that the tree draws itself.
 */
final class AbilityUi {
    private AbilityUi() {
    }

    /**
     * Starts the app as a new install logged in as the stand-in student: first drops the singletons
     * an earlier test left in this JVM (a new process would not have them).
     */
    static AppRun startLoggedIn() {
        try {
            for (String name : new String[] {"com.pelnoren.topstudent.base.AppDataManager", "com.pelnoren.topstudent.base.DaoSessionManager",
                    "com.pelnoren.topstudent.base.ParentConfigCache", "com.norbelix.app.library.net.RetrofitClient",
                    "com.norbelix.app.library.common.GuideConfig", "com.norbelix.app.library.common.BaseSettingConfig",
                    "com.norbelix.app.library.common.DeviceIdConfig", "com.norbelix.app.library.base.ActivityStack"}) {
                java.lang.reflect.Field f = Class.forName(name).getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        return new AppRun().startLoggedIn();
    }

    /** From the Home tab (past its first-visit guide) through 考试攻略 to the ability home. */
    static void openAbilityHome(AppRun app) {
        app.tap("首页");
        for (int i = 0; i < 3 && app.shows("tv_know"); i++) app.tap("tv_know");
        reveal(app, "tv_exam_decoding");
        app.tap("考试攻略");
        app.waitFor(1000);
    }

    /** Scrolls the screen (its scroll views and lists) until the view with this id is on it. */
    static void reveal(AppRun app, String id) {
        for (View root : app.roots()) {
            View v = root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
            if (v != null) v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        }
        app.settle();
    }

    /** A finger's tap on the middle of the view shown with this id or text: it reaches the top view there. */
    static void touch(AppRun app, String idOrText) {
        View v = app.find(idOrText);
        assertTrue("nothing to touch: " + idOrText + "\n" + app.screen(), v != null);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        tapAt(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
        app.settle();
    }

    /** A finger pulls the view with this id down from its top, as a person refreshes a list. */
    static void pullDown(AppRun app, String id) {
        View v = app.find(id);
        assertTrue("nothing to pull: " + id + "\n" + app.screen(), v != null);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        float x = at[0] + v.getWidth() / 2f, from = at[1] + 10, to = from + 250;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, to, 0));
        app.waitFor(1000);
    }

    private static void tapAt(View target, float x, float y) {
        long t = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Draws frames for half a second of the app's clock, as the screen does: views compute their
     * scroll while drawn (Robolectric draws none, so a pager's smooth scroll would never move).
     */
    static void frames(AppRun app) {
        for (int f = 0; f < 30; f++) {
            for (View root : app.roots()) computeScroll(root);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        app.settle();
    }

    private static void computeScroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) computeScroll(((ViewGroup) v).getChildAt(i));
        }
    }

    /**
     * The back key as Android delivers it: to the activity's own onBackPressed (AppRun.back goes
     * through the dispatcher, whose fallback skips an activity's override).
     */
    static void pressBack(AppRun app) {
        app.current().onBackPressed();
        app.settle();
    }

    static String text(AppRun app, String id) {
        View v = app.find(id);
        assertTrue(id + "\n" + app.screen(), v instanceof TextView);
        return ((TextView) v).getText().toString();
    }

    /** The text of the latest toast: the message view of the app's custom toasts, else the plain text. */
    static String toast(AppRun app) {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() != null) {
            View v = t.getView().findViewById(t.getView().getResources().getIdentifier("tv_message", "id", t.getView().getContext().getPackageName()));
            if (v instanceof TextView) return ((TextView) v).getText().toString();
        }
        return app.toast();
    }

    /** The ability tree that MyAbilityActivity draws. */
    static MyTreeScrollView tree(AppRun app) {
        ArrayDeque<View> todo = new ArrayDeque<>(app.roots());
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v instanceof MyTreeScrollView) return (MyTreeScrollView) v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no ability tree\n" + app.screen());
    }

    /** Taps crown node n (0 or 1) of the ability tree where the tree draws its fruit. */
    static void tapTreeNode(AppRun app, int n) {
        MyTreeScrollView tree = tree(app);
        float x = ((int[]) field(tree, "topNodeX"))[n] + (int) field(tree, "fruitWidth") / 2f;
        float y = ((int[]) field(tree, "topNodeY"))[n] + (int) field(tree, "scrollOffsetY") + (int) field(tree, "fruitHeight") / 2f;
        tapAt(tree, x, y);
        app.settle();
    }

    /** Taps the tree's collect button (the wish pool), drawn at its top right. */
    static void tapTreeCollectButton(AppRun app) {
        MyTreeScrollView tree = tree(app);
        RectF r = (RectF) field(tree, "collectButtonRect");
        tapAt(tree, r.centerX(), r.centerY());
        app.settle();
    }

    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
