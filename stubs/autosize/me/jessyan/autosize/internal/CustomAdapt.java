/*
 * Stand-in for AndroidAutoSize (CustomAdapt), written for this app from its calls.
 * A screen's own design size; the stand-in converts only where the app calls AutoSize itself.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
