package com.norbelix.app.library.util;

/* SKELETON */
public class GestureListener {
    public interface ResultListener {
    }
}
