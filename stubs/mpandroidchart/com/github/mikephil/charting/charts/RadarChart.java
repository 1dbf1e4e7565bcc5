// Stand-in for MPAndroidChart, written for this app from its calls. Draws a web of
// spokes and rings and each data set as a polygon on it, the Y axis giving the range of a spoke.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;

import java.util.Arrays;

public class RadarChart extends Chart<RadarData> {
    private final YAxis mYAxis = new YAxis();
    private float webLineWidth = 2.5f;
    private float webLineWidthInner = 1.5f;
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);
    private int webAlpha = 150;
    private boolean drawWeb = true;
    private boolean rotationEnabled = true;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    public void setDrawWeb(boolean enabled) {
        drawWeb = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        int n = 0;
        float max = 0;
        for (RadarDataSet set : mData.getDataSets()) {
            n = Math.max(n, set.getEntryCount());
            for (int i = 0; i < set.getEntryCount(); i++) max = Math.max(max, set.getEntryForIndex(i).getY());
        }
        if (n == 0) return;
        float yMin = Float.isNaN(mYAxis.getAxisMinimum()) ? 0 : mYAxis.getAxisMinimum();
        float yMax = Float.isNaN(mYAxis.getAxisMaximum()) ? max : mYAxis.getAxisMaximum();
        if (yMax <= yMin) yMax = yMin + 1;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - dp(mXAxis.getTextSize()) * 2;
        if (radius <= 0) return;

        if (drawWeb) {
            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(webColor);
            mPaint.setAlpha(webAlpha);
            mPaint.setStrokeWidth(dp(webLineWidth));
            for (int i = 0; i < n; i++) {
                canvas.drawLine(cx, cy, px(cx, radius, i, n), py(cy, radius, i, n), mPaint);
            }
            mPaint.setColor(webColorInner);
            mPaint.setAlpha(webAlpha);
            mPaint.setStrokeWidth(dp(webLineWidthInner));
            int rings = Math.max(1, mYAxis.getLabelCount() - 1);
            for (int r = 1; r <= rings; r++) {
                float[] values = new float[n];
                Arrays.fill(values, radius * r / rings);
                canvas.drawPath(polygon(cx, cy, values), mPaint);
            }
        }

        for (RadarDataSet set : mData.getDataSets()) {
            float[] values = new float[n];
            for (int i = 0; i < set.getEntryCount(); i++) {
                float v = Math.max(0, set.getEntryForIndex(i).getY() - yMin);
                values[i] = v / (yMax - yMin) * radius * mPhaseY;
            }
            Path path = polygon(cx, cy, values);
            mPaint.reset();
            mPaint.setAntiAlias(true);
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, mPaint);
        }

        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float r = radius + dp(mXAxis.getTextSize());
            for (int i = 0; i < n; i++) {
                String label = mXAxis.getFormattedLabel(i);
                if (label == null || label.isEmpty()) continue;
                Paint text = textPaint(mXAxis);
                canvas.drawText(label, px(cx, r, i, n), py(cy, r, i, n) + text.getTextSize() / 3, text);
            }
        }
    }

    /** Spoke i of n starts at the top and goes clockwise. */
    private static float px(float cx, float r, int i, int n) {
        return cx + r * (float) Math.cos(Math.toRadians(-90 + 360.0 * i / n));
    }

    private static float py(float cy, float r, int i, int n) {
        return cy + r * (float) Math.sin(Math.toRadians(-90 + 360.0 * i / n));
    }

    private static Path polygon(float cx, float cy, float[] radii) {
        Path path = new Path();
        for (int i = 0; i < radii.length; i++) {
            if (i == 0) path.moveTo(px(cx, radii[i], i, radii.length), py(cy, radii[i], i, radii.length));
            else path.lineTo(px(cx, radii[i], i, radii.length), py(cy, radii[i], i, radii.length));
        }
        path.close();
        return path;
    }
}
