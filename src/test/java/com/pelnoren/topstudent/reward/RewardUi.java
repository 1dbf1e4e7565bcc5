package com.pelnoren.topstudent.reward;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnoren.topstudent.AppRun;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Steps the reward tests share (scrolling, list rows, a touch on the lucky wheel's pointer). */
final class RewardUi {
    private RewardUi() {
    }

    /** Waits out the app's 500 ms click throttle, as a person's next tap would. */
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

    /** The texts of all shown views, also those scrolled out of sight. */
    static String texts(AppRun app) {
        StringBuilder sb = new StringBuilder();
        List<View> all = new ArrayList<>();
        for (View r : app.roots()) collect(r, all);
        for (View v : all) if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        return sb.toString();
    }

    /** Taps the n-th (from 0) shown view with this id, e.g. a row of a list. */
    static void tapNth(AppRun app, String id, int n) {
        List<View> found = new ArrayList<>();
        List<View> all = new ArrayList<>();
        for (View r : app.roots()) collect(r, all);
        for (View v : all) if (id.equals(idName(v))) found.add(v);
        if (found.size() <= n) throw new AssertionError("no " + id + " #" + n + "\n" + app.screen());
        pause();
        View c = found.get(n);
        while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        c.performClick();
        pause();
        app.settle();
    }

    /** Taps the n-th (from 0) shown text that equals this one, e.g. a day of the sign-in list. */
    static void tapText(AppRun app, String text, int n) {
        List<View> all = new ArrayList<>();
        for (View r : app.roots()) collect(r, all);
        List<View> found = new ArrayList<>();
        for (View v : all) if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) found.add(v);
        if (found.size() <= n) throw new AssertionError("no " + text + " #" + n + "\n" + app.screen());
        pause();
        View c = found.get(n);
        while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        c.performClick();
        pause();
        app.settle();
    }

    /** The text of the view with this id, also where it is scrolled out of sight. */
    static String text(AppRun app, String id) {
        View v = anywhere(app, id);
        if (!(v instanceof TextView)) throw new AssertionError("no text " + id + "\n" + app.screen());
        return ((TextView) v).getText().toString();
    }

    /** How many shown texts equal this one. */
    static int count(AppRun app, String text) {
        int n = 0;
        for (String line : texts(app).split("\n")) if (line.equals(text)) n++;
        return n;
    }

    /** A person's swipe of a list until this row shows. */
    static void listTo(AppRun app, String id, int position) {
        ((androidx.recyclerview.widget.RecyclerView) anywhere(app, id)).scrollToPosition(position);
        app.settle();
    }

    /** The address the (X5) web view with this id loaded last: its platform web view's. */
    static String loadedUrl(AppRun app, String id) {
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>();
        todo.add(app.find(id));
        while (!todo.isEmpty()) {
            View c = todo.poll();
            if (c instanceof android.webkit.WebView) return org.robolectric.Shadows.shadowOf((android.webkit.WebView) c).getLastLoadedUrl();
            if (c instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) c).getChildCount(); i++) todo.add(((ViewGroup) c).getChildAt(i));
        }
        throw new AssertionError("no web view in " + id + "\n" + app.screen());
    }

    /** A finger's tap on the wheel's pointer (the WheelView draws it on its canvas). */
    static void tapPointer(AppRun app, View wheel) throws Exception {
        RectF r = (RectF) field(wheel, "pointerRect");
        float offset = (Float) field(wheel, "scrollOffsetY");
        float x = r.centerX();
        float y = r.centerY() + offset;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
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
