package com.pelnoren.topstudent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start command: runs the app from its launcher and follows a steps file, one step a line:
 * {@code tap ID-or-TEXT}, {@code tap ID X Y}, {@code type ID TEXT}, {@code enter ID}, {@code swipe left|right [ID]},
 * {@code back}, {@code wait [MS]}, {@code screen}, {@code shot NAME}. {@code tap} and {@code type} first scroll the
 * view on screen (AppRun.reveal); {@code tap} clicks it, or touches its centre where it answers touches
 * (a list's or grid's item); {@code tap ID X Y} touches the view at X Y pixels from its top-left
 * (what a view draws itself); {@code type} goes into the field with that id that a tap focused (one
 * row's, where a list's rows share the id), else into the one reveal finds; {@code wait} moves the
 * stand-in server's clock too; {@code enter ID} is the keyboard's action key on a field (its IME
 * action); {@code js NAME METHOD [ARG]} (the current page's script calls the app's NAME object),
 * {@code restart} (a later start: the process ends, the data stays), {@code elsewhere PHONE} (the
 * account logs in on another device), {@code pick FILE} (the gallery or camera answers the app's request for a
 * picture with that file). After each step it prints the current activity and its visible views.
 * <pre>mvn -q test -Dtest=Start -Dsteps=docs/example.steps</pre>
 * The plain test run leaves it out (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        if (steps == null || steps.isEmpty()) throw new IllegalArgumentException("give the steps file: -Dsteps=FILE");
        List<String> lines = Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8);
        AppRun app = new AppRun();
        try {
            app.launch();
            System.out.println(app.screen());
            for (String line : lines) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                String[] p = line.split("\\s+", 3);
                switch (p[0]) {
                    case "tap": {
                        String[] at = line.substring(4).trim().split("\\s+");
                        if (at.length == 3 && at[1].matches("\\d+") && at[2].matches("\\d+")) {
                            app.tap(at[0], Integer.parseInt(at[1]), Integer.parseInt(at[2]));
                        } else {
                            app.tap(line.substring(4).trim());
                        }
                        break;
                    }
                    case "type": app.type(p[1], p.length > 2 ? p[2] : ""); break;
                    case "enter": app.enter(p[1]); break;
                    case "swipe": app.swipe(!"right".equals(p.length > 1 ? p[1] : "left"), p.length > 2 ? p[2] : null); break;
                    case "back": app.back(); break;
                    case "wait": app.waitFor(p.length > 1 ? Long.parseLong(p[1]) : 1000); break;
                    case "screen": break;
                    case "shot": System.out.println("saved " + app.shot(p[1])); break;
                    case "js": {
                        String[] q = line.split("\\s+", 4);
                        if (q.length > 3) app.js(q[1], q[2], q[3]);
                        else app.js(q[1], q[2]);
                        break;
                    }
                    case "restart": app.restart(); break;
                    case "elsewhere": app.elsewhere(p[1]); break;
                    case "pick": app.pick(new java.io.File(line.substring(4).trim())); break;
                    default: throw new IllegalArgumentException("unknown step: " + line);
                }
                System.out.println(app.screen());
            }
        } finally {
            app.close();
        }
    }
}
