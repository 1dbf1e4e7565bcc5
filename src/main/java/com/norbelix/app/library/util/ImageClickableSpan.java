package com.norbelix.app.library.util;

/* SKELETON */
public class ImageClickableSpan {
    public interface OnImageClickListener {
    }
}
