package com.pelnoren.topstudent.view.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼图：每个扇区按 ratio 在总和中所占的比例画出，颜色依次轮换。
 */
public class MyPieChart extends View {
    private static final int[] COLORS = {0xFF32C5FF, 0xFFFF8413, 0xFF6DD400, 0xFFB620E0, 0xFFF7B500, 0xFFE02020};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final List<PieSlice> slices = new ArrayList<>();

    public MyPieChart(Context context) {
        super(context);
    }

    public MyPieChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<PieSlice> data) {
        slices.clear();
        if (data != null) {
            slices.addAll(data);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int total = 0;
        for (PieSlice slice : slices) {
            total += Math.max(slice.ratio, 0);
        }
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left, top, left + size, top + size);
        if (total == 0) {
            paint.setColor(Color.LTGRAY);
            canvas.drawOval(oval, paint);
            return;
        }
        float start = -90f;
        for (int i = 0; i < slices.size(); i++) {
            float sweep = 360f * Math.max(slices.get(i).ratio, 0) / total;
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }

    public static class PieSlice {
        public int ratio;
    }
}
