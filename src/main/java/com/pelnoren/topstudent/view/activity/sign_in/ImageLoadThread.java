/*
 * Downloads one gift image off the main thread. It then passes the bitmap, with the view and
 * layout params it should fill, to a BitmapUiRunnable that runs on the activity's UI thread.
 */
package com.pelnoren.topstudent.view.activity.sign_in;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.norbelix.app.library.util.BitmapUtils;
import com.pelnoren.topstudent.bean.sign_in.GiftIntroBean;

class ImageLoadThread extends Thread {
    final GiftIntroduceActivity activity;
    final GiftIntroBean bean;
    final LinearLayout.LayoutParams params;
    final AppCompatImageView imageView;

    ImageLoadThread(GiftIntroduceActivity activity, GiftIntroBean bean, LinearLayout.LayoutParams params, AppCompatImageView imageView) {
        this.activity = activity;
        this.bean = bean;
        this.params = params;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // The blocking download runs on this worker thread, and view changes are posted to the UI
        // thread as Android requires.
        Bitmap bitmap = BitmapUtils.downloadBitmap(bean.value);
        activity.runOnUiThread(new BitmapUiRunnable(ImageLoadThread.this, bitmap));
        super.run();
    }
}
