package com.pelnoren.topstudent;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a person uses it, inside Robolectric: the stand-in server up and the setting
 * pointing at it, the Application from the manifest, then the launcher activity. Activities the
 * app starts are created in turn, finished ones are left for the one below; after each step the
 * main looper and the background work settle. Used by the start command (Start) and the tests.
 */
public class AppRun {
    public final StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public AppRun() {
        try {
            server = StubServer.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("the stand-in server did not start", e);
        }
    }

    /** Starts the launcher activity that the manifest names. */
    public AppRun launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts one activity the way the app would, then lets it settle. */
    public AppRun start(Intent intent) {
        Class<? extends Activity> cls = activityClass(intent);
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        settle();
        return this;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the main looper and the background work settle, and follows the activities started. */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            busy |= follow();
            long now = System.currentTimeMillis();
            if (busy) quietSince = now;
            else if (now - quietSince > 400) break;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Lets time pass on the app's clock (count-downs, delayed posts). */
    public void waitFor(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
        }
        settle();
    }

    private boolean follow() {
        boolean moved = false;
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null) {
            if (next.getComponent() != null && isOwn(next)) {
                stack.add(Robolectric.buildActivity(activityClass(next), next).setup());
                moved = true;
            }
            next = shadowOf(app).getNextStartedActivity();
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                ActivityController<? extends Activity> done = stack.remove(i);
                ShadowActivity sa = shadowOf(a);
                if (!a.isDestroyed()) done.pause().stop().destroy();
                if (i > 0 && i == stack.size()) {
                    Activity below = stack.get(i - 1).get();
                    if (sa.getResultIntent() != null || sa.getResultCode() != 0) {
                        shadowOf(below).receiveResult(new Intent(), sa.getResultCode(), sa.getResultIntent());
                    }
                    stack.get(i - 1).restart().resume();
                }
                moved = true;
            }
        }
        return moved;
    }

    private static boolean isOwn(Intent intent) {
        try {
            Class.forName(intent.getComponent().getClassName());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    // ---- what a person does

    public void tap(String idOrText) {
        View v = find(idOrText);
        if (v == null) throw new AssertionError("nothing to tap: " + idOrText + "\n" + screen());
        View c = v;
        while (c != null && !c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        (c != null && c.isClickable() ? c : v).performClick();
        settle();
    }

    public void type(String id, String text) {
        View v = find(id);
        if (!(v instanceof EditText)) throw new AssertionError("no field " + id + "\n" + screen());
        ((EditText) v).setText(text);
        settle();
    }

    public void back() {
        Activity a = current();
        if (a instanceof ComponentActivity) ((ComponentActivity) a).getOnBackPressedDispatcher().onBackPressed();
        else a.onBackPressed();
        settle();
    }

    /** The visible view with this id name, or else with this text (whole, then in part). */
    public View find(String idOrText) {
        List<View> all = visibleViews();
        for (View v : all) if (idOrText.equals(idName(v))) return v;
        for (View v : all) if (v instanceof TextView && idOrText.contentEquals(((TextView) v).getText())) return v;
        for (View v : all) if (v instanceof TextView && ((TextView) v).getText().toString().contains(idOrText)) return v;
        return null;
    }

    public boolean shows(String idOrText) {
        return find(idOrText) != null;
    }

    /** Root views of every window shown, the top one last. */
    public List<View> roots() {
        List<View> out = new ArrayList<>();
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        for (String name : g.getViewRootNames()) {
            View r = g.getRootView(name);
            if (r != null && r.isShown()) out.add(r);
        }
        return out;
    }

    public List<View> visibleViews() {
        List<View> out = new ArrayList<>();
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) collect(roots.get(i), out);
        return out;
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) collect(g.getChildAt(i), out);
        }
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /** The current activity and its visible views (id, class, text), one a line. */
    public String screen() {
        StringBuilder b = new StringBuilder();
        Activity a = current();
        b.append("== ").append(a == null ? "(none)" : a.getClass().getName()).append('\n');
        for (View r : roots()) print(r, 0, b);
        return b.toString();
    }

    private static void print(View v, int depth, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        String text = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ') : null;
        if (id != null || (text != null && !text.isEmpty())) {
            for (int i = 0; i < depth; i++) b.append("  ");
            b.append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null && !text.isEmpty()) b.append(" \"").append(text).append('"');
            if (v instanceof Checkable && ((Checkable) v).isChecked()) b.append(" [checked]");
            b.append('\n');
            depth++;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth, b);
        }
    }

    /** Saves a PNG of the windows shown under target/screens/NAME.png. */
    public File shot(String name) throws Exception {
        List<View> roots = roots();
        View base = roots.get(0);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        for (View r : roots) r.draw(c);
        File f = new File("target/screens/" + name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                stack.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // an activity that failed to start has nothing to close
            }
        }
        stack.clear();
        server.stop();
    }
}
