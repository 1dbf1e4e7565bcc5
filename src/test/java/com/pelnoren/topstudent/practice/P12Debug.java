package com.pelnoren.topstudent.practice;

import com.pelnoren.topstudent.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** Scratch (P12 helper): Start with the HTTP log. Deleted before the report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class P12Debug {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = new PrintStream(new OutputStream() {
            StringBuilder line = new StringBuilder();
            @Override public void write(int b) {
                if (b == '\n') { String s = line.toString(); line.setLength(0);
                    if (s.contains("OKHttp") && (s.contains("--> ") || s.contains("{\"errorCode") || s.contains("<-- ")) && !s.contains("END")) System.out.println("  HTTP " + s.substring(0, Math.min(400, s.length())));
                    else if (s.startsWith("E/") && !s.contains("OKHttp")) System.out.println("  LOG " + s.substring(0, Math.min(300, s.length())));
                } else line.append((char) b);
            }
        }, true, StandardCharsets.UTF_8);
        List<String> lines = Files.readAllLines(Paths.get("/tmp/P12/debug.steps"), StandardCharsets.UTF_8);
        AppRun app = new AppRun();
        try {
            app.launch();
            for (String line : lines) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                boolean quiet = line.startsWith("-");
                if (quiet) line = line.substring(1);
                System.out.println("> " + line);
                String[] p = line.split("\\s+", 3);
                switch (p[0]) {
                    case "tap": app.tap(line.substring(4).trim()); break;
                    case "type": app.type(p[1], p.length > 2 ? p[2] : ""); break;
                    case "swipe": app.swipe(!"right".equals(p.length > 1 ? p[1] : "left")); break;
                    case "back": app.back(); break;
                    case "wait": app.waitFor(p.length > 1 ? Long.parseLong(p[1]) : 1000); break;
                    case "screen": break;
                    case "shot": System.out.println("saved " + app.shot(p[1])); break;
                    default: throw new IllegalArgumentException("unknown step: " + line);
                }
                if (!quiet) System.out.println(app.screen());
                else System.out.println("== " + app.current().getClass().getSimpleName() + " toast=" + app.toast());
            }
        } finally {
            app.close();
        }
    }
}
