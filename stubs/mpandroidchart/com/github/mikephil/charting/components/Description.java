// Stand-in for MPAndroidChart, written for this app from its calls.
package com.github.mikephil.charting.components;

/** The chart's description; the app only switches it off, and the stand-in draws none. */
public class Description extends ComponentBase {
}
