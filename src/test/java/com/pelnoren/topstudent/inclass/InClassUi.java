package com.pelnoren.topstudent.inclass;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnoren.topstudent.AppRun;

/** Steps of these tests that AppRun lacks: a drag up through a list, a tap on one view of a list row. */
final class InClassUi {
    private InClassUi() {
    }

    /** Drags the list on screen up (to see the rows below) until the text shows, at most five times. */
    static void scrollTo(AppRun app, String text) {
        for (int i = 0; i < 5 && !app.shows(text); i++) {
            View root = app.roots().get(0);
            int x = root.getWidth() / 2, from = root.getHeight() * 3 / 4, to = root.getHeight() / 4;
            long t = android.os.SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int s = 1; s <= 10; s++) {
                root.dispatchTouchEvent(MotionEvent.obtain(t, t + s * 20, MotionEvent.ACTION_MOVE, x, from + (to - from) * s / 10f, 0));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, to, 0));
            app.settle();
        }
    }

    /** The row of a list on screen that shows this text (scrolled to). */
    static View row(AppRun app, String text) {
        scrollTo(app, text);
        View v = app.find(text);
        if (v == null) throw new AssertionError("no row with " + text + "\n" + app.screen());
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the view with this id in the row that shows the text. */
    static void tapIn(AppRun app, String text, String id) {
        View row = row(app, text);
        View target = row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()));
        if (target == null) throw new AssertionError("no " + id + " in the row of " + text + "\n" + app.screen());
        target.performClick();
        app.settle();
    }

    /** The text of the view with id textId in each row of the list on screen, its rows brought into view in turn. */
    static java.util.List<String> column(AppRun app, String textId) {
        RecyclerView list = (RecyclerView) app.find("recyclerView");
        java.util.List<String> out = new java.util.ArrayList<>();
        int id = list.getResources().getIdentifier(textId, "id", list.getContext().getPackageName());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.settle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            View v = holder == null ? null : holder.itemView.findViewById(id);
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        list.scrollToPosition(0);
        app.settle();
        return out;
    }

    /** The texts shown in a view and its children, joined. */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }
}
