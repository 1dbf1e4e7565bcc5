package com.norbelix.app.library.view.swipe_recyclerview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * One button of a swipe menu: background, optional image above an optional title, and its size
 * (a height of MATCH_PARENT, -1, takes the row's height).
 */
public class SwipeMenuItem {

    private final Context context;
    private Drawable background;
    private Drawable image;
    private String text;
    private float textSize;
    private int textColor = 0xFFFFFFFF;
    private int width;
    private int height = -1;

    public SwipeMenuItem(Context context) {
        this.context = context;
        this.textSize = 15 * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /** A drawable or colour resource. */
    public SwipeMenuItem setBackground(int resId) {
        background = ContextCompat.getDrawable(context, resId);
        return this;
    }

    public SwipeMenuItem setBackgroundColorResource(int colorResId) {
        background = new ColorDrawable(ContextCompat.getColor(context, colorResId));
        return this;
    }

    public SwipeMenuItem setImage(int resId) {
        image = ContextCompat.getDrawable(context, resId);
        return this;
    }

    public SwipeMenuItem setText(int resId) {
        text = context.getString(resId);
        return this;
    }

    /** Size in pixels. */
    public SwipeMenuItem setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public SwipeMenuItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    Drawable getBackground() {
        return background;
    }

    Drawable getImage() {
        return image;
    }

    String getText() {
        return text;
    }

    float getTextSize() {
        return textSize;
    }

    int getTextColor() {
        return textColor;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
