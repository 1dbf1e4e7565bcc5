/*
 * Runs on the UI thread to put one downloaded bitmap into its ImageLoadThread's image view, sized
 * to the full screen width.
 */
package com.pelnoren.topstudent.view.activity.sign_in;

import android.graphics.Bitmap;

import com.norbelix.app.library.util.DensityUtils;

class BitmapUiRunnable implements Runnable {
    final ImageLoadThread loadThread;
    final Bitmap bitmap;

    BitmapUiRunnable(ImageLoadThread loadThread, Bitmap bitmap) {
        this.loadThread = loadThread;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // A null bitmap leaves the view untouched.
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // Height keeps the bitmap's aspect ratio: screen width 1080 and a 750x1500 bitmap give
            // 1080*1500/750 = 2160.
            loadThread.params.height = DensityUtils.getScreenWidth() * h / w;
            loadThread.imageView.setLayoutParams(loadThread.params);
            loadThread.imageView.setImageBitmap(bitmap);
        }
    }
}
