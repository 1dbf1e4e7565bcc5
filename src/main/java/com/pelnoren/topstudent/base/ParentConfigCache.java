package com.pelnoren.topstudent.base;

/* SKELETON */
public class ParentConfigCache {
}
