/*
 * A subclass of Glide's RequestOptions in which each override delegates to the superclass and
 * casts the result back. A chain such as centerCrop().override(100) therefore stays typed as
 * GlideRequestOptions. The casts hold because the superclass returns either this object or a clone
 * of it, and a clone keeps the runtime class. No state is added here: every option value lives in
 * the superclass, including the lock and auto-clone flags that decide whether a setter changes
 * this object, returns a copy or throws.
 */
package com.norbelix.app.library.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * The optional* variants apply their transformation only to resource types Glide knows how to
     * transform. The plain forms reject unsupported types.
     */
    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public GlideRequestOptions optionalTransform(Transformation<Bitmap> bitmapTransformation) {
        return (GlideRequestOptions) super.optionalTransform(bitmapTransformation);
    }

    @Override
    public <Y> GlideRequestOptions optionalTransform(Class<Y> resourceClass, Transformation<Y> resourceTransformation) {
        return (GlideRequestOptions) super.optionalTransform(resourceClass, resourceTransformation);
    }

    /**
     * Uses size for both width and height, so override(200) equals override(200, 200).
     */
    @Override
    public GlideRequestOptions override(int size) {
        return (GlideRequestOptions) super.override(size);
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public GlideRequestOptions placeholder(int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public GlideRequestOptions placeholder(Drawable placeholderDrawable) {
        return (GlideRequestOptions) super.placeholder(placeholderDrawable);
    }

    @Override
    public GlideRequestOptions priority(Priority requestPriority) {
        return (GlideRequestOptions) super.priority(requestPriority);
    }

    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions signature(Key signatureKey) {
        return (GlideRequestOptions) super.signature(signatureKey);
    }

    /**
     * multiplier must lie between 0 and 1 inclusive, and Glide throws IllegalArgumentException
     * otherwise. For example, 0.5 on a 400x300 target loads the image at 200x150.
     */
    @Override
    public GlideRequestOptions sizeMultiplier(float multiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }

    /**
     * Skips only the in-memory cache. Disk caching is controlled separately through
     * diskCacheStrategy.
     */
    @Override
    public GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public GlideRequestOptions theme(Resources.Theme resourceTheme) {
        return (GlideRequestOptions) super.theme(resourceTheme);
    }

    /**
     * The value is in milliseconds.
     */
    @Override
    public GlideRequestOptions timeout(int timeoutMs) {
        return (GlideRequestOptions) super.timeout(timeoutMs);
    }

    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> bitmapTransformation) {
        return (GlideRequestOptions) super.transform(bitmapTransformation);
    }

    @Override
    public <Y> GlideRequestOptions transform(Class<Y> resourceClass, Transformation<Y> resourceTransformation) {
        return (GlideRequestOptions) super.transform(resourceClass, resourceTransformation);
    }

    @Override
    @SafeVarargs
    public final GlideRequestOptions transform(Transformation<Bitmap>... bitmapTransformations) {
        return (GlideRequestOptions) super.transform(bitmapTransformations);
    }

    /**
     * Kept for callers of the deprecated superclass name. It narrows the return type the same way
     * as the varargs transform.
     */
    @Override
    @Deprecated
    @SafeVarargs
    public final GlideRequestOptions transforms(Transformation<Bitmap>... bitmapTransformations) {
        return (GlideRequestOptions) super.transforms(bitmapTransformations);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    /**
     * Copies the options set in other onto this object. Where both have set a value, other's value
     * wins.
     */
    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> other) {
        return (GlideRequestOptions) super.apply(other);
    }

    /**
     * Once this is on, changing locked options works on a fresh clone and returns it instead of
     * throwing. The cast still holds because the clone keeps this class.
     */
    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    /**
     * Gives a copy whose later changes do not touch this object. The copy comes back unlocked and
     * without auto-clone, so a locked instance can be cloned and then edited.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public GlideRequestOptions disallowHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(cacheStrategy);
    }

    @Override
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    /**
     * Removes every transformation, including any that an earlier call on this object set.
     */
    @Override
    public GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions encodeFormat(Bitmap.CompressFormat compressFormat) {
        return (GlideRequestOptions) super.encodeFormat(compressFormat);
    }

    /**
     * Quality uses the 0-100 scale of Bitmap.compress and works together with encodeFormat when
     * Glide writes bitmaps to its disk cache.
     */
    @Override
    public GlideRequestOptions encodeQuality(int quality) {
        return (GlideRequestOptions) super.encodeQuality(quality);
    }

    /**
     * error is shown when a load fails. fallback is shown when the model is null, and Glide falls
     * back to error for null if no fallback is set.
     */
    @Override
    public GlideRequestOptions error(int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @Override
    public GlideRequestOptions error(Drawable errorDrawable) {
        return (GlideRequestOptions) super.error(errorDrawable);
    }

    @Override
    public GlideRequestOptions fallback(int resourceId) {
        return (GlideRequestOptions) super.fallback(resourceId);
    }

    @Override
    public GlideRequestOptions fallback(Drawable fallbackDrawable) {
        return (GlideRequestOptions) super.fallback(fallbackDrawable);
    }

    @Override
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    public GlideRequestOptions format(DecodeFormat decodeFormat) {
        return (GlideRequestOptions) super.format(decodeFormat);
    }

    /**
     * The time is in microseconds into a video and selects which frame Glide decodes.
     */
    @Override
    public GlideRequestOptions frame(long frameTimeMicros) {
        return (GlideRequestOptions) super.frame(frameTimeMicros);
    }

    /**
     * Makes these options immutable. Later setter calls throw IllegalStateException unless
     * autoClone was called first.
     */
    @Override
    public GlideRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    /**
     * When true, a load that misses both the memory and disk caches fails instead of fetching the
     * source.
     */
    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }
}
