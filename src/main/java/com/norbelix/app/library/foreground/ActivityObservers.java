package com.norbelix.app.library.foreground;

/* SKELETON */
public class ActivityObservers {
}
