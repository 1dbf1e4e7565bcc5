/*
 * Subclasses Glide's RequestBuilder so that every chained option and load call returns
 * GlideRequestBuilder rather than the base type. Each override only calls the parent and casts the
 * result. GlideRequestManager creates these builders through the four-argument constructor.
 * getDownloadOnlyRequest builds the File-typed builder that download-only requests run on. The
 * casts rely on the parent returning either this builder or a clone of it, and a clone keeps the
 * GlideRequestBuilder runtime class.
 */
package com.norbelix.app.library.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * The type parameter is the result type delivered to targets, such as Drawable, Bitmap or File.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copies the model and options from another builder into a new builder for transcodeClass;
     * getDownloadOnlyRequest uses this to switch the result type to File.
     */
    GlideRequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Sets a Uri as the model. This is one of several load overloads whose only job is to keep the
     * subclass type for chaining.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(File file) {
        return (GlideRequestBuilder<TranscodeType>) super.load(file);
    }

    /**
     * Takes an Android resource id as the model.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(Integer bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    /**
     * Accepts a model of any type; Glide chooses a loader from the model's runtime class.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String string) {
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    /**
     * Overrides the parent's deprecated URL overload so that it also returns this type.
     */
    @Deprecated
    @Override
    public GlideRequestBuilder<TranscodeType> load(URL url) {
        return (GlideRequestBuilder<TranscodeType>) super.load(url);
    }

    /**
     * Uses an in-memory byte array as the model to decode.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(byte[] model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * When true, the load fails instead of fetching the source if the resource is not already
     * cached.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * The optional variants skip resource types that have no matching transformation instead of
     * throwing, unlike centerCrop and the other required forms further down.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalTransform(Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
    }

    /**
     * Registers the transformation only for the given resource class.
     */
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * Loads at size by size pixels instead of the target view's measured size.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> override(int size) {
        return (GlideRequestBuilder<TranscodeType>) super.override(size);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    /**
     * Sets how early this request is scheduled relative to other pending loads.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * Stores a typed option for decoders and encoders; Y ties the value's type to the option's
     * type at compile time.
     */
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    /**
     * Mixes the key into the cache key, so changing the key causes a cache miss for the same
     * model.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> signature(Key key) {
        return (GlideRequestBuilder<TranscodeType>) super.signature(key);
    }

    /**
     * Scales the target size by this factor; 0.5 on a 200 by 100 target loads the image at 100 by
     * 50.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> theme(Resources.Theme theme) {
        return (GlideRequestBuilder<TranscodeType>) super.theme(theme);
    }

    /**
     * Loads the same model at this fraction of full size and shows it until the full request
     * finishes.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * Runs the given request as a thumbnail alongside this one.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    /**
     * Adds to the listeners already set, whereas listener replaces them.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @SafeVarargs
    @Override
    public final GlideRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... thumbnails) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnails);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    /**
     * Merges the given options into this builder; values set in requestOptions take precedence
     * over existing ones.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * Timeout in milliseconds for fetching network sources.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> timeout(int timeout) {
        return (GlideRequestBuilder<TranscodeType>) super.timeout(timeout);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }

    /**
     * Required transform: fails for resource types that have no registered bitmap transformation.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> centerInside() {
        return (GlideRequestBuilder<TranscodeType>) super.centerInside();
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> transform(Class<Y> resourceClass, Transformation<Y> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(resourceClass, transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> circleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
    }

    /**
     * Applies all the bitmap transformations in argument order, combined into a single
     * transformation.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformations);
    }

    /**
     * Glide calls this for download-only requests. It copies this builder into a File-typed one
     * and applies the download-only preset, so the result keeps this class's type.
     */
    @Override
    protected GlideRequestBuilder<File> getDownloadOnlyRequest() {
        return new GlideRequestBuilder<File>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Object.clone keeps the runtime class, so the cast holds, and the copy can be changed without
     * affecting this builder.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Deprecated
    @Override
    public GlideRequestBuilder<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
        return (GlideRequestBuilder<TranscodeType>) super.transforms(transformations);
    }

    /**
     * Forces decoding as the given class before transcoding to the result type.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> decodeClass) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(decodeClass);
    }

    /**
     * Sets the animation used when the resource is shown in its target.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Drawable bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    /**
     * Prevents hardware bitmaps, which pixel-level access would otherwise reject.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> disallowHardwareConfig() {
        return (GlideRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean use) {
        return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(use);
    }

    /**
     * Chooses whether source data, decoded results, both or neither are written to the disk cache.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean use) {
        return (GlideRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(use);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> dontAnimate() {
        return (GlideRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    /**
     * Drops every transformation set so far, including defaults.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> dontTransform() {
        return (GlideRequestBuilder<TranscodeType>) super.dontTransform();
    }

    /**
     * Decides how the image is scaled down when it is decoded at the target size.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
        return (GlideRequestBuilder<TranscodeType>) super.encodeFormat(format);
    }

    /**
     * Quality from 0 to 100, used when bitmaps are encoded for the disk cache.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> encodeQuality(int quality) {
        return (GlideRequestBuilder<TranscodeType>) super.encodeQuality(quality);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> error(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> error(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.error(drawable);
    }

    /**
     * Starts the given request if this one fails.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> error(RequestBuilder<TranscodeType> errorBuilder) {
        return (GlideRequestBuilder<TranscodeType>) super.error(errorBuilder);
    }

    /**
     * Shown when the model is null, whereas error covers loads that fail.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> fallback(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> fallback(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
    }

    /**
     * Sets the bitmap pixel format to decode into, trading memory use against quality.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> format(DecodeFormat format) {
        return (GlideRequestBuilder<TranscodeType>) super.format(format);
    }

    /**
     * Chooses which video frame to decode, as a time in microseconds.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> frame(long frameTimeMicros) {
        return (GlideRequestBuilder<TranscodeType>) super.frame(frameTimeMicros);
    }

    /**
     * Replaces all earlier listeners with this one listener.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    /**
     * Used by GlideRequestManager.as to create each fresh builder bound to that manager.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
