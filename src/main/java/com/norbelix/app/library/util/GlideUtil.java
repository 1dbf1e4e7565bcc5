/*
 * Most of these static helpers load a URL into an ImageView through Glide, return silently when
 * the view is null, and differ only in the options they chain: placeholder, error and fallback
 * images, target size, crop mode, rounded corners or a grayscale transformation. They start from
 * GlideHelper.with on the application context, except loadPlaceholderCircle, which uses the
 * caller's context. loadBitmapAdaptive resizes the view's layout params to the image's aspect
 * ratio. loadEventBackground downloads on a new thread and hands the drawable back through
 * EventBus. As an annotated Glide module, the class also routes Glide's URL fetching through a
 * shared OkHttp client.
 */
package com.norbelix.app.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.common.GrayscaleTransformation;
import com.norbelix.app.library.common.OkHttpClientProvider;
import com.norbelix.app.library.event.ImageLoadEvent;

import java.io.InputStream;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

/**
 * 使用Glide加载图片
 */
@GlideModule
public class GlideUtil extends AppGlideModule {

    /**
     * 加载GIF图片，圆角
     */
    public static void loadGifRounded(String url, ImageView view, int size, int roundSize) {
        // Returns before any request is built when the view is null; every ImageView helper below
        // keeps the same guard.
        if (view == null) return;
        // CenterCrop is listed before RoundedCorners, so the frame is first cropped to the view's
        // bounds and then rounded by roundSize pixels; in the other order the crop would cut away
        // part of the rounding.
        GlideHelper.with(BaseApplication.getAppContext())
                .asGif()
                .load(url)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .transform(new CenterCrop(), new RoundedCorners(roundSize))
                .into(view);
    }

    /**
     * 加载图片，圆角
     */
    public static void loadRounded(String url, ImageView view, int size, int roundSize) {
        if (view == null) return;
        // Same options as loadGifRounded without asGif; DiskCacheStrategy.ALL keeps both the
        // fetched source and the cropped, rounded result on disk.
        GlideHelper.with(BaseApplication.getAppContext())
                .load(url)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .transform(new CenterCrop(), new RoundedCorners(roundSize))
                .into(view);
    }

    /**
     * 加载图片，带占位图和变换
     */
    public static void loadPlaceholderCircle(Context mContext, String url, int holderId, ImageView view) {
        if (view == null) return;
        // This request applies GrayscaleTransformation and is tied to the caller's context rather
        // than the application context.
        Glide.with(mContext).load(url).transform(new GrayscaleTransformation())
                .placeholder(holderId)
                .into(view);
    }

    /**
     * 加载图片，带占位图，错误图，目标尺寸
     */
    public static void loadPlaceholderErrorSize(String url, int holderId, int width, int height, ImageView view) {
        if (view == null) return;
        // One resource serves as the placeholder while loading and as the error image on failure.
        // override decodes at exactly width by height pixels instead of the view's measured size;
        // for example, 200 and 100 give a 200x100 target whatever size the view has.
        GlideHelper.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(holderId)
                .error(holderId)
                .override(width, height)
                .into(view);
    }

    /**
     * 加载图片，目标尺寸
     */
    public static void loadOverride(String url, int width, int height, ImageView view) {
        if (view == null) return;
        GlideHelper.with(BaseApplication.getAppContext())
                .load(url)
                .override(width, height)
                .into(view);
    }

    /**
     * 加载图片，带变换
     */
    public static void loadCircle(String url, ImageView view) {
        if (view == null) return;
        // Only GrayscaleTransformation is applied; no crop or shape is set here.
        GlideHelper.with(BaseApplication.getAppContext())
                .load(url)
                .transform(new GrayscaleTransformation())
                .into(view);
    }

    /**
     * 加载图片，带占位图
     */
    public static void loadWithPlaceholder(String url, int holderId, ImageView view) {
        if (view == null) return;
        GlideHelper.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(holderId)
                .into(view);
    }

    /**
     * 加载图片，带占位图，圆角
     */
    public static void loadPlaceholderRounded(String url, int holderId, ImageView view, int roundSize) {
        if (view == null) return;
        // RoundedCorners runs without a crop before it, so the corners are rounded on the image at
        // its decoded size.
        GlideHelper.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(holderId)
                .transform(new RoundedCorners(roundSize))
                .into(view);
    }

    /**
     * 加载头像，圆形，无头像或加载失败时显示默认头像
     */
    public static void loadHeadImage(String url, int holderId, ImageView view) {
        if (view == null) return;
        // The placeholder shows while loading, the error image when the load fails, and the
        // fallback when url is null, so every missing-avatar case ends on holderId. circleCrop
        // masks whatever loads to a circle.
        GlideHelper.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(holderId)
                .error(holderId)
                .fallback(holderId)
                .circleCrop()
                .into(view);
    }

    /**
     * 加载图片
     */
    public static void load2(String url, ImageView view) {
        if (view == null) return;
        GlideHelper.with(BaseApplication.getAppContext())
                .load(url)
                .into(view);
    }

    /**
     * 加载图片，带占位图，铺满剪切
     * Ensure that the scaled image fills the entire ImageView.
     */
    public static void loadPlaceholderCenterCrop(String url, int holderId, ImageView view) {
        if (view == null) return;
        GlideHelper.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(holderId)
                .centerCrop()
                .into(view);
    }

    /**
     * 加载图片，中等比例铺满
     */
    public static void loadCenterCrop(String url, ImageView view) {
        if (view == null) return;
        GlideHelper.with(BaseApplication.getAppContext())
                .load(url)
                .centerCrop()
                .into(view);
    }

    /**
     * 加载图片，带占位图，正常比例
     * Ensure that the scaled image fits inside the ImageView.
     */
    public static void loadPlaceholderCenterInside(String url, int holderId, ImageView view) {
        if (view == null) return;
        // centerInside only scales down images larger than the view and leaves smaller ones at
        // their own size, whereas fitCenter scales either way until the image fits.
        GlideHelper.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(holderId)
                .centerInside()
                .into(view);
    }

    /**
     * 加载图片，带占位图，合适中心
     */
    public static void loadPlaceholderFitCenter(String url, int holderId, ImageView view) {
        if (view == null) return;
        GlideHelper.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(holderId)
                .fitCenter()
                .into(view);
    }

    /**
     * 加载图片，适当尺寸
     */
    public static void loadFitCenter(String url, ImageView view) {
        if (view == null) return;
        GlideHelper.with(BaseApplication.getAppContext())
                .load(url)
                .fitCenter()
                .into(view);
    }

    /**
     * 加载Bitmap，保持ImageView的宽高比，调节ImageView宽度
     *
     * @param url      图片链接
     * @param view     显示的ImageView
     * @param holderId 占位图
     * @param height   设置的高度
     */
    public static void loadBitmapAdaptive(String url, final int holderId, final ImageView view, final int height) {
        if (view == null) return;
        // An empty url skips the network. The placeholder resource is decoded only to read its
        // size, and the view gets width = height * resWidth / resHeight; for example, a 120x60
        // resource at height 90 gives 90*120/60 = 180. Multiplying before dividing keeps the
        // integer result exact.
        if (TextUtils.isEmpty(url)) {
            Bitmap bitmap = BitmapFactory.decodeResource(BaseApplication.getAppContext().getResources(), holderId);
            int width = bitmap.getWidth();
            int old_height = bitmap.getHeight();
            view.getLayoutParams().height = height;
            view.getLayoutParams().width = height * width / old_height;
            view.setImageResource(holderId);
            return;
        }
        // A SimpleTarget receives the decoded Bitmap instead of the view, so the callback can set
        // the layout size before it shows the image.
        GlideHelper.with(BaseApplication.getAppContext())
                .asBitmap()
                .load(url)
                .placeholder(holderId)
                .error(holderId)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The ratio is a float so it does not truncate before scaling, e.g. a
                        // 400x200 image at height 300 gives factor 2.0 and width 600. This branch
                        // sets both the width and the layout height.
                        float factor = 1.0f * resource.getWidth() / resource.getHeight();
                        int w_sc = (int) (factor * height);
                        // w_sc is 0 when factor*height is below 1; for example, a 1x500 image at
                        // height 300 gives 0.6, which truncates to 0. In that case the view is
                        // sized from the placeholder's ratio instead.
                        if (w_sc > 0) {
                            view.getLayoutParams().height = height;
                            view.getLayoutParams().width = w_sc;
                            view.setImageBitmap(resource);
                            // Requests a redraw after the bitmap and layout params change;
                            // postInvalidate may be called from any thread.
                            view.postInvalidate();
                        } else {
                            // 宽度无效时按默认图片的宽高比设置尺寸
                            Bitmap bitmap = BitmapFactory.decodeResource(BaseApplication.getAppContext().getResources(), holderId);
                            int width = bitmap.getWidth();
                            int old_height = bitmap.getHeight();
                            view.getLayoutParams().height = height;
                            view.getLayoutParams().width = height * width / old_height;

                            // The downloaded bitmap is still shown, stretched into the
                            // placeholder's proportions.
                            view.setImageBitmap(resource);
                        }
                    }
                });
    }

    /**
     * 加载图片EventBus
     */
    public static void loadEventBackground(ImageLoadEvent event) {
        // An empty imgUrl sets the background only when defId is positive, so 0 means no default.
        // A non-empty url starts a new thread on each call, and the result arrives later through
        // EventBus rather than being applied here.
        if (TextUtils.isEmpty(event.imgUrl)) {
            if (event.defId > 0) event.view.setBackgroundResource(event.defId);
        } else {
            ImageDownloadTask task = new ImageDownloadTask(event);
            new Thread(task).start();
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient client = OkHttpClientProvider.getClient();
        // Replacing the GlideUrl-to-InputStream loader sends Glide's network fetches through the
        // client from OkHttpClientProvider, so they share its configuration.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    /**
     * run() does not touch event.view; it only fills in the event and posts it, leaving any view
     * update to EventBus subscribers.
     */
    static class ImageDownloadTask implements Runnable {

        ImageLoadEvent event;

        ImageDownloadTask(ImageLoadEvent event) {
            this.event = event;
        }

        @Override
        public void run() {
            Bitmap bitmap = BitmapUtils.downloadBitmap(event.imgUrl);
            // When the download returns a null bitmap, nothing is posted, so subscribers get no
            // event for that request.
            if (null != bitmap) {
                Drawable drawable;
                // A bitmap carrying a valid nine-patch chunk becomes a NinePatchDrawable so that
                // it stretches along its marked areas; any other bitmap is wrapped as a plain
                // BitmapDrawable.
                if (NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk())) {
                    NinePatch patch = new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
                    drawable = new NinePatchDrawable(patch);
                } else {
                    drawable = new BitmapDrawable(bitmap);
                }

                // The incoming event object is reused as the reply and posted to the default bus,
                // where each subscriber's thread mode decides the delivery thread.
                event.drawable = drawable;
                EventBus.getDefault().post(event);
            }
        }
    }
}
