/*
 * Stand-in for Matisse (CaptureStrategy), written for this app from its calls.
 * Where a photo taken from the picker would be stored (public or not, FileProvider authority).
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
