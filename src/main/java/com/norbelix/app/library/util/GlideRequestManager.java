/*
 * Subclasses Glide's RequestManager so that every builder it returns is a GlideRequestBuilder and
 * every stored default option set is a GlideRequestOptions. as() creates the subclass builder
 * directly. The other typed entry points call the parent and cast the result, relying on the
 * parent to build through as(). setRequestOptions wraps defaults before the parent stores them.
 */
package com.norbelix.app.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle,
                                     RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Adds a listener that every request this manager starts will notify.
     */
    @Override
    public GlideRequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (GlideRequestManager) super.addDefaultRequestListener(requestListener);
    }

    /**
     * Merges the given options into the current defaults, whereas setDefaultRequestOptions
     * replaces them.
     */
    @Override
    public synchronized GlideRequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    /**
     * Every builder this manager hands out is created here, so the casts in the other methods
     * depend on this override.
     */
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<ResourceType>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<File> asFile() {
        return (GlideRequestBuilder<File>) super.asFile();
    }

    @Override
    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }

    /**
     * Returns a File builder that fetches the model's source data without decoding it.
     */
    @Override
    public GlideRequestBuilder<File> download(Object model) {
        return (GlideRequestBuilder<File>) super.download(model);
    }

    @Override
    public GlideRequestBuilder<File> downloadOnly() {
        return (GlideRequestBuilder<File>) super.downloadOnly();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Bitmap bitmap) {
        return (GlideRequestBuilder<Drawable>) super.load(bitmap);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.load(drawable);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(File file) {
        return (GlideRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Object model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Deprecated
    @Override
    public GlideRequestBuilder<Drawable> load(URL url) {
        return (GlideRequestBuilder<Drawable>) super.load(url);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(byte[] model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public synchronized GlideRequestManager setDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * Options that are not already a GlideRequestOptions are copied onto a new one, so only that
     * type is ever stored as the default.
     */
    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(toSet));
        }
    }
}
