package com.pelnoren.topstudent.report;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;

import org.robolectric.RuntimeEnvironment;

/**
 * Steps of these tests that AppRun lacks: the way to the ability home and through a challenge,
 * taps on the ability tree where it draws its fruit, a tap on one view of a list row, and a drag
 * that opens a row's swipe menu.
 */
final class ReportUi {
    private ReportUi() {
    }

    /** From Home (past its first-visit guide) through 考试攻略 to the ability home. */
    static void openAbilityHome(AppRun app) {
        app.tap("首页");
        for (int i = 0; i < 3 && app.shows("tv_know"); i++) app.tap("tv_know");
        app.tap("考试攻略");
        app.waitFor(1000);
    }

    /** From the ability home, a challenge answered and submitted: the success page. */
    static void winChallenge(AppRun app) {
        app.tap("iv_challenge");
        app.tap("入场");
        app.waitFor(400);
        app.tap("iv_start_answer");
        app.waitFor(5000);
        app.tap("tv_start_challenge");
        app.tap("rb_choose_a");
        app.tap("下一题");
        app.tap("rb_choose_b");
        app.tap("下一题");
        app.tap("tv_submit");
        app.tap("完成挑战");
    }

    /** Lets the app work until the text shows (a reply from the server may come after the looper is idle), at most five seconds. */
    static void waitUntil(AppRun app, String text) {
        for (int i = 0; i < 25 && !app.shows(text); i++) {
            app.waitFor(200);
        }
        if (!app.shows(text)) throw new AssertionError("no " + text + "\n" + app.screen());
    }

    /**
     * Stops the redraw thread of each ability tree once its screen shows: it posts an invalidate
     * every 10 ms for the tree's marquee, which keeps the main looper busy, so AppRun's settle()
     * would wait out its 15 s limit after each step there (Robolectric draws nothing anyway).
     */
    static void stillTrees() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>();
                todo.add(activity.getWindow().getDecorView());
                while (!todo.isEmpty()) {
                    View v = todo.poll();
                    if (v instanceof com.pelnoren.topstudent.view.custom.MyTreeScrollView) {
                        try {
                            java.lang.reflect.Field f = v.getClass().getDeclaredField("redrawing");
                            f.setAccessible(true);
                            f.set(v, false);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    } else if (v instanceof android.view.ViewGroup) {
                        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) todo.add(((android.view.ViewGroup) v).getChildAt(i));
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, android.os.Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** The ability tree drawn on the screen (MyAbilityActivity). */
    static View tree(AppRun app) {
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>(app.roots());
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v instanceof com.pelnoren.topstudent.view.custom.MyTreeScrollView) return v;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) todo.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no ability tree\n" + app.screen());
    }

    /**
     * Taps knowledge node n of the ability tree where the tree draws it (its crown holds nodes 0
     * and 1, its branches the others).
     */
    static void tapTreeNode(AppRun app, int n) {
        View tree = tree(app);
        try {
            int[] xs = (int[]) field(tree, n < 2 ? "topNodeX" : "nodeX"), ys = (int[]) field(tree, n < 2 ? "topNodeY" : "nodeY");
            int i = n < 2 ? n : n - 2;
            float x = xs[i] + (int) field(tree, "fruitWidth") / 2f, y = ys[i] + (int) field(tree, "scrollOffsetY") + (int) field(tree, "fruitHeight") / 2f;
            // the touch goes to the container the screen holds the tree in
            app.tap("fl_tree_container", tree.getLeft() + x, tree.getTop() + y);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object field(Object o, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The list row (a direct child of a RecyclerView) that shows this text. */
    static View row(AppRun app, String text) {
        View v = app.find(text);
        if (v == null) throw new AssertionError("no row with " + text + "\n" + app.screen());
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the view with this id in the row that shows the text. */
    static void tapIn(AppRun app, String text, String id) {
        View row = row(app, text);
        Views.pause();
        View target = row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()));
        if (target == null) throw new AssertionError("no " + id + " in the row of " + text + "\n" + app.screen());
        target.performClick();
        app.settle();
    }

    /** The text of the view with this id in the row that shows the text. */
    static String textIn(AppRun app, String text, String id) {
        View row = row(app, text);
        return ((TextView) row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()))).getText().toString();
    }

    /** Drags the row that shows the text to the left, then taps the first button of the menu it uncovers. */
    static void swipeMenu(AppRun app, String text) {
        View row = row(app, text);
        RecyclerView list = (RecyclerView) row.getParent();
        float y = row.getTop() + row.getHeight() / 2f, from = row.getRight() - 10, to = row.getLeft() + 10;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, to, y, 0));
        app.settle();
        app.tap(Views.idName(list), row.getRight() + row.getTranslationX() + 5, y);
    }
}
