package com.pelnoren.topstudent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Generic view steps the parts' tests share beside AppRun's. */
public final class Views {
    private Views() {
    }

    /** Waits out the app's 500 ms click throttle (real time, as the app reads it), as a person's next tap would. */
    public static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The id name of the view (null when it has none). */
    public static String idName(View v) {
        try {
            return v.getId() == View.NO_ID ? null : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Adds the view and its descendants that are VISIBLE (also those scrolled out of sight) to out, parents first. */
    public static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The VISIBLE views of the windows shown (also those scrolled out of sight), in tree order. */
    public static List<View> all(AppRun app) {
        List<View> all = new ArrayList<>();
        for (View r : app.roots()) collect(r, all);
        return all;
    }

    /** The texts of all shown views, also those scrolled out of sight, one a line. */
    public static String texts(AppRun app) {
        StringBuilder sb = new StringBuilder();
        for (View v : all(app)) if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        return sb.toString();
    }

    /** The text of the view with this id, also where it is scrolled out of sight. */
    public static String text(AppRun app, String id) {
        View v = app.anywhere(id);
        if (!(v instanceof TextView)) throw new AssertionError("no text " + id + "\n" + app.screen());
        return ((TextView) v).getText().toString();
    }

    /** The text of the view with this id (or text) on screen (AppRun.find). */
    public static String shownText(AppRun app, String id) {
        View v = app.find(id);
        if (!(v instanceof TextView)) throw new AssertionError("no text " + id + "\n" + app.screen());
        return ((TextView) v).getText().toString();
    }

    /** The view itself if clickable, else its nearest clickable parent (what a finger on it taps). */
    public static View clickable(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    /** Taps the n-th (from 0, in the screen's order) on-screen view with this id, e.g. a row of a list. */
    public static void tapNth(AppRun app, String id, int n) {
        List<View> found = new ArrayList<>();
        for (View v : app.visibleViews()) if (id.equals(idName(v))) found.add(0, v);
        if (found.size() <= n) throw new AssertionError("no " + id + " #" + n + "\n" + app.screen());
        clickable(found.get(n)).performClick();
        app.settle();
    }

    /** The text of the latest toast, also of one the app draws in its own view (AppUtils.showTextToast). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        List<View> all = new ArrayList<>();
        collect(t.getView(), all);
        for (View v : all) if (v instanceof TextView && ((TextView) v).length() > 0) return ((TextView) v).getText().toString();
        return null;
    }
}
