package com.norbelix.app.library.base;

/* SKELETON */
public interface RefreshView {
}
