/*
 * Request to load a network image into a View, with a fallback resource id and a type code; the
 * constructor leaves drawable null.
 */
package com.norbelix.app.library.event;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 加载网络图片
 */
public class ImageLoadEvent {
    public int type = 0;
    public String imgUrl;
    public int defId;
    public View view;
    public Drawable drawable;

    public ImageLoadEvent(String imgUrl, int defId, View view, int type) {
        this.imgUrl = imgUrl;
        this.defId = defId;
        this.view = view;
        this.type = type;
    }
}
