// Stand-in for MPAndroidChart, written for this app from its calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: its range (NaN where the data gives it), labels, grid lines and label formatter. */
public abstract class AxisBase extends ComponentBase {
    private float minimum = Float.NaN;
    private float maximum = Float.NaN;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private ValueFormatter valueFormatter;

    public void setAxisMinimum(float min) {
        minimum = min;
    }

    /** The minimum the app set, or NaN. */
    public float getAxisMinimum() {
        return minimum;
    }

    public void setAxisMaximum(float max) {
        maximum = max;
    }

    /** The maximum the app set, or NaN. */
    public float getAxisMaximum() {
        return maximum;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label of a value: the formatter's, else the value itself. */
    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getAxisLabel(value, this) : ValueFormatter.plain(value);
    }
}
