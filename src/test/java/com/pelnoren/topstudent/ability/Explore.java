package com.pelnoren.topstudent.ability;

import com.pelnoren.topstudent.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** TEMPORARY (P07 exploration, removed before the report). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Explore {
    static void scroll(AppRun app, boolean up) {
        android.view.View root = app.roots().get(app.roots().size() - 1);
        int x = root.getWidth() / 2, h = root.getHeight();
        long t = android.os.SystemClock.uptimeMillis();
        float from = up ? h * 0.8f : h * 0.3f, to = up ? h * 0.3f : h * 0.8f;
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, x, to, 0));
        app.waitFor(1000);
    }

    static void info(AppRun app, String id) {
        for (android.view.View r : app.roots()) {
            int vid = r.getResources().getIdentifier(id, "id", r.getContext().getPackageName());
            android.view.View v = r.findViewById(vid);
            while (v != null) {
                int[] loc = new int[2];
                v.getLocationOnScreen(loc);
                System.out.println("  " + v.getClass().getSimpleName() + " id=" + (v.getId() > 0 ? r.getResources().getResourceEntryName(v.getId()) : "-") + " at " + loc[0] + "," + loc[1] + " size " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + " canUp=" + v.canScrollVertically(1) + " scrollY=" + v.getScrollY() + " scrollX=" + v.getScrollX() + (v instanceof androidx.viewpager.widget.ViewPager ? " item=" + ((androidx.viewpager.widget.ViewPager) v).getCurrentItem() : ""));
                v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null;
            }
        }
    }

    static void reveal(AppRun app, String id) {
        for (android.view.View r : app.roots()) {
            int vid = r.getResources().getIdentifier(id, "id", r.getContext().getPackageName());
            android.view.View v = r.findViewById(vid);
            if (v != null) v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        }
        app.settle();
    }

    static void frames(AppRun app) {
        android.graphics.Canvas c = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            for (android.view.View r : app.roots()) r.draw(c);
        }
        app.settle();
    }

    static void touch(AppRun app, String idOrText) {
        android.view.View v = app.find(idOrText);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        android.view.View root = v.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
    }

    @Test
    public void run() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get("/tmp/P07/steps.txt"), StandardCharsets.UTF_8);
        AppRun app = new AppRun();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> {
            if (e instanceof io.reactivex.exceptions.CompositeException) for (Throwable t : ((io.reactivex.exceptions.CompositeException) e).getExceptions()) t.printStackTrace(System.out);
            else e.printStackTrace(System.out);
        });
        try {
            for (String line : lines) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                if (line.equals("logon")) ShadowLog.stream = System.out;
                String[] p = line.split("\\s+", 3);
                try {
                    switch (p[0]) {
                        case "home": app.startAtHome(); break;
                        case "login": app.startLoggedIn(); break;
                        case "logon": break;
                        case "tap": app.tap(line.substring(4).trim()); break;
                        case "tapif": if (app.shows(p[1])) app.tap(p[1]); break;
                        case "type": app.type(p[1], p.length > 2 ? p[2] : ""); break;
                        case "swipe": app.swipe(!"right".equals(p.length > 1 ? p[1] : "left")); break;
                        case "back": app.back(); break;
                        case "wait": app.waitFor(p.length > 1 ? Long.parseLong(p[1]) : 1000); break;
                        case "screen": System.out.println(app.screen()); break;
                        case "shot": System.out.println("saved " + app.shot(p[1])); break;
                        case "stop": return;
                        case "up": scroll(app, true); break;
                        case "reveal": reveal(app, p[1]); break;
                        case "info": info(app, p[1]); break;
                        case "frames": frames(app); break;
                        case "touch": touch(app, line.substring(6).trim()); break;
                        case "frags":
                            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) app.current()).getSupportFragmentManager().getFragments())
                                System.out.println("  frag " + f + " added=" + f.isAdded() + " ctx=" + f.getContext());
                            break;
                        case "down": scroll(app, false); break;
                        default: throw new IllegalArgumentException("unknown step: " + line);
                    }
                } catch (Throwable t) {
                    t.printStackTrace(System.out);
                    System.out.println(app.screen());
                    return;
                }
            }
            System.out.println(app.screen());
        } finally {
            app.close();
        }
    }
}
