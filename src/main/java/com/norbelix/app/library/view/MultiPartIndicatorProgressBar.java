package com.norbelix.app.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * IndicatorProgressBar whose line is cut into coloured parts (setColors: one colour per part and
 * the parts' relative sizes); the bubble still rides the progress value along it.
 */
public class MultiPartIndicatorProgressBar extends IndicatorProgressBar {

    private int[] colors;
    private float[] rates;
    private final Paint partPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MultiPartIndicatorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiPartIndicatorProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColors(int[] colors, float[] rates) {
        this.colors = colors;
        this.rates = rates;
        invalidate();
    }

    @Override
    protected void drawProgress(Canvas canvas) {
        float total = 0;
        int parts = colors == null || rates == null ? 0 : Math.min(colors.length, rates.length);
        for (int i = 0; i < parts; i++) {
            total += rates[i];
        }
        if (total <= 0) {
            super.drawProgress(canvas);
            return;
        }
        partPaint.setStrokeWidth(progressHeight);
        float x = progressStartX;
        float width = lineEndX - progressStartX;
        for (int i = 0; i < parts; i++) {
            float end = x + width * rates[i] / total;
            partPaint.setColor(colors[i]);
            // The round caps of the first and last part round the bar's ends.
            partPaint.setStrokeCap(i == 0 || i == parts - 1 ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            canvas.drawLine(x, lineY, end, lineY, partPaint);
            x = end;
        }
    }
}
