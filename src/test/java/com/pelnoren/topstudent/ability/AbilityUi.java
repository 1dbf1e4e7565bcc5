package com.pelnoren.topstudent.ability;

import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.view.custom.MyTreeScrollView;

import java.util.ArrayDeque;

import static org.junit.Assert.assertTrue;

/**
 * Steps of the ability-level tests that AppRun lacks: the way from Home to the ability home, the
 * rest of Home's first-visit guide, a pull that refreshes a list, a scroll to a list's end, a tap
 * in one list row, and where to tap on the knowledge tree for what the tree draws itself.
 */
public final class AbilityUi {
    private AbilityUi() {
    }

    /** The app started and logged in as the stand-in student, on the ability home. */
    static AppRun abilityHome() {
        AppRun app = new AppRun().startLoggedIn();
        openAbilityHome(app);
        return app;
    }

    /** From the Home tab (past its first-visit guide) through 考试攻略 to the ability home. */
    static void openAbilityHome(AppRun app) {
        app.tap("首页");
        for (int i = 0; i < 3 && app.shows("tv_know"); i++) app.tap("tv_know");
        app.tap("考试攻略");
        app.waitFor(1000);
    }

    /**
     * Closes what is left of Home's first-visit guide: its later tips are placed below the edge of
     * the test's small screen (a phone's taller screen shows them), so each 我知道了 is tapped where
     * it stands. The guide's overlay takes every touch on the list until it is gone.
     */
    static void finishHomeGuide(AppRun app) {
        for (int step = 0; step < 3; step++) {
            View know = null;
            for (View root : app.roots()) {
                View v = root.findViewById(root.getResources().getIdentifier("tv_know", "id", root.getContext().getPackageName()));
                know = know != null ? know : v;
            }
            if (know == null) return;
            know.performClick();
            app.settle();
        }
    }

    /** Scrolls the list with this id to its last row, as a person scrolls down to it. */
    static void scrollToEnd(AppRun app, String id) {
        View v = app.find(id);
        assertTrue("no list " + id + "\n" + app.screen(), v instanceof androidx.recyclerview.widget.RecyclerView);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.settle();
    }

    /** A finger pulls the list with this id down from its top, as a person refreshes it. */
    public static void pullDown(AppRun app, String id) {
        View v = app.find(id);
        assertTrue("nothing to pull: " + id + "\n" + app.screen(), v != null);
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            // the list back at its top first, as the person scrolls it there before pulling
            ((androidx.recyclerview.widget.RecyclerView) v).scrollToPosition(0);
            app.settle();
        }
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

    /** A person's tap comes after the app's 500 ms click throttle (real time, as the app reads it), as in AppRun.tap. */
    private static void pause() {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Taps the view with this id in the list row that shows the text. */
    static void tapIn(AppRun app, String rowText, String id) {
        pause();
        View row = app.find(rowText);
        assertTrue("no row with " + rowText + "\n" + app.screen(), row != null);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        View target = row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()));
        assertTrue("no " + id + " in the row of " + rowText + "\n" + app.screen(), target != null);
        target.performClick();
        app.settle();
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

    /**
     * Stops the tree's redraw loop, as the screen's onDestroy does: the tree posts a redraw every
     * 10 ms from its own thread while shown, so the main looper is never idle and each step would
     * wait out AppRun's settle limit. The tests check what the tree does, not its drawing.
     */
    static void stopTreeRedraw(AppRun app) {
        tree(app).stopRedraw();
        app.settle();
    }

    /** Taps crown node n (0 or 1) of the ability tree where the tree draws its fruit. */
    static void tapTreeNode(AppRun app, int n) {
        MyTreeScrollView tree = tree(app);
        float x = ((int[]) field(tree, "topNodeX"))[n] + (int) field(tree, "fruitWidth") / 2f;
        float y = ((int[]) field(tree, "topNodeY"))[n] + (int) field(tree, "scrollOffsetY") + (int) field(tree, "fruitHeight") / 2f;
        // the touch goes to the container the screen holds the tree in
        app.tap("fl_tree_container", tree.getLeft() + x, tree.getTop() + y);
    }

    /** Taps the tree's collect button (the wish pool), drawn at its top right. */
    static void tapTreeCollectButton(AppRun app) {
        MyTreeScrollView tree = tree(app);
        RectF r = (RectF) field(tree, "collectButtonRect");
        app.tap("fl_tree_container", tree.getLeft() + r.centerX(), tree.getTop() + r.centerY());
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
