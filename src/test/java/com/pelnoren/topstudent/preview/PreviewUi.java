package com.pelnoren.topstudent.preview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pelnoren.topstudent.AppRun;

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
}
