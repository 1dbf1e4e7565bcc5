/*
 * Stand-in for Umeng Share (UMImage), written for this app from its calls.
 * Keeps the bitmap, its thumbnail and compression style for a share that is reported unavailable.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public enum CompressStyle { SCALE }

    public CompressStyle compressStyle;
    private final Bitmap bitmap;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage getThumb() {
        return thumb;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
