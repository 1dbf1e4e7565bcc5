/*
 * Downloads a bitmap from a URL outside the calling method and publishes it through one of two
 * StateLiveData fields. Observers watch those fields for the bitmap or an error. Both methods
 * share the same body and differ only in the field they post to.
 */
package com.pelnoren.topstudent.presenter;

import android.graphics.Bitmap;

import com.norbelix.app.library.monitor.DaemonHandler;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.livedata.StateLiveData;
import com.norbelix.app.library.util.BitmapUtils;

public class ImageViewModel extends BasePresenter {

    public StateLiveData<Bitmap> downloadImage = new StateLiveData<>();
    public StateLiveData<Bitmap> downloadImageToBitmap = new StateLiveData<>();

    public void downloadImageForView(final String url) {
        DaemonHandler.postToThread(new Runnable() {
            @Override
            public void run() {
                // Runs inside the Runnable given to DaemonHandler.postToThread, not in
                // downloadImageForView itself.
                final Bitmap bitmap = BitmapUtils.downloadBitmap(url);
                if (bitmap != null) {
                    downloadImage.postData(bitmap);
                }else{
                    // A null bitmap is posted as an error with a null Throwable, so observers
                    // cannot assume the error carries a cause.
                    downloadImage.postError(null);
                }
            }
        });
    }

    public void downloadImageAsBitmap(final String url) {
        DaemonHandler.postToThread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = BitmapUtils.downloadBitmap(url);
                if (bitmap != null) {
                    downloadImageToBitmap.postData(bitmap);
                }else{
                    // Same rule as above: a failed download yields an error whose value is null.
                    downloadImageToBitmap.postError(null);
                }
            }
        });
    }
}
