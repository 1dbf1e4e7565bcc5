package com.pelnoren.topstudent.preview;

import com.pelnoren.topstudent.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Scratch: drives a path and prints what it sees (to be removed). */
@RunWith(RobolectricTestRunner.class)
public class ScratchP11Test {
    static void swipeUp(AppRun app) {
        java.util.List<android.view.View> roots = app.roots();
        android.view.View root = roots.get(roots.size() - 1);
        int x = root.getWidth() / 2;
        float from = root.getHeight() * 0.8f, to = root.getHeight() * 0.3f;
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, x, to, 0));
        app.waitFor(1000);
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = new java.io.PrintStream(new java.io.OutputStream() {
            StringBuilder line = new StringBuilder();
            @Override public void write(int b) {
                if (b == '\n') { String s = line.toString(); if (s.contains("OKHttp") || s.contains("xception") || s.contains("\tat com.pelnoren") || s.contains("P11")) System.out.println(s); line.setLength(0); }
                else line.append((char) b);
            }
        }, true);
        AppRun app = new AppRun();
        try {
            app.startLoggedIn();
            app.tap("首页");
            for (int i = 0; i < 3 && app.shows("tv_know"); i++) app.tap("tv_know");
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) app.find("home_recycler_view");
            System.out.println("P11 root h=" + app.roots().get(app.roots().size()-1).getHeight() + " rv h=" + rv.getHeight() + " can=" + rv.canScrollVertically(1) + " off=" + rv.computeVerticalScrollOffset() + " roots=" + app.roots().size());
            swipeUp(app);
            System.out.println("P11 after off=" + rv.computeVerticalScrollOffset());
            int[] loc = new int[2]; rv.getLocationOnScreen(loc);
            System.out.println("P11 loc=" + loc[0] + "," + loc[1] + " lm=" + rv.getLayoutManager() + " supp=" + rv.isLayoutSuppressed() + " nested=" + rv.isNestedScrollingEnabled());
            rv.addOnItemTouchListener(new androidx.recyclerview.widget.RecyclerView.SimpleOnItemTouchListener() {
                @Override public boolean onInterceptTouchEvent(androidx.recyclerview.widget.RecyclerView r, android.view.MotionEvent e) { System.out.println("P11 rv sees " + e); return false; }
            });
            android.view.View c = rv;
            while (c.getParent() instanceof android.view.ViewGroup) {
                android.view.ViewGroup g = (android.view.ViewGroup) c.getParent();
                StringBuilder b = new StringBuilder("P11 parent " + g.getClass().getName() + " kids:");
                for (int i = 0; i < g.getChildCount(); i++) { android.view.View k = g.getChildAt(i); b.append(" [" + k.getClass().getSimpleName() + " v=" + k.getVisibility() + " " + k.getLeft() + "," + k.getTop() + "," + k.getRight() + "," + k.getBottom() + " click=" + k.isClickable() + (k == c ? " *" : "") + "]"); }
                System.out.println(b);
                c = g;
            }
            swipeUp(app);
            System.out.println("P11 after2 off=" + rv.computeVerticalScrollOffset());
            System.out.println(app.screen());
            app.tap("rl_train_ahead");
            app.tap("课后练习1");
            app.waitFor(2000);
            System.out.println(app.screen());
        } finally {
            app.close();
        }
    }
}
