/*
 * Loads typefaces from the assets fonts folder and keeps each in a static map keyed by file name,
 * so a font is normally read from assets once per process.
 */
package com.norbelix.app.library.common;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {

    private static HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

    public static Typeface loadTypeface(String fontName, Context context) {
        Typeface typeface = cache.get(fontName);

        if (typeface == null) {
            try {
                String path = "fonts/" + fontName;
                typeface = Typeface.createFromAsset(context.getAssets(),path);
                cache.put(fontName, typeface);
            } catch (Exception e) {

                // A failed load returns null and caches nothing, so the next call tries again.
                return null;
            }
        }
        return typeface;
    }
}
