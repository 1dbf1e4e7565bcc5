package com.pelnoren.topstudent.wrong;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnoren.topstudent.AppRun;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Steps of the wrong-question tests that AppRun lacks. */
final class WrongUi {
    private WrongUi() {
    }

    /** Logged in, on the Home tab past its first-visit guide, the grid's entry (错题强化 / 错题本) tapped. */
    static AppRun openFromHome(String entry) {
        AppRun app = new AppRun().startLoggedIn();
        app.tap("首页");
        for (int i = 0; i < 3 && app.shows("tv_know"); i++) app.tap("tv_know");
        if (app.shows("mClose")) app.tap("mClose");
        scrollTo(app, entry);
        app.tap(entry);
        return app;
    }

    /** Scrolls the screen until the view with this id (or text) shows. */
    static void scrollTo(AppRun app, String idOrText) {
        View v = anywhere(app, idOrText);
        if (v == null) throw new AssertionError("no " + idOrText + " on the screen\n" + app.screen());
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        app.settle();
    }

    /** The shown view with this id or text, also below the visible part of a scrolling screen. */
    static View anywhere(AppRun app, String idOrText) {
        List<View> all = new ArrayList<>();
        for (View r : app.roots()) collect(r, all);
        for (View v : all) if (v.getId() != View.NO_ID && idOrText.equals(idName(v))) return v;
        for (View v : all) if (v instanceof TextView && ((TextView) v).getText().toString().contains(idOrText)) return v;
        return null;
    }

    /** Taps the n-th (from 0) shown view with this id, e.g. a row of a list. */
    static void tapNth(AppRun app, String id, int n) {
        List<View> found = new ArrayList<>();
        for (View v : app.visibleViews()) if (id.equals(idName(v))) found.add(0, v);
        if (found.size() <= n) throw new AssertionError("no " + id + " #" + n + "\n" + app.screen());
        View c = found.get(n);
        while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        c.performClick();
        app.settle();
    }

    /** Scrolls the shown list with this id to its n-th row (from 0), as a person's swipe does. */
    static void scrollList(AppRun app, String id, int n) {
        for (View v : app.visibleViews()) {
            if (v instanceof androidx.recyclerview.widget.RecyclerView && id.equals(idName(v))) {
                ((androidx.recyclerview.widget.RecyclerView) v).scrollToPosition(n);
                app.settle();
                return;
            }
        }
        throw new AssertionError("no list " + id + "\n" + app.screen());
    }

    /** Taps a view (by id, or the row itself when null) in the n-th row of the shown list with this id, scrolled to it. */
    static void tapRow(AppRun app, String listId, int n, String childId) {
        scrollList(app, listId, n);
        for (View v : app.visibleViews()) {
            if (v instanceof androidx.recyclerview.widget.RecyclerView && listId.equals(idName(v))) {
                androidx.recyclerview.widget.RecyclerView.ViewHolder row = ((androidx.recyclerview.widget.RecyclerView) v).findViewHolderForAdapterPosition(n);
                if (row == null) throw new AssertionError("no row " + n + " in " + listId + "\n" + app.screen());
                View c = childId == null ? row.itemView : row.itemView.findViewById(v.getResources().getIdentifier(childId, "id", v.getContext().getPackageName()));
                if (c == null) throw new AssertionError("no " + childId + " in row " + n + "\n" + app.screen());
                c.performClick();
                app.settle();
                return;
            }
        }
        throw new AssertionError("no list " + listId + "\n" + app.screen());
    }

    /** The texts of the n-th row of the shown list with this id, scrolled to it, joined by " | ". */
    static String rowText(AppRun app, String listId, int n) {
        scrollList(app, listId, n);
        for (View v : app.visibleViews()) {
            if (v instanceof androidx.recyclerview.widget.RecyclerView && listId.equals(idName(v))) {
                androidx.recyclerview.widget.RecyclerView.ViewHolder row = ((androidx.recyclerview.widget.RecyclerView) v).findViewHolderForAdapterPosition(n);
                if (row == null) throw new AssertionError("no row " + n + " in " + listId + "\n" + app.screen());
                List<View> all = new ArrayList<>();
                collect(row.itemView, all);
                StringBuilder text = new StringBuilder();
                for (View c : all) if (c instanceof TextView) text.append(((TextView) c).getText()).append(" | ");
                return text.toString();
            }
        }
        throw new AssertionError("no list " + listId + "\n" + app.screen());
    }

    /** The number of rows of the shown list with this id (its adapter's items). */
    static int rows(AppRun app, String listId) {
        for (View v : app.visibleViews()) {
            if (v instanceof androidx.recyclerview.widget.RecyclerView && listId.equals(idName(v))) {
                return ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount();
            }
        }
        throw new AssertionError("no list " + listId + "\n" + app.screen());
    }

    /** The simple class name of the screen on top. */
    static String screenName(AppRun app) {
        return app.current() == null ? null : app.current().getClass().getSimpleName();
    }

    /** The text of the latest toast, also of one the app draws in its own view. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        List<View> all = new ArrayList<>();
        collect(t.getView(), all);
        for (View v : all) if (v instanceof TextView && ((TextView) v).length() > 0) return ((TextView) v).getText().toString();
        return null;
    }

    static String idName(View v) {
        try {
            return v.getId() == View.NO_ID ? null : v.getResources().getResourceEntryName(v.getId());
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
