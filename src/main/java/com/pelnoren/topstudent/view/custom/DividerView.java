/*
 * Draws one dashed line through the middle of the view, either horizontal or vertical. The
 * constructor reads dash length, gap, stroke width, colour and orientation from the DividerView
 * styleable, with defaults of 5, 5 and 3 pixels, black, and horizontal. It builds a single Paint
 * that onDraw reuses. setBgColor changes only the line colour and redraws.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cn.lanvelin.googboys.parent.R;

public class DividerView extends View {
    /**
     * Orientation values are compared in onDraw; any value other than 0 takes the vertical branch.
     */
    public static int ORIENTATION_HORIZONTAL = 0;
    public static int ORIENTATION_VERTICAL = 1;

    private Paint paint;
    private int orientation;
    public DividerView(Context context){
        // Passing null attrs means every default in the two-argument constructor applies.
        this(context, null);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        if(orientation == ORIENTATION_HORIZONTAL){
            float viewHeight = getHeight();
            // For a view 40 px tall, the stroke runs at y = 20 across the full width.
            canvas.drawLine(0, 0.5f * viewHeight, getWidth(), 0.5f * viewHeight, paint);
        }
        else{
            float viewWidth = getWidth();
            canvas.drawLine(0.5f * viewWidth, 0, 0.5f * viewWidth, getHeight(), paint);
        }
    }
    public DividerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        int dashWidth = 5;
        int dashGap = 5;
        int lineWidth = 3;
        int lineBgColor = Color.BLACK;
        // Values are read by index 0 to 4, so the meaning of each index depends on the order of
        // attributes declared in the DividerView styleable.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0);
        try {
            dashWidth = ta.getDimensionPixelSize(0, dashWidth);
            dashGap = ta.getDimensionPixelSize(1, dashGap);
            lineWidth = ta.getDimensionPixelSize(2, lineWidth);
            lineBgColor=ta.getColor(3,lineBgColor);
            orientation=ta.getInt(4,ORIENTATION_HORIZONTAL);
        }
        finally {
            // Recycling in finally returns the array even if one of the reads throws.
            ta.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(lineBgColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        // The pattern alternates dashWidth pixels drawn and dashGap pixels skipped, starting at
        // phase 0.
        PathEffect pathEffect = new DashPathEffect(new float[]{ dashWidth, dashGap }, 0);
        paint.setPathEffect(pathEffect);
    }
    public void setBgColor(int bgColor){
        paint.setColor(bgColor);
        invalidate();
    }
}
