/*
 * A Glide bitmap transformation that redraws an image with zero saturation, giving a gray copy of
 * the same size. Because equals treats every instance as equal, hashCode is constant and the disk
 * cache key is a fixed string, Glide treats all instances as one transformation when caching.
 */
package com.norbelix.app.library.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 图片灰度化
 */

public class GrayscaleTransformation extends BitmapTransformation {

    void copyDensity(Bitmap from, Bitmap to) {
        to.setDensity(from.getDensity());
    }


    /**
     * 灰度变化
     *
     * @param toTransform 原图
     * @return 返回u灰色图片
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        // Falls back to ARGB_8888 when the source reports no config, so the pool still receives a
        // valid one.
        Bitmap.Config config = (toTransform.getConfig() != null) ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        // The output matches the source's own size; outWidth and outHeight are not used.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), config);
        copyDensity(toTransform, result);
        Canvas canvas = new Canvas(result);
        ColorMatrix saturationMatrix = new ColorMatrix();
        // Saturation 0 maps each pixel's colour to its luminance while keeping alpha.
        saturationMatrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(saturationMatrix));
        canvas.drawBitmap(toTransform, 0, 0, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

        String autId = "packagename" + ".GrayscaleTransformation" + "1";
        messageDigest.update(autId.getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GrayscaleTransformation;
    }

    @Override
    public int hashCode() {
        return -484010466;
    }

    @Override
    public String toString() {
        return "GrayscaleTransformation()";
    }


}
