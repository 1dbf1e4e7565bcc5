package com.norbelix.app.library.listener;

/* SKELETON */
public class BaseClickListener {
}
