// Stand-in for MPAndroidChart, written for this app from its calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean drawTopYLabelEntry = true;

    public void setDrawTopYLabelEntry(boolean enabled) {
        drawTopYLabelEntry = enabled;
    }
}
