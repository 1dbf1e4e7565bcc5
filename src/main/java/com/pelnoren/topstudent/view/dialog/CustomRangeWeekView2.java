package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeWeekView;

/**
 * 范围选择周视图
 */
public class CustomRangeWeekView2 extends RangeWeekView {
    //圆圈半径
    private int mRadius;

    public CustomRangeWeekView2(Context context) {
        super(context);
    }

    /**
     * Same radius rule as the month view: two fifths of min(q, p), dividing first. For example,
     * 126 / 5 * 2 = 50.
     */
    @Override
    protected void p() {
        mRadius = Math.min(q, p) / 5 * 2;
        h.setStyle(Paint.Style.STROKE);
    }

    /**
     * Week cells get no y argument, so the circle is centered at p / 2 from the row's top.
     */
    @Override
    protected void x(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + q / 2, p / 2, mRadius, h);
    }

    /**
     * Same band layout as the month view, keyed on isSelectedPre and isSelectNext. Here the circle
     * also uses paint i, so band and circle draw in the same paint.
     */
    @Override
    protected boolean y(Canvas canvas,
                        Calendar calendar,
                        int x,
                        boolean isSelected,
                        boolean isSelectedPre,
                        boolean isSelectNext) {
        //这里是整段区域渲染
        final int cx = x + q / 2;
        final int cy = p / 2;
        if (isSelectedPre) {
            if (isSelectNext) {
                // 前后都已选中，画整段矩形
                canvas.drawRect(x, cy - mRadius, x + q, cy + mRadius, i);
            } else {
                // 只有前一天选中，画左半矩形加圆
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, i);
                canvas.drawCircle(cx, cy, mRadius, i);
            }
        } else {
            if (isSelectNext) {
                // 后一天选中，画右半矩形
                canvas.drawRect(cx, cy - mRadius, x + q, cy + mRadius, i);
            }
            canvas.drawCircle(cx, cy, mRadius, i);
        }

        return false;
    }

    /**
     * 绘制日期文字
     */
    @Override
    protected void z(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        //开始画字体
        final float baseLine = r;
        // Paint choice matches the month view: k when selected, l for the current day, j or b only
        // for an in-month day that passes d and fails e, otherwise c. The baseline is r with no y
        // offset.
        final int cx = x + q / 2;
        final boolean isInRange = d(calendar);
        final boolean isEnable = !e(calendar);
        if (isSelected) {
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()),
                    cx,
                    baseLine, k);
        } else if (hasScheme) {
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()),
                    cx,
                    baseLine, calendar.isCurrentDay() ? l : calendar.isCurrentMonth() && isInRange && isEnable ? j : c);
        } else {
            // l's color is set just before use in this branch only.
            l.setColor(Color.parseColor("#0B8CFA"));
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx,
                    baseLine, calendar.isCurrentDay() ? l :
                            calendar.isCurrentMonth() && isInRange && isEnable ? b : c);
        }
    }
}
