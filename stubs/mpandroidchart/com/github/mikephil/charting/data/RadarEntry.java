// Stand-in for MPAndroidChart, written for this app from its calls.
package com.github.mikephil.charting.data;

/** A radar value; its place on the web is its index in the data set. */
public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0, value);
    }
}
