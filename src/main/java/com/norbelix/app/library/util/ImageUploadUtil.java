package com.norbelix.app.library.util;

/* SKELETON */
public class ImageUploadUtil {
    public interface UploadCallback {
    }
}
