package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;

/**
 * Range-selection month view: a day inside the selected range gets a band across the cell with a
 * filled circle on top, and text is drawn separately in z.
 */
public class CustomRangeMonthView2 extends RangeMonthView {
    /**
     * 内置圆圈半径
     */
    private int mRadius;
    /**
     * 这是圆圈背景
     */
    private Paint fillPaint = new Paint();

    public CustomRangeMonthView2(Context context) {
        super(context);
    }

    @Override
    protected void q() {
        // Divides before multiplying, so the radius is two fifths of the smaller of q and p,
        // rounded down. For example, q = 144 and p = 126 give 126 / 5 = 25, so the radius is 50.
        mRadius = Math.min(q, p) / 5 * 2;
        // h is switched to stroke so x draws only an outline ring.
        h.setStyle(Paint.Style.STROKE);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(2);
        fillPaint.setColor(Color.parseColor("#F3F9FF"));
    }

    @Override
    protected void x(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        //画一个圆圈
        canvas.drawCircle(x + q / 2, y + p / 2, mRadius, h);
    }


    /**
     * With both flags set the band spans the whole cell. With only isSelectStart it covers the
     * left half, and with only isSelectEnd the right half. The circle is drawn after the band so
     * it covers the band's inner end.
     */
    @Override
    protected boolean y(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean isSelectStart, boolean isSelectEnd) {
        final int cx = x + q / 2;
        final int cy = y + p / 2;
        if (isSelectStart) {
            if (isSelectEnd) {
                // 前后都已选中，画整段矩形
                canvas.drawRect(x, cy - mRadius, x + q, cy + mRadius, i);
            } else {
                // 只有前一天选中，画左半矩形加圆
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, i);
                canvas.drawCircle(cx, cy, mRadius, fillPaint);
            }
        } else {
            if (isSelectEnd) {
                // 后一天选中，画右半矩形
                canvas.drawRect(cx, cy - mRadius, x + q, cy + mRadius, i);
            }
            canvas.drawCircle(cx, cy, mRadius, fillPaint);
        }

        return false;
    }

    /**
     * Shows the day number, or "今" for the current day. k is used when selected and l for the
     * current day. j or b is used only for a day in the current month that passes d and fails e;
     * every other day uses c.
     */
    @Override
    protected void z(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        //开始画字体
        final float baseLine = y + r;
        final int cx = x + q / 2;
        final boolean isInRange = d(calendar);
        final boolean isEnable = !e(calendar);

        if (isSelected) {
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay())
                    , cx,
                    baseLine, k);
        } else if (hasScheme) {
            // l's color is set again on every draw, so any color given to it elsewhere is
            // overwritten before this text is drawn.
            l.setColor(Color.parseColor("#0B8CFA"));
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()),
                    cx,
                    baseLine, calendar.isCurrentDay() ? l : calendar.isCurrentMonth() && isInRange && isEnable ? j : c);
        } else {
            l.setColor(Color.parseColor("#0B8CFA"));
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx,
                    baseLine, calendar.isCurrentDay() ? l :
                            calendar.isCurrentMonth() && isInRange && isEnable ? b : c);
        }
    }
}
