package com.norbelix.app.library.dialog;

/* SKELETON */
public class CommonDialog2 {
    public interface CommonDialog2Listener {
    }
}
