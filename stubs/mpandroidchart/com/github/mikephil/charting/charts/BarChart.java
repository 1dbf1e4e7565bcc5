// Stand-in for MPAndroidChart, written for this app from its calls. Draws each bar
// as a plain rectangle in its data set's colour, over the X axis labels; the Y axes give the range.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSets().isEmpty()) return;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0, yMax = 0;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) return;
        if (!Float.isNaN(mAxisLeft.getAxisMinimum())) yMin = mAxisLeft.getAxisMinimum();
        if (!Float.isNaN(mAxisLeft.getAxisMaximum())) yMax = mAxisLeft.getAxisMaximum();
        if (yMax <= yMin) yMax = yMin + 1;
        float half = mData.getBarWidth() / 2;
        xMin -= half;
        xMax += half;

        boolean labels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        float labelHeight = labels ? dp(mXAxis.getTextSize()) * 1.5f : 0;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + (bottom ? 0 : labelHeight);
        float base = getHeight() - getPaddingBottom() - (bottom ? labelHeight : 0);
        float sx = (right - left) / (xMax - xMin), sy = (base - top) / (yMax - yMin);
        float zero = base - (Math.max(yMin, Math.min(0, yMax)) - yMin) * sy;

        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = left + (e.getX() - xMin) * sx;
                float y = zero - (e.getY() * mPhaseY - Math.max(yMin, Math.min(0, yMax))) * sy;
                mPaint.reset();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                canvas.drawRect(x - half * sx, Math.min(y, zero), x + half * sx, Math.max(y, zero), mPaint);
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(ValueFormatter.plain(e.getY()), x, Math.min(y, zero) - dp(2), textPaint(mAxisLeft));
                }
            }
        }
        if (!labels) return;
        float first = (float) Math.ceil(xMin), last = (float) Math.floor(xMax);
        float step = Math.max(1, (float) Math.ceil((last - first + 1) / Math.max(1, mXAxis.getLabelCount())));
        for (float v = first; v <= last; v += step) {
            float x = left + (v - xMin) * sx;
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.reset();
                mPaint.setColor(0xFFCCCCCC);
                canvas.drawLine(x, top, x, base, mPaint);
            }
            Paint text = textPaint(mXAxis);
            canvas.drawText(mXAxis.getFormattedLabel(v), x, bottom ? base + text.getTextSize() : top - text.getTextSize() / 3, text);
        }
    }
}
