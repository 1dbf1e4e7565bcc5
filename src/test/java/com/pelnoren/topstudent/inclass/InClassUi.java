package com.pelnoren.topstudent.inclass;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnoren.topstudent.AppRun;

/** Steps of these tests that AppRun lacks: a frame drawn, a tap on one view of a list row. */
final class InClassUi {
    private InClassUi() {
    }

    /**
     * Draws the windows shown, as the display does each frame: scrolls that run in computeScroll
     * (a ViewPager turning to a tab, a list flung) move on only when drawn.
     */
    static void frame(AppRun app) {
        app.waitFor(500);
        for (View root : app.roots()) {
            android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bmp));
        }
        app.settle();
    }

    /** Taps a tab (or any view) and lets the page it turns to come into view. */
    static void tapTab(AppRun app, String idOrText) {
        app.tap(idOrText);
        frame(app);
    }

    /** The row of the list on screen that shows this text, scrolled into view. */
    static View row(AppRun app, String text) {
        return row(app, "recyclerView", text);
    }

    /** The row of the list with this id that shows this text, scrolled into view. */
    static View row(AppRun app, String listId, String text) {
        RecyclerView list = (RecyclerView) app.find(listId);
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.settle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(text)) return holder.itemView;
        }
        throw new AssertionError("no row with " + text + "\n" + app.screen());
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

    /** The platform web view inside the web view with this id (X5 shows its pages through it). */
    static android.webkit.WebView platformWebView(AppRun app, String id) {
        View v = app.find(id);
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>();
        todo.add(v);
        while (!todo.isEmpty()) {
            View c = todo.poll();
            if (c instanceof android.webkit.WebView) return (android.webkit.WebView) c;
            if (c instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) c).getChildCount(); i++) todo.add(((ViewGroup) c).getChildAt(i));
        }
        throw new AssertionError("no web view in " + id + "\n" + app.screen());
    }

    /** Lets the app run until the condition holds (background work such as a download), at most ms of real time. */
    static boolean await(AppRun app, java.util.function.BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) app.waitFor(200);
        return condition.getAsBoolean();
    }

    /** The object the page's script calls as appObj. */
    static Object page(AppRun app, String id) {
        return org.robolectric.Shadows.shadowOf(platformWebView(app, id)).getJavascriptInterface("appObj");
    }

    /** The address the web view loaded last. */
    static String loadedUrl(AppRun app, String id) {
        return org.robolectric.Shadows.shadowOf(platformWebView(app, id)).getLastLoadedUrl();
    }

    /** Calls the page bridge's method, as the page's script does, then lets the app settle. */
    static void js(AppRun app, Object bridge, String method, Object... args) throws Exception {
        for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(bridge, args);
                app.settle();
                return;
            }
        }
        throw new AssertionError("the page bridge has no " + method);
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
