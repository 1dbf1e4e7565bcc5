/*
 * Stand-in for Umeng Share (ShareAction), written for this app from its calls.
 * No share platform (WeChat, QQ, Qzone) can be reached here, so sharing is reported unavailable:
 * share() and open() keep what they were given and answer the callback's onError; nothing is
 * ever shared, so onStart and onResult are never called.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private String text;
    private Object media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Shares to the chosen platform: unavailable here. */
    public void share() {
        fail(platform);
    }

    /** Would show the share board; no platform is chosen, so it fails without one. */
    public void open() {
        fail(null);
    }

    private void fail(SHARE_MEDIA media) {
        if (callback != null) {
            callback.onError(media, new UnsupportedOperationException("sharing is not available"));
        }
    }
}
