package com.norbelix.app.library.common;

/* SKELETON */
public class TimeRecordCache {
}
