/*
 * Supplies images for Html.fromHtml: getDrawable returns an empty LevelListDrawable at once and
 * starts a Glide load; when the bitmap arrives it is added as level 1, the bounds are set to a
 * width-limited size, and the TextView's text is set again so the layout picks up the new bounds.
 * A numeric source is loaded as a resource id, any other as an address or path.
 */
package com.norbelix.app.library.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norbelix.app.library.util.DensityUtils;

public class HtmlImageGetter implements Html.ImageGetter {

    /**
     * Public and not final, so changing it affects every getter created afterwards without an
     * explicit limit.
     */
    public static int IMAGE_LEFT_AND_RIGHT_MARGIN = 72; // dip

    private TextView textView;
    private int screenWidth;
    private float density;
    private int imageWidthLimit;
    private Context context;

    public HtmlImageGetter(TextView textView, Context context, float imageWidthLimit) {
        this.context = context;
        this.textView = textView;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        density = context.getResources().getDisplayMetrics().density;
        // A positive limit is taken as pixels, truncated; otherwise 72 dp is converted through
        // DensityUtils.dp2px.
        if (imageWidthLimit > 0) {
            this.imageWidthLimit = (int) imageWidthLimit;
        } else {
            this.imageWidthLimit = DensityUtils.dp2px(IMAGE_LEFT_AND_RIGHT_MARGIN);
        }
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable levelDrawable = new LevelListDrawable();

        // 数字来源按资源 id 加载，否则按地址加载
        int drawableId = 0;
        try {
            // A non-numeric source throws here and keeps drawableId at 0, which selects the
            // address branch.
            drawableId = Integer.parseInt(source);
        } catch (Exception e) {
        }


        RequestBuilder<Bitmap> requestBuilder;
        if (drawableId > 0) {
            requestBuilder = Glide.with(context).asBitmap().load(drawableId);
        } else {
            requestBuilder = Glide.with(context).asBitmap().load(source);
        }

        requestBuilder.into(new CustomTarget<Bitmap>() {


            @Override
            public void onResourceReady(@NonNull Bitmap mBitmap, @Nullable Transition<? super Bitmap> transition) {
                if (null == mBitmap) return;
                // Example: a 600x300 bitmap at density 2 becomes 1200x600; with screen width 1080
                // and limit 144 the cap is 936, so the size becomes 936x468, keeping the aspect
                // ratio.
                float imgWidth = mBitmap.getWidth() * density;
                float imgHeight = mBitmap.getHeight() * density;
                int dw = (int) (screenWidth - imageWidthLimit);
                if (imgWidth > dw) {
                    imgHeight = (int) (imgHeight * dw * 1.0f / imgWidth);
                    imgWidth = dw;
                }
                BitmapDrawable bitmapDrawable = new BitmapDrawable(mBitmap);
                levelDrawable.addLevel(1, 1, bitmapDrawable);
                levelDrawable.setBounds(0, 0, (int) imgWidth, (int) imgHeight);
                levelDrawable.setLevel(1);
                textView.setText(textView.getText());
                textView.invalidate();
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

        return levelDrawable;
    }

}
