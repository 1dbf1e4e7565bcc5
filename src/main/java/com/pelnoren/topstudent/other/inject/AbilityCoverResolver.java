package com.pelnoren.topstudent.other.inject;

/* SKELETON */
public class AbilityCoverResolver {
}
