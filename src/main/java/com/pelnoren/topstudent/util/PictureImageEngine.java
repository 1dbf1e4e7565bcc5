package com.pelnoren.topstudent.util;

/* SKELETON */
public class PictureImageEngine {
}
