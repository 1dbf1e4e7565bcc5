package com.pelnoren.topstudent.preview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pelnoren.topstudent.AppRun;

import static org.robolectric.Shadows.shadowOf;

/** Steps the preview and special-promotion tests add to AppRun's. */
final class PreviewUi {
    private PreviewUi() {
    }

    /** From MainActivity: the Home tab, then one of its training entries (a view id of the menu grid). */
    static void openHomeEntry(AppRun app, String entry) {
        app.tap("首页");
        app.tap(entry);
    }

    /**
     * Draws one frame of the windows shown, as the screen does after a change: pagers and lists
     * finish the scroll an animated move started (Robolectric draws no frames by itself).
     */
    static void frame(AppRun app) {
        app.waitFor(500);
        for (View root : app.roots()) {
            root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        }
        app.settle();
    }

    /**
     * Taps a control that closes the screen with a result: the result reaches the screen below
     * (which opened it for that result) matched by the intent that opened it, as Android does.
     */
    static void tapClosing(AppRun app, String idOrText, Activity below) {
        Activity top = app.current();
        View v = app.find(idOrText);
        if (v == null) throw new AssertionError("nothing to tap: " + idOrText + "\n" + app.screen());
        v.performClick();
        if (top.isFinishing() && shadowOf(top).getResultIntent() != null) {
            shadowOf(below).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
            top.setResult(Activity.RESULT_CANCELED, null);
        }
        app.settle();
    }
}
