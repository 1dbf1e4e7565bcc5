package com.pelnoren.topstudent.report;

import com.pelnoren.topstudent.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** TEMPORARY (P08 exploration, removed before the report): follows /tmp/p08/steps.txt. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class P08Explore {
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

    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() != null) {
            android.view.View v = t.getView().findViewById(com.zhihu.matisse.R.id.tv_message);
            if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText().toString();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    static void trace(Throwable t) {
        String m = String.valueOf(t);
        System.out.println("!!! " + (m.indexOf('\n') > 0 ? m.substring(0, m.indexOf('\n')) : m));
        Throwable c = t;
        while (c != null) {
            System.out.println("  cause " + c.toString().split("\n")[0]);
            int n = 0;
            for (StackTraceElement e : c.getStackTrace()) {
                String k = e.getClassName();
                if ((k.startsWith("com.") || k.startsWith("cn.") || k.startsWith("butterknife")) && !k.startsWith("com.pelnoren.topstudent.AppRun") && !k.startsWith("com.pelnoren.topstudent.report") && n++ < 14) System.out.println("    at " + e);
            }
            c = c.getCause() == c ? null : c.getCause();
        }
    }

    @Test
    public void run() throws Exception {
        steps("/tmp/p08/steps.txt");
    }

    @Test
    public void run2() throws Exception {
        steps("/tmp/p08/steps2.txt");
    }

    private void steps(String file) throws Exception {
        if (!Files.exists(Paths.get(file))) return;
        List<String> lines = Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
        AppRun app = new AppRun();
        try {
            for (String line : lines) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println(">>> " + line + "   @" + System.currentTimeMillis() % 1000000);
                String[] p = line.split("\\s+", 3);
                try {
                    switch (p[0]) {
                        case "home": app.startAtHome(); break;
                        case "login": app.startLoggedIn(); break;
                        case "restart": app.close(); app = new AppRun(); break;
                        case "tap": app.tap(line.substring(4).trim()); break;
                        case "tapif": if (app.shows(p[1])) app.tap(p[1]); break;
                        case "type": app.type(p[1], p.length > 2 ? p[2] : ""); break;
                        case "swipe": app.swipe(!"right".equals(p.length > 1 ? p[1] : "left")); break;
                        case "back": app.back(); break;
                        case "wait": app.waitFor(p.length > 1 ? Long.parseLong(p[1]) : 1000); break;
                        case "screen": System.out.println(app.screen()); break;
                        case "toast": System.out.println("TOAST " + toast()); break;
                        case "stop": return;
                        case "treetap": ReportUi.tapTreeNode(app, Integer.parseInt(p[1])); break;
                        case "treeinfo": {
                            android.view.View t = ReportUi.tree(app);
                            for (String f : new String[] {"topNodeX", "topNodeY", "nodeX", "nodeY", "nodeCount", "fruitWidth", "fruitHeight", "scrollOffsetY", "guideStep", "knowledgeList"}) {
                                java.lang.reflect.Field fl = t.getClass().getDeclaredField(f); fl.setAccessible(true);
                                Object o = fl.get(t);
                                System.out.println("  " + f + " = " + (o instanceof int[] ? java.util.Arrays.toString((int[]) o) : String.valueOf(o)));
                            }
                            System.out.println("  size " + t.getWidth() + "x" + t.getHeight());
                            break;
                        }
                        case "reveal": {
                            for (android.view.View r : app.roots()) {
                                android.view.View v = r.findViewById(r.getResources().getIdentifier(p[1], "id", r.getContext().getPackageName()));
                                if (v != null) v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
                            }
                            app.settle();
                            break;
                        }
                        case "tapin": ReportUi.tapIn(app, p[1], p[2]); break;
                        case "frames": ReportUi.frames(app); break;
                        case "scrolluntil": ReportUi.scrollUntil(app, p[1]); break;
                        case "certtab": app.tap("      证书    "); app.waitFor(1000); break;
                        case "webdone": {
                            android.webkit.WebView w = com.norbelix.app.library.view.DiplomaWebView.getInstance(null);
                            org.robolectric.Shadows.shadowOf(w).getWebViewClient().onPageFinished(w, "x");
                            Thread.sleep(1300); app.settle();
                            break;
                        }
                        case "up": scroll(app, true); break;
                        case "down": scroll(app, false); break;
                        default: throw new IllegalArgumentException("unknown step: " + line);
                    }
                } catch (Throwable t) {
                    trace(t);
                    System.out.println(app.screen());
                }
            }
        } finally {
            app.close();
        }
    }
}
