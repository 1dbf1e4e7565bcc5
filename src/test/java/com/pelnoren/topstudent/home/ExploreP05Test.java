package com.pelnoren.topstudent.home;

import com.pelnoren.topstudent.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Temporary exploration (P05), removed before the report. */
@RunWith(RobolectricTestRunner.class)
public class ExploreP05Test {
    interface Step { void run() throws Exception; }

    static void step(AppRun app, String name, Step s) {
        System.out.println("##### " + name);
        try {
            s.run();
        } catch (Throwable t) {
            System.out.println("!!!!! " + name + ": " + t);
            t.printStackTrace(System.out);
        }
        try { System.out.println(app.screen()); } catch (Throwable t) { System.out.println("screen failed " + t); }
    }

    static java.util.List<String> read() {
        try { return java.nio.file.Files.readAllLines(java.nio.file.Paths.get("/tmp/p05/explore.steps")); } catch (java.io.IOException e) { return new java.util.ArrayList<>(); }
    }

    @Test
    public void explore() {
        AppRun app = new AppRun();
        try {
            step(app, "login", app::startLoggedIn);
            step(app, "home", () -> { app.tap("首页"); app.waitFor(2000); });
            for (String s : read()) {
                if (s.isEmpty()) continue;
                String[] p = s.split(" ", 2);
                step(app, s, () -> {
                    switch (p[0]) {
                        case "tap": app.tap(p[1]); break;
                        case "back": app.back(); break;
                        case "wait": app.waitFor(Long.parseLong(p[1])); break;
                        case "swipe": app.swipe(!"right".equals(p[1])); break;
                        default: break;
                    }
                });
            }
        } finally {
            app.close();
        }
    }
}
