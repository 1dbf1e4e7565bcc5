/*
 * Stand-in for AndroidAutoSize (CancelAdapt), written for this app from its calls.
 * Marks a screen that keeps the system density.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
