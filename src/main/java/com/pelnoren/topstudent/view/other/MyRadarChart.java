package com.pelnoren.topstudent.view.other;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.RadarChart;

/**
 * The ability radar of the statistics screen, placed in its layout; it draws as a RadarChart.
 */
public class MyRadarChart extends RadarChart {

    public MyRadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
