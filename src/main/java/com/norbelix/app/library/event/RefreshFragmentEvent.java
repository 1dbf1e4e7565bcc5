package com.norbelix.app.library.event;

/* SKELETON */
public class RefreshFragmentEvent {
}
