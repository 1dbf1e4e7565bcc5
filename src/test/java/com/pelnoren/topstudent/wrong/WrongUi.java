package com.pelnoren.topstudent.wrong;

import android.view.View;
import android.widget.TextView;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;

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
        app.tap(entry);
        return app;
    }

    /** Scrolls the shown list with this id to its n-th row (from 0), as a person's swipe does. */
    static void scrollList(AppRun app, String id, int n) {
        for (View v : app.visibleViews()) {
            if (v instanceof androidx.recyclerview.widget.RecyclerView && id.equals(Views.idName(v))) {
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
            if (v instanceof androidx.recyclerview.widget.RecyclerView && listId.equals(Views.idName(v))) {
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
            if (v instanceof androidx.recyclerview.widget.RecyclerView && listId.equals(Views.idName(v))) {
                androidx.recyclerview.widget.RecyclerView.ViewHolder row = ((androidx.recyclerview.widget.RecyclerView) v).findViewHolderForAdapterPosition(n);
                if (row == null) throw new AssertionError("no row " + n + " in " + listId + "\n" + app.screen());
                List<View> all = new ArrayList<>();
                Views.collect(row.itemView, all);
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
            if (v instanceof androidx.recyclerview.widget.RecyclerView && listId.equals(Views.idName(v))) {
                return ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount();
            }
        }
        throw new AssertionError("no list " + listId + "\n" + app.screen());
    }

    /** The simple class name of the screen on top. */
    static String screenName(AppRun app) {
        return app.current() == null ? null : app.current().getClass().getSimpleName();
    }
}
