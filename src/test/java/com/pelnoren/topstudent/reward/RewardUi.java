package com.pelnoren.topstudent.reward;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Steps the reward tests share (scrolling, list rows, a touch on the lucky wheel's pointer). */
final class RewardUi {
    private RewardUi() {
    }

    /** Taps the n-th (from 0) shown view with this id (in tree order, also scrolled out of sight), e.g. a row of a list. */
    static void tapNth(AppRun app, String id, int n) {
        List<View> found = new ArrayList<>();
        for (View v : Views.all(app)) if (id.equals(Views.idName(v))) found.add(v);
        tapFound(app, found, id, n);
    }

    /** Taps the n-th (from 0) shown text that equals this one, e.g. a day of the sign-in list. */
    static void tapText(AppRun app, String text, int n) {
        List<View> found = new ArrayList<>();
        for (View v : Views.all(app)) if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) found.add(v);
        tapFound(app, found, text, n);
    }

    private static void tapFound(AppRun app, List<View> found, String what, int n) {
        if (found.size() <= n) throw new AssertionError("no " + what + " #" + n + "\n" + app.screen());
        Views.pause();
        Views.clickable(found.get(n)).performClick();
        Views.pause();
        app.settle();
    }

    /** How many shown texts equal this one. */
    static int count(AppRun app, String text) {
        int n = 0;
        for (String line : Views.texts(app).split("\n")) if (line.equals(text)) n++;
        return n;
    }

    /** A person's swipe of a list until this row shows. */
    static void listTo(AppRun app, String id, int position) {
        ((androidx.recyclerview.widget.RecyclerView) app.anywhere(id)).scrollToPosition(position);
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
    static void tapPointer(AppRun app) throws Exception {
        View wheel = app.reveal("wheelView");
        RectF r = (RectF) field(wheel, "pointerRect");
        float offset = (Float) field(wheel, "scrollOffsetY");
        app.tap("wheelView", r.centerX(), r.centerY() + offset);
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
