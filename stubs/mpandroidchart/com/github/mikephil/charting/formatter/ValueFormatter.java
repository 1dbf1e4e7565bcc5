// Stand-in for MPAndroidChart, written for this app from its calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

/** Turns a value into the text a chart shows; the app overrides either method. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return plain(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    /** The value with at most one decimal. */
    public static String plain(float value) {
        return new DecimalFormat("0.#").format(value);
    }
}
