package com.pelnoren.topstudent.other;

/* SKELETON */
public class ListAxisValueFormatter {
}
