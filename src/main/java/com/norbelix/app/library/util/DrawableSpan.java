package com.norbelix.app.library.util;

/* SKELETON */
public class DrawableSpan {
}
